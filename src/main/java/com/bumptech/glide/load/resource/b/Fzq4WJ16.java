/*
 * Declares an Activity subclass with an empty body, so every behavior comes from
 * android.app.Activity unchanged.
 */
package com.bumptech.glide.load.resource.b;

import android.app.Activity;

public class Fzq4WJ16 extends Activity { }
