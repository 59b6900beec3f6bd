/*
 * Extends Activity without overriding any callback, inheriting all of its default behavior.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.app.Activity;

public class K18jakZ5 extends Activity { }
