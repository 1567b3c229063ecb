package app.cache;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import u3.d_2;
import u3.h_2;

import x3.b;

// Writes an InputStream to a file, or hands it to the encoder set in the options
public final class StreamCacheWriter implements d_2 {
    public final b bufferPool;

    public StreamCacheWriter(b bufferPool) {
        this.bufferPool = bufferPool;
    }

    @Override
    public boolean b(Object data, File output, h_2 options) throws IOException {
        InputStream inputStream = (InputStream) data;
        d_2 fallbackEncoder = options.c(ce.b.b);
        if (fallbackEncoder != null) {
            return fallbackEncoder.b(inputStream, output, options);
        }
        
        byte[] buffer = (byte[]) bufferPool.c(byte[].class, 65536);
        OutputStream fos = null;
        
        try {
            fos = new FileOutputStream(output);
            int read;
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
