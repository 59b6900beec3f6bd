/*
 * Defines an Activity subclass with no members, fields or lifecycle overrides of its own.
 */
package com.bumptech.glide.disklrucache;

import android.app.Activity;

public class Y4LcOU6j extends Activity {}
