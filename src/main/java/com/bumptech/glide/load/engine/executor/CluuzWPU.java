/*
 * Declares an Activity subclass that adds no fields, methods or overrides.
 */
package com.bumptech.glide.load.engine.executor;

import android.app.Activity;

/**
 * With no overrides, every lifecycle callback keeps Activity's inherited default behavior.
 */
public class CluuzWPU extends Activity {
}
