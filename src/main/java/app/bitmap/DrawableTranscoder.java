/*
 * Routes a Drawable handle by its runtime type to one of two delegate transcoders, so callers
 * receive a transcoded handle, or null when the drawable is of neither handled type.
 */
package app.bitmap;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.ads.AdEventListener;
import app.ads.callback.AdCallback;
import app.drawable.AnimatedDrawable;
import app.engine.ResourceHandle;
import app.history.HistoryAdapter;
import app.load.LoadOptions;
import app.pool.BitmapStore;
import app.resource.bitmap.BitmapWrapper;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

/**
 * The fields hold the transcoding parts, or, when built with the ad
 * constructor, the custom event adapters and their listener.
 */
public final class DrawableTranscoder implements ResourceTranscoder, AdCallback {
    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object drawableTranscoder;

    public DrawableTranscoder(CustomEventAdapter adapter, CustomEventAdapter eventAdapter, AdEventListener listener) {
        this.drawableTranscoder = adapter;
        this.bitmapPool = eventAdapter;
        this.bitmapTranscoder = listener;
    }

    public DrawableTranscoder(BitmapStore bitmapStore, BitmapBytesTranscoder bitmapBytesTranscoder, HistoryAdapter historyAdapter) {
        this.bitmapPool = bitmapStore;
        this.bitmapTranscoder = bitmapBytesTranscoder;
        this.drawableTranscoder = historyAdapter;
    }

    /**
     * The casts below need the field types that only the BitmapStore constructor sets.
     */
    @Override
    public final ResourceHandle transcode(ResourceHandle resource, LoadOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is taken out of the drawable and wrapped with the store as a new handle,
            // so the bitmap transcoder gets a Bitmap resource rather than the drawable one.
            return ((ResourceTranscoder) this.bitmapTranscoder).transcode(BitmapWrapper.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapStore) this.bitmapPool), options);
        }
        if (drawable instanceof AnimatedDrawable) {
            // Animated drawables pass the original handle on unchanged.
            return ((ResourceTranscoder) this.drawableTranscoder).transcode(resource, options);
        }
        // Any other Drawable subclass yields null, so callers must handle a null result.
        return null;
    }
}
