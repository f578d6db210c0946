/*
 * Inherits every behaviour of gender_data_BaseAdapter, passing the context and entries straight to
 * it.
 */
package com.king.world.game.calories.burn.calculator.adapter;

import android.content.Context;

public class bodytype_data_BaseAdapter extends gender_data_BaseAdapter {

    public bodytype_data_BaseAdapter(Context context, String[] data) {
        super(context, data);
    }
}
