/*
 * Provides a memberless Activity subclass whose behavior comes entirely from android.app.Activity.
 */
package com.bumptech.glide.load.resource.bytes;

import android.app.Activity;

public class fBm48QLH extends Activity { }
