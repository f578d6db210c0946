package com.king.world.game.exit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.king.world.game.exit.TapToStartActivity.AdData;

import java.util.ArrayList;

/**
 * The exit screen that the start screen's back key opens. Yes leaves, No goes back to the app's
 * start screen, and the apps the start screen published in TapToStartActivity.AdData are listed
 * by name, a tap opening the store page.
 */
public class ExitActivity extends Activity {

    ArrayList<AdData> arrAdData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        arrAdData = AdData.getArrAdData();
        ArrayList<String> app_names = new ArrayList<String>();
        for (AdData adData : arrAdData) {
            app_names.add(adData.getApp_name());
        }
        ListView list_apps = (ListView) findViewById(R.id.exit_list_apps);
        list_apps.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, app_names));
        list_apps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RatingClass.GoToApp(ExitActivity.this,
                        AppHelper.rate_url + arrAdData.get(position).getPackage_name().trim());
            }
        });

        findViewById(R.id.exit_btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.exit_btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
                finish();
            }
        });
    }
}
