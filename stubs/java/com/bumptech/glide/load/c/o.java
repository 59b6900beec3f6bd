/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** StreamEncoder: copies the stream. */
public class o implements com.bumptech.glide.load.b_2<InputStream> {
    @Override
    public boolean a(InputStream data, OutputStream os) {
        byte[] buffer = new byte[8192];
        try {
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String a() {
        return "";
    }
}
