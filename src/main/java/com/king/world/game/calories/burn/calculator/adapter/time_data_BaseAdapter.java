/*
 * Adds no behaviour; gender_data_BaseAdapter builds each row, count and id from the given entries.
 */
package com.king.world.game.calories.burn.calculator.adapter;

import android.content.Context;

public class time_data_BaseAdapter extends gender_data_BaseAdapter {

    public time_data_BaseAdapter(Context context, String[] data) {
        super(context, data);
    }
}
