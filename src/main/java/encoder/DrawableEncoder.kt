/*
 * Serves as Glide's disk-cache encoder for drawables. It writes the bitmap of a BitmapDrawable
 * directly, or draws any other drawable onto a new ARGB_8888 bitmap, then saves the result as a
 * PNG. Returning false tells Glide the cache write failed.
 */
package encoder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Writes a decoded drawable to Glide's disk cache as a PNG (drawn at its own size, or 1 px when it has none). */
class DrawableEncoder @JvmOverloads constructor(private val flags: Int = 0) : ResourceEncoder<Drawable> {

    /**
     * With TRANSFORMED, Glide caches the resource after its transformations, not the source data.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.TRANSFORMED

    override fun encode(data: Resource<Drawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
            drawable.bitmap
        } else {
            // Drawables without an intrinsic size report -1, and createBitmap rejects sizes of 0
            // or less, so each side is at least 1 px.
            val width = drawable.intrinsicWidth.coerceAtLeast(1)
            val height = drawable.intrinsicHeight.coerceAtLeast(1)
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, width, height)
                drawable.draw(canvas)
            }
        }
        return try {
            // PNG is lossless, so the quality value of 100 has no effect. The result is compress's
            // own success flag.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            false
        }
    }
}
