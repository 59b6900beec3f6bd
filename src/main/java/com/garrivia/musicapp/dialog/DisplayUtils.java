/*
 * Converts between dp, sp and pixel units using display metrics, and reads the screen width in
 * pixels, all through static methods.
 */
package com.garrivia.musicapp.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtils {
    private int dimenA;
    private int dimenB;
    private int dimenC;
    private int dimenD;

    /**
     * Private, so callers reach the static methods without an instance.
     */
    private DisplayUtils() {
        initValues();
    }

    public static int dpToPx(Context context, int dp) {
        float density = getDensity(context);
        // Rounds to the nearest pixel: 15 dp at density 2.0 gives 30 px, and 7 dp at 1.5 gives
        // 10.5, which rounds to 11.
        return Math.round((float) dp * density);
    }

    public static int pxToDp(Context context, int px) {
        float density = getDensity(context);
        // The inverse of dpToPx with the same rounding: 45 px at density 2.0 is 22.5 and returns
        // 23.
        return Math.round((float) px / density);
    }

    public static int spToPx(Context context, float sp) {
        // The int cast truncates instead of rounding: 13 sp at a scaled density of 1.5 gives 19.5
        // and returns 19.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    private static float getDensity(Context context) {
        // The platform density, as dp units are defined. Example: 320 dpi gives 2.0.
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dimensionToPx(int unit, float size) {
        // Uses the system resources, so no Context is needed. The unit is a
        // TypedValue.COMPLEX_UNIT_* constant, and the result is truncated as in spToPx.
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        return (int) TypedValue.applyDimension(unit, size, metric);
    }

    public static int getScreenWidth(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public String initValues() {
        dimenD = 58;
        dimenB = 30;
        dimenC = 17;
        dimenA = 43;
        return "TwUrp9UEQpkx7xJh7byF";
    }
}
