/*
 * Stand-in for the phone's audio-effects part under Robolectric: the visualizer's capture sizes
 * and rate, which the device reports and Robolectric leaves empty, and its captures: each enabled
 * visualizer hands its listener a waveform of the playing sound when capture() runs, as the
 * device does at its capture rate. Registered by the phone stand-in and by the tests (as a
 * Robolectric shadow), never by the app's own code.
 */
package stubs.phone;

import android.media.audiofx.Visualizer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

@Implements(Visualizer.class)
public class PhoneAudioEffects extends ShadowVisualizer {

    private static final List<PhoneAudioEffects> LIVE = new CopyOnWriteArrayList<>();
    private int phase;

    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[]{128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        return 20000;
    }

    @Implementation
    @Override
    protected int native_setEnabled(boolean enabled) {
        if (enabled) {
            if (!LIVE.contains(this)) LIVE.add(this);
            setSource(new VisualizerSource() {
                @Override
                public int getWaveForm(byte[] waveform) {
                    for (int i = 0; i < waveform.length; i++) {
                        waveform[i] = (byte) (128 + 100 * Math.sin((i + phase) * 2 * Math.PI / 64));
                    }
                    phase += 8;
                    return Visualizer.SUCCESS;
                }
            });
        } else {
            LIVE.remove(this);
        }
        return super.native_setEnabled(enabled);
    }

    @Implementation
    @Override
    protected void native_release() {
        LIVE.remove(this);
        super.native_release();
    }

    /** One capture of every enabled visualizer. */
    public static void capture() {
        for (PhoneAudioEffects visualizer : LIVE) visualizer.triggerDataCapture();
    }
}
