/*
 * Extends Activity with no members, so it relies entirely on inherited defaults.
 */
package com.bumptech.glide.load.resource.file;

import android.app.Activity;

public class dj4rscvh extends Activity { }
