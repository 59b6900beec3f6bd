/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.i;

/** Util. */
public class i {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** A SHA-256 digest as lower-case hex. */
    public static String a(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int k = 0; k < bytes.length; k++) {
            chars[k * 2] = HEX[(bytes[k] & 0xff) >>> 4];
            chars[k * 2 + 1] = HEX[bytes[k] & 0x0f];
        }
        return new String(chars);
    }
}
