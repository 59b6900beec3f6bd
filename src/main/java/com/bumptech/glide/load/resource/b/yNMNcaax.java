/*
 * Defines an empty Activity subclass that overrides nothing and adds no fields.
 */
package com.bumptech.glide.load.resource.b;

import android.app.Activity;

public class yNMNcaax extends Activity { }
