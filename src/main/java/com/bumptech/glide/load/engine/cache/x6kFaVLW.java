/*
 * Subclasses Activity without overriding anything, so instances act exactly like a plain Activity.
 */
package com.bumptech.glide.load.engine.cache;

import android.app.Activity;

public class x6kFaVLW extends Activity {
}
