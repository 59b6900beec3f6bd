package com.bumptech.glide.load.executor;

import android.app.Activity;

/**
 * Empty Activity subclass; everything it does comes from Activity.
 */
public class CluuzWPU extends Activity {
}
