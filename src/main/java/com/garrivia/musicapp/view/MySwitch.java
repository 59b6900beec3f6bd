package com.garrivia.musicapp.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import com.musicplayer.garrivia.mp3.R;

public class MySwitch extends SwitchCompat {

    private int fillerCount;

    /**
     * This is the only constructor, so building the view in code also requires an AttributeSet
     * argument.
     */
    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupBackground();
        fillFields();
    }

    /**
     * Replaces the default SwitchCompat background with the app's selector drawable.
     */
    private void setupBackground() {
        this.setBackgroundResource(R.drawable.selector_switch);
        fillFields();
    }

    // Assigns a fixed value to the filler field; the returned text is not used here
    public String fillFields() {
        fillerCount = 94;
        return "jggGBHVvnWlmpiqYimDd";
    }
}
