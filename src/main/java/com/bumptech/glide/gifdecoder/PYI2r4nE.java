/*
 * Declares an Activity subclass whose empty body leaves all inherited behaviour unchanged.
 */
package com.bumptech.glide.gifdecoder;

import android.app.Activity;

public class PYI2r4nE extends Activity
{
}
