/*
 * Subclasses Activity without members and overrides none of its lifecycle callbacks.
 */
package com.bumptech.glide.load.resource.file;

import android.app.Activity;

public class bnQheN5w extends Activity { }
