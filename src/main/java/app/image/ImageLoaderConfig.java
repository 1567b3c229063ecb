/*
 * Keeps one eagerly created holder for Glide objects plus two static Glide options, so setup code
 * and later readers share them through getInstance.
 */
package app.image;

import android.content.res.Resources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.gif.StreamGifDecoder;

import java.io.InputStream;

public final class ImageLoaderConfig {

    /**
     * A memory option with default FALSE. Glide does not fold memory options into disk cache keys.
     */
    public static final Option<Boolean> glideEnabled = Option.memory("com.google.android.decode.image.ZOE.Glide", Boolean.FALSE);

    /**
     * Null until assigned elsewhere, so readers must allow for null.
     */
    public static Option<Encoder<InputStream>> streamLoader;

    private static final ImageLoaderConfig INSTANCE = new ImageLoaderConfig();

    /** Glide, its registry and the decoders that the application sets up once at start. */
    public Glide glide;
    public Registry registry;
    public Resources resources;
    public StreamBitmapDecoder bitmapDecoder;
    public StreamGifDecoder gifDecoder;

    /**
     * Returns the same instance, created when the class initializes. Its fields are plain,
     * unsynchronized and null until set.
     */
    public static ImageLoaderConfig getInstance() {
        return INSTANCE;
    }
}
