/*
 * Declares an Activity subclass adding nothing, so every lifecycle callback uses the Activity
 * defaults.
 */
package com.bumptech.glide.load.model.file_descriptor;

import android.app.Activity;

public class xwx2ttv9 extends Activity {}
