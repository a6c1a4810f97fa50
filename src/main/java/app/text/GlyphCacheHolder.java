/*
 * A single static instance owns one t_2, created with 20.
 */
package app.text;

import o.t_2;

public final class GlyphCacheHolder {

    public static final GlyphCacheHolder instance = new GlyphCacheHolder();

    public final t_2 cache = new t_2(20);
}
