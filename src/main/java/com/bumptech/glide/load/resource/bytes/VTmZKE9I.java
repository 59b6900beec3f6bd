/*
 * Declares an Activity subclass with no body, adding no state or overrides.
 */
package com.bumptech.glide.load.resource.bytes;

import android.app.Activity;

public class VTmZKE9I extends Activity { }
