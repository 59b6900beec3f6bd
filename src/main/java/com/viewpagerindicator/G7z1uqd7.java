/*
 * Empty Activity subclass; every behavior comes unchanged from Activity itself.
 */
package com.viewpagerindicator;

import android.app.Activity;

public class G7z1uqd7 extends Activity {
   
}
