/*
 * Stores a stream's bytes in a file. When the options carry an encoder under ce.b.b, the whole job
 * goes to it; otherwise the stream is copied through a 65536-byte pooled buffer, returning true on
 * a full copy and false after an IOException.
 */
package app.cache;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

// Writes an InputStream to a file, or hands it to the encoder set in the options
public final class StreamCacheWriter implements Encoder<InputStream> {
    public final ArrayPool bufferPool;

    public StreamCacheWriter(ArrayPool bufferPool) {
        this.bufferPool = bufferPool;
    }

    @Override
    public boolean encode(InputStream data, File output, Options options) {
        InputStream inputStream = (InputStream) data;
        Encoder<InputStream> fallbackEncoder = options.get(ce.b.b);
        if (fallbackEncoder != null) {
            return fallbackEncoder.encode(inputStream, output, options);
        }
        
        // Taken from the pool and handed back in the finally block, even when the copy fails.
        byte[] buffer = bufferPool.get(65536, byte[].class);
        OutputStream fos = null;
        
        try {
            fos = new FileOutputStream(output);
            int read;
            // read gives -1 at end of stream; writing only the read count matters because a read
            // may fill just part of the buffer.
            while ((read = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }
            fos.close();
            return true;
        } catch (IOException e) {
            Log.isLoggable("RegisterEncoder", 3);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {}
            }
            bufferPool.put(buffer);
        }
        return false;
    }
}
