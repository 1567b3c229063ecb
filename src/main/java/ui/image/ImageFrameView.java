/*
 * View that draws the current media Image as a bitmap at its top-left corner. On Android 10 and
 * later it wraps the image's hardware buffer in an sRGB bitmap; earlier versions copy a
 * single-plane image into an ARGB_8888 bitmap kept between frames. release hides the view, drops
 * the bitmap, closes the image and sets a flag so later calls return at once.
 */
package ui.image;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.view.Surface;
import android.view.View;

import java.nio.ByteBuffer;

import render.Renderer;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ImageFrameView extends View {
	
	public      Bitmap             bitmap;
	public      Image              image;
	public      boolean            released;
	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Image image = this.image;
		if (image != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				HardwareBuffer buf = image.getHardwareBuffer();
				bitmap = Bitmap.wrapHardwareBuffer(buf, ColorSpace.get(ColorSpace.Named.SRGB));
				buf.close();
			} else {
				Image.Plane[] planes = image.getPlanes();
				// working only with single plane format
				if (planes.length == 1) {
					Image.Plane plane_data = planes[0];
					// Row stride over pixel stride counts row padding as extra columns; a
					// 4352-byte stride at 4 bytes per pixel gives 1088 columns.
					int buffer_width = plane_data.getRowStride() / plane_data.getPixelStride();
					int buffer_height = image.getHeight();
					// The bitmap is rebuilt only when the buffer size changes, otherwise reused.
					if (bitmap == null || bitmap.getWidth() != buffer_width || bitmap.getHeight() != buffer_height)
						bitmap = Bitmap.createBitmap(buffer_width, buffer_height, Bitmap.Config.ARGB_8888);
					ByteBuffer buf = plane_data.getBuffer();
					buf.rewind();
					// copyPixelsFromBuffer needs at least the bitmap's byte count, so a short
					// buffer is copied into a zero-filled one of full size.
					if (buf.remaining() < bitmap.getByteCount()) {
						ByteBuffer padded = ByteBuffer.allocate(bitmap.getByteCount());
						padded.put(buf);
						padded.rewind();
						buf = padded;
					}
					bitmap.copyPixelsFromBuffer(buf);
				}
			}
		}
		// With no image, the last built bitmap is still drawn, so the previous frame stays
		// visible.
		if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
	}

	public Renderer getAttachedRenderer() { return null; }
	public ImageReader getImageReader() { return null; }
	public Surface getSurface() { throw null; }
	
	@Override
	public final void onSizeChanged(int w, int h, int old_w, int old_h) {
		throw null;
	}

	public final void release() {
		if (released) return;
		// Alpha 0 hides the view at once, before its resources are dropped.
		this.setAlpha(0);
		if (released) throw null;
		bitmap = null;
		if (image != null) {
			image.close();
			image = null;
		}
		invalidate();
		released = true;
	}
	
}
