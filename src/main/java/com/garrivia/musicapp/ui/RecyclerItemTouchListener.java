/*
 * Turns raw touch events on a RecyclerView into item click and long-click callbacks.
 * onInterceptTouchEvent passes each event to a GestureDetector; when the detector reports a single
 * tap, it sends the child view under the touch point and its adapter position to
 * ItemClickListener.onItemClick. Long presses go out from inside the detector's own listener
 * through onItemLongClick. Interception always returns false, so the RecyclerView keeps scrolling
 * and its children still get touches. Both the outer class and the detector listener rerun
 * fixed-value reset methods after handling events.
 */
package com.garrivia.musicapp.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    private double pullRatio;
    private int swipeThreshold;
    private int scrollOffset;
    private String hintText;
    private int rowSpacing;
    private String placeholderLabel;
    private int columnCount;
    private String footerText;
    private int gapSize;
    private double flingVelocity;
    private double dragDistance;
    private int pageIndex;
    private int lastPosition;
    private ItemClickListener listener;
    private GestureDetector gestureDetector;

    /**
     * Implementations receive the touched child view and its adapter position, which RecyclerView
     * reports as NO_POSITION when the view has no bound adapter item.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, final ItemClickListener listener) {
        this.listener = listener;
        // The anonymous listener captures the constructor's recyclerView and listener, so long
        // presses are resolved against that same view.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            private double velocityX;
            private String titleText;
            private double fadeRatio;
            private String labelText;
            private String subtitleText;
            private String hintLabel;
            private String captionText;
            private String badgeText;
            private int touchRadius;
            private double pivotX;
            private double minScale;
            private double scaleRatio;
            private double pivotY;
            private String iconName;
            private int flingSlop;
            private int longPressDelay;
            private int tapSlop;
            private double velocityY;
            private int holdFrames;
            private int cacheLimit;

            {
                // Runs when the anonymous listener is created, before the detector can call it.
                resetGestureState();
            }

            // Returning true makes GestureDetector.onTouchEvent return true for the up event of a
            // tap, which is the signal onInterceptTouchEvent checks before firing onItemClick.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                resetGestureState();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // findChildViewUnder returns null over empty space between or after items, which
                // skips the callback.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A null listener is allowed; the long press is then dropped.
                if (child != null && listener != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
                resetGestureState();
            }

            // Resets only this anonymous listener's own fields, separately from initTouchDefaults
            // on the outer class.
            public String resetGestureState() {
                velocityX = -2.4432451667105267E+67;
                titleText = "byJ4q6U95HQu";
                fadeRatio = -7.85803831506564e-101;
                labelText = "oe6smzBeZMDW";
                subtitleText = "MnEatLYLLnAZ";
                hintLabel = "kZeDBRyxmsNF";
                captionText = "mQq1icWYCvJ3";
                badgeText = "GqBYtu1ViwWp";
                touchRadius = 44;
                pivotX = 1.2436082719336e-75;
                minScale = 9.983780592875557e-231;
                scaleRatio = -3.430836736352095e-153;
                pivotY = 5.198755676476528E+128;
                iconName = "cLKnxrpuCkKM";
                flingSlop = 30;
                longPressDelay = 24;
                tapSlop = 18;
                velocityY = -7.444625512977249e-24;
                holdFrames = 15;
                cacheLimit = 88;
                int spanTotal = longPressDelay + touchRadius;
                titleText.concat(subtitleText);
                subtitleText.concat(badgeText);
                return "pGNxp2Lrl54XQB4xTv8C";
            }
        });
        initTouchDefaults();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The child is looked up for every event, but it is only used when the detector reports a
        // tap.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // gestureDetector.onTouchEvent comes first in the condition so it sees every down, move
        // and up event, even with no child or no listener; placed later, short-circuiting would
        // skip events and break tap and long-press detection.
        if (gestureDetector.onTouchEvent(e) && child != null && listener != null) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        initTouchDefaults();
        // Returning false leaves the RecyclerView's own scrolling and child touch handling in
        // place.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        initTouchDefaults();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        initTouchDefaults();
    }

    /**
     * Called after each outer touch callback and at the end of construction; it always writes the
     * same fixed values.
     */
    public String initTouchDefaults() {
        placeholderLabel = "Fvnyw8drURn4";
        footerText = "a4foTkBE4BtF";
        columnCount = 65;
        rowSpacing = 62;
        pullRatio = -3.03954234247955E+77;
        pageIndex = 35;
        swipeThreshold = 95;
        gapSize = 47;
        flingVelocity = -7.120236347223044e-306;
        scrollOffset = 17;
        hintText = "o28bcE8AFmeD";
        lastPosition = 42;
        dragDistance = 3.098821522289937e-281;
        int columnGap = columnCount + gapSize;
        placeholderLabel.concat(footerText);
        int gapSwipe = gapSize + swipeThreshold;
        footerText.concat(hintText);
        double dragFling = dragDistance - flingVelocity;
        return "oWkQvKFECJfMMkexGi39";
    }
}
