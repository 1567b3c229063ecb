package encoder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Glide's disk-cache encoder for the drawables the app loads (FastingApp registers it): a bitmap drawable is kept as PNG. */
class DrawableEncoder : ResourceEncoder<Drawable> {

    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.TRANSFORMED

    override fun encode(data: Resource<Drawable>, file: File, options: Options): Boolean {
        val bitmap = (data.get() as? BitmapDrawable)?.bitmap ?: return false
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            false
        }
    }
}
