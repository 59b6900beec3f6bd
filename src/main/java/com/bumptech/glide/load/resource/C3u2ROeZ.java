/*
 * Declares an Activity subclass with no members of its own, relying entirely on Activity.
 */
package com.bumptech.glide.load.resource;

import android.app.Activity;

public class C3u2ROeZ extends Activity {
}
