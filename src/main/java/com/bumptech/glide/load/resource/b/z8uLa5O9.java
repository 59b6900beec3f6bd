/*
 * Subclasses Activity with no members, so its lifecycle is exactly Activity's defaults.
 */
package com.bumptech.glide.load.resource.b;

import android.app.Activity;

public class z8uLa5O9 extends Activity { }
