/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.resource.c;

/** FileDecoder under its package's obfuscated name. */
public class a_2 extends com.bumptech.glide.load.resource.file.a_2 {
}
