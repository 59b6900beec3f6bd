/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/** Key: adds itself to a disk cache key digest. */
public interface c_2 {
    void a(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
