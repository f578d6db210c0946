/*
 * Runs a hold-to-scan screen: pressing the fingerprint button starts a five-second
 * MyCountDownTimer and a looping scan-bar animation, and releasing it cancels the timer. The
 * shared field count tells the release handler whether the timer ran out; if it did not, the
 * screen shows a denied message, plays a sound and restores the prompt a second later. When the
 * timer finishes, onScanComplete opens Activity_Calculator_Result and closes this screen. A bottom
 * banner ad is loaded once in onCreate.
 */
package com.king.world.game.calories.burn.calculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Activity_s_power_scanner extends Activity
{
  
 
	 AdView admob_banner_view_bottom;
	 AdRequest banner_adRequest;
	 Button btn_finger;
	
	 MediaPlayer accessdenied ;
	 /**
	  * Written by the timer callbacks and read on release; it equals pin_sec only after onFinish
	  * has run, which is what marks a full scan.
	  */
	 long count;
	
	 TextView textView1;
	
	
	//***************For time Count************//
		
	final long startTime = 5000;
	final long interval = 1000;
	int pin_sec = 5;
	
	 CountDownTimer countDownTimer;
	//***************Animated scanning bar************//
	 LinearLayout animatorbar;
	 TranslateAnimation mAnimation;
	 Handler reset_handler = new Handler();
	
		
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
		    super.onCreate(savedInstanceState);
		    // Must come before setContentView, because window features cannot be requested once
		    // content is set.
		    requestWindowFeature(Window.FEATURE_NO_TITLE);
		    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    setContentView(R.layout.activity_s_power_scanner);
		    
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int height = displaymetrics.heightPixels;
			int width = displaymetrics.widthPixels;
			    
			LoadAd();
		    
			btn_finger = (Button) findViewById(R.id.fingerButton1);
			// The button takes a third of the screen height, for example 640 px on a 1920 px
			// display.
			btn_finger.setHeight(height/3);
			
			 
			   animatorbar = (LinearLayout)findViewById(R.id.scanningbar);
			   textView1 =(TextView)findViewById(R.id.textView1);
		       
		       // The bar moves down by a third of the screen minus a twentieth, 640 - 96 = 544 px
		       // on a 1920 px display, a little less than the button's height.
		       mAnimation = new TranslateAnimation(0, 0, 0 , (height/3) - (height/20));
			   mAnimation.setDuration(1000);
			   mAnimation.setFillAfter(true);
			   // With INFINITE and REVERSE the bar sweeps down and back, one second each way.
			   mAnimation.setRepeatCount(Animation.INFINITE);
			   mAnimation.setRepeatMode(Animation.REVERSE);
			   
			   animatorbar.setAnimation(mAnimation);
			   
			 
		        btn_finger.setOnTouchListener(new OnTouchListener() 
			    {
		        	@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						switch (event.getAction())
						{
						case MotionEvent.ACTION_UP:
							
							// Cancelling first keeps onFinish from firing after the finger is
							// lifted, so a short press cannot still open the result screen.
							countDownTimer.cancel();
							// onTick sets count to pin_sec - seconds left, rounded up. For example, 4200 ms
							// left gives 0, and count only reaches pin_sec in onFinish.
							if (count != pin_sec) 
							{
								animatorbar.setVisibility(View.GONE);
								animatorbar.clearAnimation();
								btn_finger.setBackgroundResource(R.drawable.fingerprint);
								
								// A new player is created for each denial and frees itself in
								// onCompletion once the sound has played.
								accessdenied = MediaPlayer.create(getApplicationContext(), R.raw.denied);
								accessdenied.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
								{
									@Override
									public void onCompletion(MediaPlayer mp)
									{
										mp.release();
									}
								});
								accessdenied.start();
								
								textView1.setText("Access isDenied");
								textView1.setTextColor(Color.RED);

								// Brings back the white prompt one second after the red denial
								// text.
								reset_handler.postDelayed(new Runnable()
								{

									@Override
									public void run() 
									{
										textView1.setTextColor(Color.WHITE);
										textView1.setText("Place your finger to start scan");
									}
								}, 1000);

							}

							break;
						case MotionEvent.ACTION_DOWN:

							// Each press starts a new timer and drops a pending prompt reset.
							reset_handler.removeCallbacksAndMessages(null);
							countDownTimer = new MyCountDownTimer(startTime, interval);
							countDownTimer.start();
							animatorbar.setVisibility(View.VISIBLE);
							animatorbar.startAnimation(mAnimation);
							textView1.setText("Scanning....");
							btn_finger.setBackgroundResource(R.drawable.fingerprint);
							textView1.setTextColor(Color.WHITE);
							break;

						}
						// Returning false leaves the event unconsumed, so the button's own touch
						// handling still runs.
						return false;
					}
			    });    
		      
		}
		
		
		protected void onScanComplete() 
			{
			Intent i = new Intent(this, Activity_Calculator_Result.class);
			// finish() follows, so going back does not return to the scanner.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				this.finish();
			}
		
		 //*****************COUNT DOWN TIMER*****************************
			public class MyCountDownTimer extends CountDownTimer
			{
				public MyCountDownTimer(long startTime, long interval)
				{
					super(startTime, interval); 
				}
				@Override
				public void onFinish() 
				{
					count = pin_sec;
					onScanComplete();
				}
				@Override
				public void onTick(long millisUntilFinished)
				{					
					// With 800 ms left, (800 + 999) / 1000 is 1 and count is 4, so even a release
					// just before the end is denied.
					count = pin_sec - (millisUntilFinished + 999) / 1000;
				}
			}	  
		 
		//*****************STOP ANIMATION*****************************
			public void stopanimation()
			{
				try 
				{
					animatorbar.setVisibility(View.GONE);
					animatorbar.clearAnimation();
					textView1.setTextColor(Color.WHITE);
					textView1.setText("Place your finger to unlock");
				}catch (Exception e) {
					e.toString();
				}

				
			}
		
			/**
			 * Builds a default ad request and loads it into the banner found in the layout, so it
			 * has to run after setContentView.
			 */
			private void LoadAd() 
			{
				admob_banner_view_bottom = (AdView) findViewById(R.id.main_adView);// choose Admob banner type.
				banner_adRequest = new AdRequest.Builder().build();
				admob_banner_view_bottom.loadAd(banner_adRequest);
			}
}
