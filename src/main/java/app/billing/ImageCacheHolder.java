/*
 * A single shared instance that owns one string-keyed BoundedCache of CachedItem, built with 20.
 */
package app.billing;

import app.collection.BoundedCache;
import app.model.CachedItem;

public final class ImageCacheHolder {
    public static final ImageCacheHolder INSTANCE = new ImageCacheHolder();
    public final BoundedCache<String, CachedItem> cache = new BoundedCache<>(20);
}
