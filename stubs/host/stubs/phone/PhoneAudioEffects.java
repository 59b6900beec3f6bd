/*
 * Stand-in for the phone's audio-effects part under Robolectric: the visualizer's capture sizes and
 * rate, which the device reports and Robolectric leaves empty. Registered by the phone stand-in
 * and by the tests (as a Robolectric shadow), never by the app's own code.
 */
package stubs.phone;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

@Implements(Visualizer.class)
public class PhoneAudioEffects extends ShadowVisualizer {

    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[]{128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        return 20000;
    }
}
