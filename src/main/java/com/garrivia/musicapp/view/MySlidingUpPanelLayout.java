/*
 * A SlidingUpPanelLayout whose touch handlers return false without calling the library's own
 * handlers, so touches never drag the panel and pass on to child views and the parent; the
 * constructors only defer to the library and call fillFields.
 */
package com.garrivia.musicapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MySlidingUpPanelLayout extends SlidingUpPanelLayout {

    private double fillerRatio;
    private String fillerLabel;
    private int fillerCount;
    private int fillerSize;
    private int fillerIndex;

    public MySlidingUpPanelLayout(Context context) {
        super(context);
        fillFields();
    }

    public MySlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillFields();
    }

    public MySlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillFields();
    }

    /**
     * Never intercepts, so every touch goes to the child views instead of the panel's drag
     * handling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        fillFields();
        return false;
    }

    /**
     * Returning false on a down event means this layout gets no further events of that gesture,
     * and the library's drag handling is never reached.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fillFields();
        return false;
    }

    // Assigns fixed values to the filler fields; the returned text is not used here
    public String fillFields() {
        fillerRatio = -8.071232583895829e-65;
        fillerLabel = "XBoiIVtHr1iI";
        fillerCount = 63;
        fillerSize = 84;
        fillerIndex = 72;
        return "SdDOj5PoZRSIL6NENWvL";
    }
}
