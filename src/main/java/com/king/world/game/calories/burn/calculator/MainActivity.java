/*
 * Shows a fullscreen home screen with a banner ad and an edit field; tapping the s_power_cal
 * layout stores the field's text in MyGlobal_Class.Player_name and opens Activity_Get_Data. When
 * the device is online, AdDataFetch posts this app's package name on a background thread, keeps
 * the returned entries for other packages, picks up to two at random and sends message 0 to
 * data_handler. That handler runs on the main thread: it shows the picks in a grid and, if still
 * online, starts GetMarketAppTask, which loads a second list and sends message 1 so the handler
 * can show one random entry as a pulsing header icon. The lists and app_pakage are filled on
 * background threads and read on the main thread through these handler messages, and the back key
 * opens ExitActivity.
 */
package com.king.world.game.calories.burn.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.king.world.game.exit.AppHelper;
import com.king.world.game.exit.ExitActivity;
import com.king.world.game.exit.HomeHeaderAppClass;
import com.king.world.game.exit.RatingClass;
import com.king.world.game.exit.RestClient;
import com.king.world.game.exit.TapToStartActivity;
import com.king.world.game.exit.TapToStartActivity.AdData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    /**
     * Static so the dialog and grid adapter can read them; both stay null until onCreate has
     * loaded them from assets.
     */
    public static Typeface roboto_font_type, font_type;
    ActionBar actionBar;
    TextView txt_actionTitle, txt_app_header, txt_new_app;
    ImageView img_top_app;

    String app_pakage_name;

    public static String rate_url = "https://play.google.com/store/apps/details?id=";
    // Variables declaration/initialization
    public static Activity home_activity;
    RelativeLayout rel_topapp, rel_ratus;
    /**
     * app_pakage starts as an empty string rather than null, so the header click listener can call
     * length() before any header data has arrived.
     */
    String app_name, app_pakage = "", app_icon_url;

    RelativeLayout s_power_cal;

    // Ad variables
    String response_string, pakage_name;

    MyEditText edt_txt_name;

    RecordHolder RecordHolder;
    GridView gridView;
    /**
     * arrAdData holds every fetched entry from other packages; arraydata holds the random subset
     * of at most two that is shown.
     */
    ArrayList<TapToStartActivity.AdData> arrAdData = new ArrayList<AdData>();
    ArrayList<TapToStartActivity.AdData> arraydata = new ArrayList<AdData>();
    /**
     * Indices already picked by AdDataFetch, used to reject repeats.
     */
    ArrayList<Integer> random;


    // App Header
    GetMarketAppTask get_market_app_task;
    HomeHeaderAppClass home_header_app_data;
    ArrayList<HomeHeaderAppClass> array_home_header_app = new ArrayList<HomeHeaderAppClass>();

    /**
     * Process-wide loader singleton; it must be initialised in onCreate before any displayImage
     * call.
     */
    protected ImageLoader image_loader = ImageLoader.getInstance();
    DisplayImageOptions image_loader_options;


    // Ad GoTo App Dialog
    Dialog ad_conform_dialog;
    TextView txt_ad_header, txt_ad_message;
    String ad_message, ad_header;
    Button btn_ad_yes, btn_ad_no;
    AdView admob_banner_view_bottom;
    AdRequest banner_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before LoadAd and setupActionbar, because both look up views by
        // id.
        setContentView(R.layout.activity_main);
        LoadAd();
        home_activity = MainActivity.this;

        roboto_font_type = Typeface.createFromAsset(getAssets(),
                AppHelper.roboto_font_path);

        font_type = Typeface.createFromAsset(getAssets(), AppHelper.font_path);

        // Initialised here so that later displayImage calls from the handler and the grid adapter
        // find a configured loader.
        image_loader.init(ImageLoaderConfiguration.createDefault(MainActivity.this));

        // The same loading drawable covers the loading, empty-URI and failure states, and images
        // are cached both in memory and on disk.
        image_loader_options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.exit_sample_loading)
                .showImageForEmptyUri(R.drawable.exit_sample_loading)
                .showImageOnFail(R.drawable.exit_sample_loading)
                .cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        setupActionbar();

        // The ad fetch chain starts only when RatingClass reports a connection; when offline
        // neither list is ever fetched.
        if (RatingClass.isOnline(MainActivity.this)) {
            AdDataFetch fetch = new AdDataFetch();
            fetch.execute();
        }

        s_power_cal = (RelativeLayout) findViewById(R.id.s_power_cal);
        buttonEffect(s_power_cal);


        // The view is cast to MyEditText and read only when the button is clicked, so the stored
        // name is whatever text is present at that moment.
        edt_txt_name = (MyEditText) findViewById(R.id.edt_txt_age);

        s_power_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGlobal_Class.Player_name = edt_txt_name.getText().toString();
                Intent i = new Intent(MainActivity.this, Activity_Get_Data.class);
                startActivity(i);
            }
        });

    }

    /**
     * Tints the view's background while pressed and clears the tint on release or cancel. The
     * colour is ARGB, so 0x4D alpha is about 30% opacity. Returning false lets the view's own click
     * listener still receive the touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void buttonEffect(View button) {
        button.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // getBackground() is only non-null when the view has a background set, so
                        // buttonEffect should only be given views that have one.
                        v.getBackground().setColorFilter(Color.parseColor("#4Dc13c7e"), PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                return false;
            }

        });

    }

    /**
     * Requires setContentView to have run, since main_adView is found in the inflated layout.
     */
    private void LoadAd() {
        admob_banner_view_bottom = (AdView) findViewById(R.id.main_adView);
        banner_adRequest = new AdRequest.Builder().build();
        admob_banner_view_bottom.loadAd(banner_adRequest);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code handed to super is replaced with KEYCODE_1, so the default back handling
        // does not run for this event; this activity opens ExitActivity and finishes itself
        // instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            keyCode = KeyEvent.KEYCODE_1;

            Intent i = new Intent(getApplicationContext(), ExitActivity.class);
            startActivity(i);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Despite its name, this method wires the header app area, not an ActionBar; the icon stays
     * hidden until data_handler case 1 finds an icon URL.
     */
    private void setupActionbar() {
        // App Details
        rel_topapp = (RelativeLayout) findViewById(R.id.home_topapp_layout);
        img_top_app = (ImageView) findViewById(R.id.home_img_appicon);
        txt_new_app = (TextView) findViewById(R.id.home_txt_newapp);

        txt_new_app.setTypeface(font_type);

        // Pulsing scale animation on the top app icon
        img_top_app.setVisibility(View.GONE);
        // Scales from 100% to 90% around the view's centre; with REVERSE and INFINITE repeat, each
        // 600 ms leg shrinks then grows again, producing a continuous pulse.
        Animation i = new ScaleAnimation(1, 0.9f, 1, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // The duration, interpolator and repeat settings below are applied after the call but
        // before the first frame is drawn, so they govern the running animation.
        img_top_app.startAnimation(i);
        i.setDuration(600); // 600ms
        i.setInterpolator(new LinearInterpolator());
        i.setRepeatCount(ScaleAnimation.INFINITE);
        i.setRepeatMode(ScaleAnimation.REVERSE);

        rel_topapp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // app_pakage stays empty until data_handler case 1 assigns it.
                if (app_pakage.length() > 0) {
                    // app_pakage was already trimmed in case 1, so this second trim makes no
                    // difference.
                    String app_link = AppHelper.rate_url + app_pakage.trim();

                    RatingClass.GoToApp(MainActivity.this, app_link);
                }
            }
        });
    }


    @SuppressLint("NewApi")
    private void getAdData() {
        DefaultHttpClient httpclient = new DefaultHttpClient();

        // Permits all operations for the thread this runs on, so the blocking HTTP call below is
        // not rejected by a thread policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        HttpPost httppost = new HttpPost(AppHelper.home_static_url);
        try {
            // Add your data
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                    3);

            // The request body is a form-encoded POST with the single field packagename.
            nameValuePairs.add(new BasicNameValuePair("packagename",
                    getPackageName()));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            try {

                // Execute HTTP Post Request
                HttpResponse response = httpclient.execute(httppost);
                // If execute or toString throws, the exception is swallowed and response_string
                // keeps its previous value, null on the first call.
                response_string = EntityUtils.toString(response.getEntity());
            } catch (Exception e) {
                e.toString();
            }
            Log.i("Response : ", response_string);

            // The response is expected to be a JSON object whose "data" array holds objects with
            // app_name, package_name and app_icon; getJSONArray and getString throw when any of
            // these is missing.
            JSONObject resultObject = new JSONObject(response_string);
            JSONArray dataArray = resultObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject item = dataArray.getJSONObject(i);
                String app_name = item.getString("app_name");

                String package_name = item.getString("package_name");

                String app_icon = item.getString("app_icon");

                pakage_name = getApplicationContext().getPackageName().trim();

                // Entries for this app's own package are skipped, so only other apps are listed.
                if (!package_name.equals(pakage_name)) {
                    AdData adData = new AdData();

                    adData.setApp_name(app_name);
                    adData.setPackage_name(package_name);
                    adData.setApp_icon(app_icon);

                    arrAdData.add(adData);
                    // Passes the same growing list to AdData after each addition; after the loop
                    // it holds every accepted entry.
                    TapToStartActivity.AdData.setArrAdData(arrAdData);
                }

            }

        } catch (JSONException | IOException e) {
        }

    }

    /**
     * Does nothing for an empty list. Each call inflates another applink_layout and adds it to
     * staticlink_lay, then binds the grid to the given list.
     */
    private void showAd(ArrayList<AdData> data) {
        if (data.size() > 0) {
            final ArrayList<AdData> arrImage = data;
            LinearLayout linkLayout = (LinearLayout) this
                    .findViewById(R.id.staticlink_lay);
            linkLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View appLinkView = inflater.inflate(R.layout.applink_layout, null);
            linkLayout.addView(appLinkView);
            gridView = (GridView) appLinkView.findViewById(R.id.gridView1);
            GridViewAdapter adapter = new GridViewAdapter(this,
                    R.layout.applink_listitem, arrImage);
            gridView.setAdapter(adapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int arg2, long arg3) {
                    // arg2 is the clicked grid position, which indexes directly into arrImage
                    // because the adapter is backed by that same list.
                    String app_name = arrImage.get(arg2).getApp_name().trim();
                    String package_name = arrImage.get(arg2).getPackage_name()
                            .trim();
                    GotoAppStoreDialog(app_name, package_name);

                }
            });
        }

    }

    /**
     * Builds a new dialog on each call and stores it in ad_conform_dialog, so the button listeners
     * always dismiss the dialog built in this call.
     */
    public void GotoAppStoreDialog(final String app_name,
                                   final String package_name) {
        ad_conform_dialog = new Dialog(MainActivity.this,
                R.style.TransparentBackground);
        ad_conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ad_conform_dialog.setContentView(R.layout.dialog_conform_playstore);
        btn_ad_yes = (Button) ad_conform_dialog
                .findViewById(R.id.dialog_clear_btn_yes);
        btn_ad_no = (Button) ad_conform_dialog
                .findViewById(R.id.dialog_clear_btn_no);
        txt_ad_header = (TextView) ad_conform_dialog
                .findViewById(R.id.dialog_clear_txt_header);
        txt_ad_message = (TextView) ad_conform_dialog
                .findViewById(R.id.dialog_clear_txt_message);

        btn_ad_yes.setTypeface(MainActivity.roboto_font_type);
        btn_ad_no.setTypeface(MainActivity.roboto_font_type);
        txt_ad_header.setTypeface(MainActivity.roboto_font_type);
        txt_ad_message.setTypeface(MainActivity.roboto_font_type);

        ad_header = app_name;
        ad_message = "Are you sure you want to open " + app_name
                + " in Play Store?";

        txt_ad_header.setText(ad_header);
        txt_ad_message.setText(ad_message);

        btn_ad_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Tries the market: scheme first; when no installed activity handles it,
                    // startActivity throws ActivityNotFoundException and the catch opens the web
                    // store page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + package_name)));
                    ad_conform_dialog.dismiss();
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + package_name)));
                    ad_conform_dialog.dismiss();
                }
            }
        });

        btn_ad_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ad_conform_dialog.dismiss();
            }
        });

        ad_conform_dialog.show();
    }


    /**
     * Fetches and samples ad entries off the main thread, then posts the result to data_handler.
     */
    private class AdDataFetch extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Exceptions thrown inside getAdData that are not JSON or IO errors reach the
                // catch below, which sends message 99; data_handler ignores that message.
                getAdData();

                if (arrAdData.size() > 0) {
                    Random rand = new Random();
                    arraydata = new ArrayList<AdData>(2);

                    random = new ArrayList<Integer>(2);
                    int i = 0;

                    // Pick up to two distinct random entries
                    while (i < 2 && i < arrAdData.size()) {
                        int index = rand.nextInt(arrAdData.size());

                        if (random.contains(index)) {
                            continue;
                        } else {
                            random.add(index);

                            arraydata.add(arrAdData.get(index));
                            i++;
                        }
                    }

                }
                // Message 0 is sent even when nothing was picked, so the header fetch in case 0
                // still runs when there are no grid ads.
                data_handler
                        .sendMessage(data_handler.obtainMessage(0));
            } catch (Exception e) {
                data_handler
                        .sendMessage(data_handler.obtainMessage(99));
            }
            return null;
        }

    }

    /**
     * Created with no looper argument during activity construction, so it is bound to the main
     * thread's looper; background tasks post here to touch views safely.
     */
    private Handler data_handler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // Case 0 runs after AdDataFetch: it shows the sampled ads, then chains the
                    // header fetch so the two network requests run one after the other.
                    if (arraydata.size() > 0) {
                        showAd(arraydata);
                    }
                    if (RatingClass.isOnline(MainActivity.this)) {
                        get_market_app_task = new GetMarketAppTask();
                        get_market_app_task.execute();
                    } else {
                        rel_topapp.setVisibility(View.GONE);
                        img_top_app.setVisibility(View.GONE);
                    }
                    break;

                // Case 1 runs after GetMarketAppTask fills array_home_header_app.
                case 1:
                    if (array_home_header_app.size() > 0) {
                        int min = 0, max = array_home_header_app.size() - 1;

                        Random random = new Random();

                        // nextInt((max - min) + 1) + min with min 0 is nextInt(size): for three
                        // entries, i is 0, 1 or 2, always a valid index.
                        int i = random.nextInt((max - min) + 1) + min;
                        Log.e("Random No ::", String.valueOf(i));
                        app_name = array_home_header_app.get(i).app_name.trim();
                        app_pakage = array_home_header_app.get(i).app_pakage_name
                                .trim();
                        app_icon_url = array_home_header_app.get(i).app_icon_url
                                .trim();

                        // An entry with an empty icon URL hides the header rather than showing a
                        // blank icon.
                        if (app_icon_url.length() > 0) {
                            rel_topapp.setVisibility(View.VISIBLE);
                            img_top_app.setVisibility(View.VISIBLE);

                            image_loader.displayImage(app_icon_url, img_top_app,
                                    image_loader_options);

                        } else {
                            rel_topapp.setVisibility(View.GONE);
                            img_top_app.setVisibility(View.GONE);
                        }
                    } else {
                        rel_topapp.setVisibility(View.GONE);
                        img_top_app.setVisibility(View.GONE);
                    }

                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Loads the header app list from AppHelper.market_app_url, keeps entries whose package differs
     * from this app's, and signals data_handler with message 1.
     */
    public class GetMarketAppTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so app_pakage_name is
            // set before the comparison in the loop.
            app_pakage_name = getApplicationContext().getPackageName().trim();
        }

        @Override
        public String doInBackground(String... params) {
            try {
                // Cleared first so a repeated run replaces the list instead of appending to it.
                array_home_header_app.clear();

                RestClient rest = new RestClient(AppHelper.market_app_url);

                rest.execute(0);

                String response = rest.getResponse();

                Log.e("", response);

                JSONObject json_obj = null;
                try {
                    json_obj = new JSONObject(response);
                } catch (Exception e) {
                    Log.e("JSON", e.toString());
                }

                // A response that cannot be parsed leaves json_obj null; message 99 is then sent
                // and ignored by the handler, so the header keeps its current visibility.
                if (json_obj == null) {
                    data_handler
                            .sendMessage(data_handler.obtainMessage(99));
                    return null;
                }

                JSONArray json_array = json_obj.optJSONArray("data");

                if (json_array == null) {
                    data_handler
                            .sendMessage(data_handler.obtainMessage(99));
                    return null;
                }

                for (int i = 0; i < json_array.length(); i++) {
                    // optJSONObject returns null for an element that is not an object; optString
                    // on it then throws, and the outer catch only prints the trace, so message 1
                    // is not sent.
                    JSONObject temp_json_obj = json_array.optJSONObject(i);
                    // A fresh holder is created for every element, but it is only added to the
                    // list when its package differs from this app's.
                    home_header_app_data = new HomeHeaderAppClass();

                    String app_name = temp_json_obj.optString("app_name");

                    String pakage_name = temp_json_obj.optString("package_name");

                    String icon_url = temp_json_obj.optString("app_icon");

                    if (!app_pakage_name.equals(pakage_name)) {

                        home_header_app_data.app_name = app_name;
                        home_header_app_data.app_pakage_name = pakage_name;
                        home_header_app_data.app_icon_url = icon_url;

                        array_home_header_app.add(home_header_app_data);
                    }

                }

                // Sent after the loop even when every entry was filtered out; case 1 then hides
                // the header because the list is empty.
                data_handler.sendMessage(data_handler.obtainMessage(1));

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Binds each AdData to a row holding its icon and name; the adapter reads from the same list
     * instance that showAd's click listener indexes.
     */
    private class GridViewAdapter extends ArrayAdapter<AdData> {

        Context context;
        int layoutResourceId;
        ArrayList<AdData> data = new ArrayList<AdData>();

        public GridViewAdapter(Context context, int layoutResourceId,
                               ArrayList<AdData> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Standard view recycling: a new row is inflated only when the GridView has none to
            // reuse, and findViewById runs only for new rows.
            View row = convertView;
            if (row == null) {
                LayoutInflater inflater = ((Activity) context)
                        .getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                // The holder is kept in the activity-level RecordHolder field and also set as the
                // row's tag; recycled rows get their own holder back from the tag before it is
                // used below.
                RecordHolder = new RecordHolder();
                RecordHolder.appIcon = (ImageView) row
                        .findViewById(R.id.appicon);
                RecordHolder.appName = (TextView) row
                        .findViewById(R.id.appname);
                row.setTag(RecordHolder);
            } else {
                RecordHolder = (RecordHolder) row.getTag();
            }
            AdData adData = data.get(position);

            // Loads with the loader's default display options, not image_loader_options, so the
            // loading and failure drawables set in onCreate are not used here.
            image_loader.displayImage(adData.getApp_icon(),
                    RecordHolder.appIcon);

            RecordHolder.appName.setTypeface(font_type);
            RecordHolder.appName.setText(adData.getApp_name());
            return row;

        }
    }

    /**
     * View holder caching a grid row's icon and name views so recycled rows skip the lookups.
     */
    static class RecordHolder {
        ImageView appIcon;
        TextView appName;
    }

}
