/*
 * Declares an Activity subclass that adds no fields and overrides no methods.
 */
package com.bumptech.glide.load.model.stream;

import android.app.Activity;

public class iSVWs6Hi extends Activity {
}
