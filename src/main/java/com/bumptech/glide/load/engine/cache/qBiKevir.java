/*
 * Declares an empty Activity subclass that adds no fields or methods, so it inherits all behavior
 * from Activity.
 */
package com.bumptech.glide.load.engine.cache;

import android.app.Activity;

public class qBiKevir extends Activity {
}
