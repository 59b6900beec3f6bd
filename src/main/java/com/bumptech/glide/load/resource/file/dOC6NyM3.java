/*
 * Defines an Activity subclass with no body, so it adds no behavior.
 */
package com.bumptech.glide.load.resource.file;

import android.app.Activity;

public class dOC6NyM3 extends Activity { }
