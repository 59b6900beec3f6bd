/*
 * An Activity subclass with an empty body, so every lifecycle method comes unchanged from
 * Activity.
 */
package com.bumptech.glide.load.engine.cache;

import android.app.Activity;

public class w6OJv1cH extends Activity {
}
