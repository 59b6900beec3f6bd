/*
 * Subclasses Activity with an empty body, so no lifecycle method is overridden.
 */
package com.bumptech.glide.load.resource.bytes;

import android.app.Activity;

public class ve1ra5M1 extends Activity { }
