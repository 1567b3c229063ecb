package ce;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Option;

import java.io.InputStream;

import strings.StringDecoder;

/**
 * The Glide option that app.cache.StreamCacheWriter reads: an encoder to hand the stream to instead of writing it
 * itself (none unless a load sets it). Its key is a hidden string, as the app's other keys.
 */
public final class b {
    public static final Option<Encoder<InputStream>> b = Option.memory(StringDecoder.decode("", ""));

    private b() {
    }
}
