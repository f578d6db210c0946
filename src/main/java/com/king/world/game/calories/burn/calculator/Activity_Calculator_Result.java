/*
 * Shows the calorie result for the five choices stored in MyGlobal_Class and lets the user share a
 * picture of it. onCreate turns each stored spinner index into a number with one Get_*_value
 * switch, adds the five numbers and passes the sum to Result for display. The share button sets
 * selected_function before calling Share_Image. Share_Image relies on SaveImage to render the
 * result layout to a JPEG and set save_image_path, and GetDateTime supplies the date used in saved
 * file names. The home button returns to MainActivity and closes this screen.
 */
package com.king.world.game.calories.burn.calculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Activity_Calculator_Result extends Activity
{
  
    TextView txt_starting,txt_current;
    ImageView share_img,home_img;
    RelativeLayout main_r_result; 
    AdView admob_banner_view_bottom;
    AdRequest banner_adRequest;
    Bitmap cpture_bmp;
    /**
     * selected_function chooses the file name in SaveImage and is expected to be "save" or "share"
     * before it runs. save_image_path holds the file just written, or null after a failed save.
     */
    String selected_function, save_image_path,save_location, Current_time, Current_age, Current_Comment;  
    String textgram_create_date, textgram_create_time, current_date;
    Date current_datetime;
    SimpleDateFormat df,sdf,sdt; 
    /**
     * The five addends found by the Get_*_value lookups in onCreate and summed there.
     */
    double cal_gender, cal_body_type, cal_position, cal_style, cal_time;
    /**
     * Static, so the last file name outlives this instance. SaveImage keeps the previous value
     * when selected_function matches neither branch.
     */
    public static  String TEMP_PHOTO_FILE;
    int Total_s_calc, Total_days;
    
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    // Both window calls come before setContentView, because a window feature cannot be
	    // requested once content has been set.
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.activity_calculator_result);
	    
	    // LoadAd looks up the banner view by id, so it must run after the layout is set.
	    LoadAd();
	    
	    txt_starting = (TextView) findViewById(R.id.txt_starting);
	    txt_current = (TextView) findViewById(R.id.txt_current);
	    share_img = (ImageView) findViewById(R.id.share_img);
	    home_img = (ImageView) findViewById(R.id.home_img);
	    main_r_result = (RelativeLayout) findViewById(R.id.main_r_result);
	    
	    home_img.setOnClickListener(new OnClickListener()
	    {	
		@Override
		public void onClick(View v) 
		{
		    Go_Home_Page();	
		}
	    });
	    
	    share_img.setOnClickListener(new OnClickListener() 
	    {
		@Override
		public void onClick(View v)
		{
		    selected_function = "share";
		    Share_Image();
		}
	    });
	    
	    // Each index was written by a spinner in Activity_Get_Data, so it follows the order of
	    // that screen's label arrays.
	    cal_gender = Get_Gender_value(MyGlobal_Class.Current_spinner_gender);
	    cal_body_type = Get_Body_Type_value(MyGlobal_Class.Current_spinner_bodytype);
	    cal_position = Get_Position_value(MyGlobal_Class.Current_spinner_position);
	    cal_style = Get_Style_value(MyGlobal_Class.Current_spinner_style);
	    cal_time = Get_time_value(MyGlobal_Class.Current_spinner_time);
	    
	    // Example: Male 15 + Average Joe 14.33 + Missionary 15.25 + Slow and Tender 15.25 + within
	    // 5 minutes 10.25 = 70.08. String.valueOf prints the double unrounded.
	    double Final_Result = cal_gender + cal_body_type + cal_position + cal_style + cal_time;
	    Result(Final_Result);
	}
	
	

//-------------------------------------------------------KEEPING CALCULATION....

	private void Result(double final_Result) 
	{
		txt_starting.setText("Name " +MyGlobal_Class.Player_name); 
		txt_current.setText("You burn " +String.valueOf(final_Result)+ " calories during sexual intercourse.");
	}
	
	
	/**
	 * Maps the gender index to 15 or 10, and any other index is treated like index 0. The float
	 * result is widened to double in cal_gender; 15 and 10 convert exactly.
	 */
	private float Get_Gender_value(int val) 
	{
		float final_val = 0;

	  	switch (val)
		  {
          case 0: // Male
	  		final_val = 15;
	  		break;  
          case 1: // Female
            final_val = 10;
            break;
	     default:
	    	 final_val = 15;
		    break;
		  }
		return final_val;
	}
	
	/**
	 * Body type lookup: index 2 gives the largest value, 20.26. An index outside 0 to 3 falls back
	 * to the index 0 value, 10.25.
	 */
	private double Get_Body_Type_value(int val) 
	{
		double final_val = 0;

	  	switch (val)
		  {
          case 0: // Skinny Minnie
	  		final_val = 10.25;
	  		break;  
          case 1: // Average Joe
            final_val = 14.33;
            break;
          case 2: // Curves in all the right places
            final_val = 20.26;
            break;
		  case 3: // More cushion for the pushing
			final_val = 18.4;
			break;
	     default:
	    	 final_val = 10.25;
		    break;
		  }
		return final_val;
	}

	/**
	 * Position lookup over six choices. For example, index 4 (Standing) adds 22.56, and an index
	 * past 5 falls back to the Missionary value, 15.25.
	 */
	private double Get_Position_value(int val) 
	{
		double final_val = 0;

	  	switch (val)
		  {
          case 0: // Missionary
	  		final_val = 15.25;
	  		break;  
          case 1: // Cowgirl
            final_val = 18.25;
            break;
          case 2: // Reverse Cowgirl
            final_val = 10.25;
            break;
		  case 3: // Doggy
			final_val = 14.75;
			break;
		  case 4: // Standing
			final_val = 22.56;
			break;
		  case 5: // Spoons
			final_val = 8.56;
			break;
	     default:
	    	 final_val = 15.25;
		    break;
		  }
		return final_val;
	}

	/**
	 * Style lookup over four choices. For example, index 1 (Frisky and Fun) adds 18.25 and index 3
	 * adds 19.56.
	 */
	private double Get_Style_value(int val) 
	{
		double final_val = 0;

	  	switch (val)
		  {
          case 0: // Slow and Tender
	  		final_val = 15.25;
	  		break;  
          case 1: // Frisky and Fun
            final_val = 18.25;
            break;
          case 2: // Passionate and Intense
            final_val = 10.25;
            break;
		  case 3: // Fast and Furious
			final_val = 19.56;
			break;
	     default:
	    	 final_val = 89.12;
		    break;
		  }
		return final_val;
	}
	
	/**
	 * Time lookup over five duration choices in the order of Activity_Get_Data's time labels. For
	 * example, index 3 (16 to 29 minutes) adds 29.29.
	 */
	private double Get_time_value(int val) 
	{
		double final_val = 0;

	  	switch (val)
		  {
          case 0: // within 5 minutes
	  		final_val = 10.25;
	  		break;  
          case 1: // 10 minutes
            final_val = 18.65;
            break;
          case 2: // about 15 minutes
            final_val = 65.78;
            break;
		  case 3: // 16 - 29 minutes
			final_val = 29.29;
			break;
		  case 4: // over half an hour
			final_val = 45.89;
			break;
		 
	     default:
	    	 final_val = 15;
		    break;
		  }
		return final_val;
	}
	
	
	protected void Go_Home_Page() 
		{
			Intent i = new Intent(this, MainActivity.class);
			// CLEAR_TOP removes any activities above an existing MainActivity in the task instead
			// of stacking another copy on top. finish then removes this screen as well.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			this.finish();
		}
	
	
	protected void Share_Image() 
		{
			// SaveImage runs synchronously on this thread, so save_image_path is set or cleared by
			// the time it returns.
			SaveImage();
			// SaveImage clears the path when it fails, so nothing is shared then.
			if (save_image_path == null) return;
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			// The stream is a content URI for the path SaveImage just wrote, readable by the
			// receiving app through the granted permission.
			share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(save_image_path)));
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(Intent.createChooser(share, "Share Image via"));		// shares the file.
		}
	
	
	protected void SaveImage() 
		{
		    try 
		    { 
				// Turning the cache off first discards any bitmap from an earlier capture, so the
				// next buildDrawingCache renders the current text.
				if(main_r_result != null)
				{				
					main_r_result.buildDrawingCache(false);					
					main_r_result.setDrawingCacheEnabled(false);				
				}
				main_r_result.setDrawingCacheEnabled(true);
				// Measuring with UNSPECIFIED lets the layout take its full wanted size. layout
				// then places it at the origin, so the capture uses that measured width and
				// height.
				main_r_result.measure(
						View.MeasureSpec.makeMeasureSpec(0,
								View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0,
								View.MeasureSpec.UNSPECIFIED));
				main_r_result.layout(0, 0, main_r_result.getMeasuredWidth(),
						main_r_result.getMeasuredHeight());
				main_r_result.buildDrawingCache(true);
				Bitmap bitmap = Bitmap.createBitmap(main_r_result.getDrawingCache());
				// GetDateTime fills textgram_create_date in dd-MM-yyyy form. Two saves on the same
				// day therefore get the same name, and the later one overwrites the earlier.
				GetDateTime();
				String date_time = textgram_create_date;
				// A "share" capture always uses one fixed name, so each share replaces the
				// previously shared image file.
				if(selected_function.equals("save"))
				{
					TEMP_PHOTO_FILE = "s_calc_"+ date_time +".jpg";
				}
				else if(selected_function.equals("share"))
				{
					TEMP_PHOTO_FILE = "share_image.jpg";
				}
				// Files go into a folder named by MyGlobal_Class.folder_name at the root of
				// external storage. mkdirs creates that folder and any missing parents the first
				// time.
				save_location = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+MyGlobal_Class.folder_name;
				File dir = new File(save_location);
				if (!dir.exists()) 
				{
					dir.mkdirs();
				}				
				File file = new File(dir, TEMP_PHOTO_FILE);
				save_image_path = file.toString();
				OutputStream output = new FileOutputStream(file);
				bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
				// The JPEG is written at quality 100, then flushed and closed before the media
				// broadcast, so the whole file is on disk when it is announced.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);				
				output.flush();	
				output.close();			
				// From KitKat on, a scan request for the single file lets gallery apps see it.
				// Older versions get a media-mounted broadcast carrying the file URI instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 
				{					
					Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				    File f = new File(dir, TEMP_PHOTO_FILE);
				    Uri contentUri = Uri.fromFile(f);
				    mediaScanIntent.setData(contentUri);
				    sendBroadcast(mediaScanIntent);
				} 
				else
				{
					File f = new File(dir, TEMP_PHOTO_FILE);
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(f)));
				}					
				if(selected_function.equals("save"))
				{
				}
		    } 
		    catch (Exception e) 
			{
			// Any failure is printed and shown, and the path is cleared so Share_Image sends
			// nothing.
			e.printStackTrace();
			save_image_path = null;
			Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
		    }
		}
	
	/**
	 * Builds date and time strings from the current clock. Formatting with df and parsing back
	 * trims the time to minutes, and then the date and time parts are formatted separately. The
	 * time string is finally replaced by a 12-hour hh:mm form with an am/pm marker from Android's
	 * DateFormat.
	 */
	private void GetDateTime() 
		{
		    try 
		    {
				Calendar c = Calendar.getInstance();
				System.out.println("Current time => " + c.getTime());
				
				df = new SimpleDateFormat("dd-MM-yyyy HH:mm aa");
				current_date = df.format(c.getTime());
				current_datetime = df.parse(current_date);				
				sdf = new SimpleDateFormat("dd-MM-yyyy");
				sdt = new SimpleDateFormat("HH:mm aa");
				textgram_create_date = sdf.format(current_datetime);
				textgram_create_time = sdt.format(current_datetime);
				
				String pattern = "hh:mm aaa";		 
				textgram_create_time = (String) DateFormat.format(pattern, Calendar.getInstance().getTime());
		    }
		    catch (ParseException e)
		    {
				e.printStackTrace();
		    }
		}
	
	
	//---------------------------------------------------AD MOB...........
	private void LoadAd()
	{
		admob_banner_view_bottom = (AdView) findViewById(R.id.main_adView);//choose Admob banner type.
		// A new default request is built each time the banner is loaded.
		banner_adRequest = new AdRequest.Builder().build();
		admob_banner_view_bottom.loadAd(banner_adRequest);
	}
	
	//---------------------------------------------------AD MOB...........

	
	@Override
	protected void onDestroy() 
	{	  
		super.onDestroy();
	}	
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		this.finish();
	}
}
