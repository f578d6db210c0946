package com.king.world.game.calories.burn.calculator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.king.world.game.exit.AppHelper;

/**
 * The name field of activity_main, drawn in the app font.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), AppHelper.font_path));
    }
}
