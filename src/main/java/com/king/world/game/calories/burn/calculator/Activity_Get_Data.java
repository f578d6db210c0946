/*
 * Collects the five choices for the calorie calculation and then moves on to the fingerprint
 * screen. Each spinner gets one label array and its adapter, and its listener stores the chosen
 * index in a static field of MyGlobal_Class, which Activity_Calculator_Result reads later. Each
 * field is also set from the spinner's current position right after wiring, so it holds a value
 * before any selection event. The calculate button shows an interstitial ad if one has loaded, and
 * closing that ad opens Activity_s_power_scanner; otherwise the scanner opens at once.
 */
package com.king.world.game.calories.burn.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.king.world.game.calories.burn.calculator.adapter.bodytype_data_BaseAdapter;
import com.king.world.game.calories.burn.calculator.adapter.gender_data_BaseAdapter;
import com.king.world.game.calories.burn.calculator.adapter.position_data_BaseAdapter;
import com.king.world.game.calories.burn.calculator.adapter.style_data_BaseAdapter;
import com.king.world.game.calories.burn.calculator.adapter.time_data_BaseAdapter;

public class Activity_Get_Data extends Activity
{
	RelativeLayout r_calculate_btn;
    Context myContext;
    // ---------------------------PERSONAL DETAILS...............
    String spinner_gender_data[] =  
    {
		"Male",
		"Female"
    };
    /**
     * Label order is the index order stored in MyGlobal_Class, and it must match the case numbers
     * in Activity_Calculator_Result's lookups. For example, "Curves in all the right places" is
     * index 2, which adds 20.26.
     */
    String spinner_body_type_data[] =  
    {
		"Skinny Minnie / Slim Jim",
		"Average Joe",
		"Curves in all the right places",
		"More cushion for the pushing"
    };
    
    /**
     * Six positions, indices 0 to 5, matching the six cases of Get_Position_value in the same
     * order.
     */
    String spinner_position_data[] =  
    {
		"Missionary",
		"Cowgirl",
		"Reverse Cowgirl",
		"Doggy",
		"Standing",
		"Spoons"
    };
    String spinner_style_data[] =  
    {
		"Slow and Tender",
		"Frisky and Fun",
		"Passionate and Intense",
		"Fast and Furious"
    };
    /**
     * Five durations, indices 0 to 4, matching the cases of Get_time_value in the same order.
     */
    String spinner_time_data[] =  
    {
		"Within 5 minutes",
		"10 minutes",
		"About 15 minutes",
		"16 - 29 minutes",
		"Over half an hour"
    };
    gender_data_BaseAdapter gender_Adapter;
    bodytype_data_BaseAdapter body_type_Adapter;
    position_data_BaseAdapter position_Adapter;
    style_data_BaseAdapter style_Adapter;
    time_data_BaseAdapter time_Adapter;
    
    
    AdView admob_banner_view_bottom;
    AdRequest banner_adRequest;
    /**
     * Created and loaded once in LoadAd. next_page shows it only after loading has finished.
     */
    InterstitialAd admob_interstitial;
    AdRequest interstial_adRequest;
    
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.activity_get_data);
	    
	    // LoadAd must run first, because it creates admob_interstitial, which next_page reads when
	    // the button is pressed.
	    LoadAd();
	    
	    myContext = this;
	    Spinner spinner_gender = (Spinner) findViewById(R.id.spinner_gender);
	    gender_Adapter = new gender_data_BaseAdapter(myContext, spinner_gender_data);
		spinner_gender.setAdapter(gender_Adapter);
	    spinner_gender.setOnItemSelectedListener(new OnItemSelectedListener() 
	    {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) 
			{
			    // Only the index is stored, not the label. The result screen maps it back to a
			    // calorie value.
			    MyGlobal_Class.Current_spinner_gender = pos;
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{	
			} 
	    });
	    // Reads the current position at once, so the shared field is set even before the listener
	    // fires. For a new spinner with items this is 0.
	    MyGlobal_Class.Current_spinner_gender = spinner_gender.getSelectedItemPosition();
	
	    
	    Spinner spinner_body_type = (Spinner) findViewById(R.id.spinner_body_type);
	    body_type_Adapter = new bodytype_data_BaseAdapter(myContext, spinner_body_type_data);
	    spinner_body_type.setAdapter(body_type_Adapter);
	    spinner_body_type.setOnItemSelectedListener(new OnItemSelectedListener()
	    {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) 
			{
			    MyGlobal_Class.Current_spinner_bodytype = pos;
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{	
			} 
	    });
	    MyGlobal_Class.Current_spinner_bodytype = spinner_body_type.getSelectedItemPosition();
		
	    
	    Spinner spinner_select_position = (Spinner) findViewById(R.id.spinner_select_position);
	    position_Adapter = new position_data_BaseAdapter(myContext, spinner_position_data);
	    spinner_select_position.setAdapter(position_Adapter);
	    spinner_select_position.setOnItemSelectedListener(new OnItemSelectedListener() 
	    {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) 
			{
			    MyGlobal_Class.Current_spinner_position = pos;
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{	
			} 
	    });
	    MyGlobal_Class.Current_spinner_position = spinner_select_position.getSelectedItemPosition();
	
	    
		Spinner spinner_select_style = (Spinner) findViewById(R.id.spinner_select_style);
	    style_Adapter = new style_data_BaseAdapter(myContext, spinner_style_data);
	    spinner_select_style.setAdapter(style_Adapter);
	    spinner_select_style.setOnItemSelectedListener(new OnItemSelectedListener() 
	    {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) 
			{
			    MyGlobal_Class.Current_spinner_style = pos;
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{	
			} 
	    });
	    MyGlobal_Class.Current_spinner_style = spinner_select_style.getSelectedItemPosition();
	
	    
		Spinner spinner_timing = (Spinner) findViewById(R.id.spinner_timing);
	    time_Adapter = new time_data_BaseAdapter(myContext, spinner_time_data);
	    spinner_timing.setAdapter(time_Adapter);
	    spinner_timing.setOnItemSelectedListener(new OnItemSelectedListener() 
	    {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) 
			{
			    MyGlobal_Class.Current_spinner_time = pos;
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{	
			} 
	    });
	    MyGlobal_Class.Current_spinner_time = spinner_timing.getSelectedItemPosition();  
	    
	     
	    r_calculate_btn = (RelativeLayout) findViewById(R.id.r_calculate_btn);
	    // buttonEffect only adds the press tint. The click listener below still runs because that
	    // touch listener returns false.
	    buttonEffect(r_calculate_btn);
	    r_calculate_btn.setOnClickListener(new OnClickListener() 
	    {
		@Override
		public void onClick(View v) 
		{
			Next_Page();
		}
	    });
    }


	/**
	 * True for an optional minus sign, then digits, then optionally a dot followed by at least one
	 * digit. For example, "-12.5" and "7" match, while "1.", ".5" and "" do not. A null argument
	 * throws NullPointerException.
	 */
	public static boolean isNumeric(String str) 
		{
			return str.matches("-?\\d+(\\.\\d+)?"); //match a number with optional '-' and decimal.
		}
	
	
	
	protected void Next_Page() 
		{
	     
			next_page();	   
		}
	private void next_page() 
		{
			// When the ad is not ready, the scanner opens directly. When the ad is shown, the
			// scanner is opened from onAdClosed instead, so the user reaches it either way.
			if (admob_interstitial.isLoaded())
			{
				admob_interstitial.show();
			} 
			else
			{
				Intent i = new Intent(this, Activity_s_power_scanner.class);
				startActivity(i);
			} 
		}
	
	//------------------------------------BUTTON EFFECT............
	
		public static void buttonEffect(View button)
		{
			// A press draws a color over the background's pixels with SRC_ATOP, and release or
			// cancel clears the filter again. Returning false leaves the event unconsumed, so
			// normal click handling still happens.
			button.setOnTouchListener(new OnTouchListener() 
		    {
				@Override
				@SuppressLint("ClickableViewAccessibility")
				public boolean onTouch(View v, MotionEvent event) 
				{
					switch (event.getAction()) 
					{
					
					    case MotionEvent.ACTION_DOWN: 
					    {						
							v.getBackground().setColorFilter(Color.parseColor("#4Dc13c7e"), PorterDuff.Mode.SRC_ATOP);
							v.invalidate();
							break;
					    }
					
					    case MotionEvent.ACTION_CANCEL:
					    case MotionEvent.ACTION_UP: 
					    {
							v.getBackground().clearColorFilter();
							v.invalidate();
							break;
					    }
					}
					return false;
				    }    	    
			    });
		}
	
	
		//-----AD MOB....................................................................................
		
		private void LoadAd() 
		{
			admob_banner_view_bottom = (AdView) findViewById(R.id.main_adView);// choose Admob banner type.
			banner_adRequest = new AdRequest.Builder().build();
			admob_banner_view_bottom.loadAd(banner_adRequest);

			// The interstitial's unit id comes from a string resource. The ad is requested right
			// away so it may be ready by the time the calculate button is pressed.
			admob_interstitial = new InterstitialAd(this);
			admob_interstitial.setAdUnitId(getResources().getString(R.string.admob_interstial_ad_unit));

			interstial_adRequest = new AdRequest.Builder().build();
			admob_interstitial.loadAd(interstial_adRequest);
			admob_interstitial.setAdListener(new AdListener()
			{

				@Override
				public void onAdLoaded() 
				{
					Log.e("Ad mob", "Ad loading...");
				}

				@Override
				public void onAdFailedToLoad(int errorCode) 
				{
					Log.e("Ad mob", "Ad Failed to Load...");
				}

				@Override
				public void onAdLeftApplication() 
				{
					super.onAdLeftApplication();
				}

				// Opening the scanner here completes the navigation that next_page skipped when it
				// showed the ad.
				@Override
				public void onAdClosed()
				{
					Intent i = new Intent(Activity_Get_Data.this, Activity_s_power_scanner.class);
					Activity_Get_Data.this.startActivity(i);
				}
			});

		}
		
	//-----AD MOB....................................................................................
}
