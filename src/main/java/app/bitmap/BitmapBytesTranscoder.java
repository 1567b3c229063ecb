/*
 * Turns a Bitmap handle into JPEG bytes at quality 100, releasing the bitmap handle after
 * compression and wrapping the bytes in a new ByteArrayResource.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.engine.ResourceHandle;
import app.load.LoadOptions;
import app.resource.bytes.ByteArrayResource;

import java.io.ByteArrayOutputStream;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public final ResourceHandle<byte[]> transcode(ResourceHandle<Bitmap> resource, LoadOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = resource.get();
        Bitmap.CompressFormat compressFormat = this.compressFormat;
        int quality = this.quality;
        bitmap.compress(compressFormat, quality, byteArrayOutputStream);
        // Released only after compress has written every byte, so the handle's bitmap must not be
        // used through it afterwards.
        resource.release();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }
}
