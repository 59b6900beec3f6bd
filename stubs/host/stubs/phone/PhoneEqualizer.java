/*
 * Stand-in for the phone's equalizer under Robolectric, whose own shadow knows no bands, levels or
 * presets: a five-band device equalizer with a level range of -15..15 dB and ten presets. The
 * app's band levels and preset choice are kept and read back. Registered by the phone stand-in
 * and the tests, never by the app's own code.
 */
package stubs.phone;

import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * Answers the equalizer's parameter calls from fixed tables and a per-instance level array, not
 * from a device effect, and passes any other parameter on to Robolectric's own shadow.
 */
@Implements(Equalizer.class)
public class PhoneEqualizer extends ShadowEqualizer {

    private static final int[] CENTER_MILLIHERTZ = {60000, 230000, 910000, 3600000, 14000000};
    private static final String[] PRESETS = {"Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal",
            "Hip Hop", "Jazz", "Pop", "Rock"};
    private static final short[][] PRESET_LEVELS = {
            {300, 0, 0, 0, 300}, {500, 300, -200, 400, 400}, {600, 0, 200, 400, 100}, {0, 0, 0, 0, 0},
            {300, 0, 0, 200, -100}, {400, 100, 900, 300, 0}, {500, 300, 0, 100, 300}, {400, 200, -200, 200, 500},
            {-100, 200, 500, 100, -200}, {500, 300, -100, 300, 500}};

    private final short[] levels = new short[CENTER_MILLIHERTZ.length];
    private short preset = -1;

    private static ByteBuffer buffer(byte[] bytes, int size) {
        return ByteBuffer.wrap(bytes, 0, size).order(ByteOrder.nativeOrder());
    }

    @Implementation
    @Override
    protected int native_setParameter(int paramSize, byte[] param, int valueSize, byte[] value) {
        ByteBuffer key = buffer(param, paramSize);
        ByteBuffer data = buffer(value, valueSize);
        switch (key.getInt(0)) {
            case Equalizer.PARAM_BAND_LEVEL:
                // A band or preset index out of range throws ArrayIndexOutOfBoundsException in
                // this stub, where a device equalizer returns an error code instead.
                levels[key.getInt(4)] = data.getShort(0);
                preset = -1;
                return 0;
            case Equalizer.PARAM_CURRENT_PRESET:
                preset = data.getShort(0);
                System.arraycopy(PRESET_LEVELS[preset], 0, levels, 0, levels.length);
                return 0;
            default:
                return super.native_setParameter(paramSize, param, valueSize, value);
        }
    }

    @Implementation
    @Override
    protected int native_getParameter(int paramSize, byte[] param, int valueSize, byte[] value) {
        ByteBuffer key = buffer(param, paramSize);
        ByteBuffer out = buffer(value, valueSize);
        switch (key.getInt(0)) {
            case Equalizer.PARAM_NUM_BANDS:
                out.putShort(0, (short) levels.length);
                return 2;
            case Equalizer.PARAM_LEVEL_RANGE:
                out.putShort(0, (short) -1500).putShort(2, (short) 1500);
                return 4;
            case Equalizer.PARAM_BAND_LEVEL:
                out.putShort(0, levels[key.getInt(4)]);
                return 2;
            case Equalizer.PARAM_CENTER_FREQ:
                out.putInt(0, CENTER_MILLIHERTZ[key.getInt(4)]);
                return 4;
            case Equalizer.PARAM_CURRENT_PRESET:
                out.putShort(0, preset);
                return 2;
            case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                out.putShort(0, (short) PRESETS.length);
                return 2;
            case Equalizer.PARAM_GET_PRESET_NAME:
                byte[] name = PRESETS[key.getInt(4)].getBytes(StandardCharsets.US_ASCII);
                int size = Math.min(name.length, valueSize - 1);
                System.arraycopy(name, 0, value, 0, size);
                value[size] = 0;
                return size + 1;
            default:
                return super.native_getParameter(paramSize, param, valueSize, value);
        }
    }
}
