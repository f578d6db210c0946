package com.king.world.game.calories.burn.calculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Spinner rows for a fixed list of entries, one row each showing its text, positions in array
 * order. The adapters of the other spinners extend this one.
 */
public class gender_data_BaseAdapter extends BaseAdapter {

    Context context;
    String[] data;

    public gender_data_BaseAdapter(Context context, String[] data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = (TextView) LayoutInflater.from(context).inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        row.setText(data[position]);
        return row;
    }
}
