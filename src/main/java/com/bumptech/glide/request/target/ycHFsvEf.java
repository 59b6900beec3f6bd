/*
 * Declares another empty Activity subclass, with nothing overridden or added beyond what Activity
 * provides.
 */
package com.bumptech.glide.request.target;

import android.app.Activity;

public class ycHFsvEf extends Activity {
}
