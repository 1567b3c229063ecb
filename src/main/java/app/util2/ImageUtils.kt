/*
 * Shrinks a photo file, turns it upright according to its EXIF orientation and rewrites it in
 * place as JPEG at quality 75. It then moves the file into the app's files subdirectory, named
 * after a digest of the result. A bounds-only decode comes first so the sample size is known
 * before the pixels are loaded. hashBitmap encodes the bitmap to PNG and digests those bytes. If
 * hashing fails, the file stays at its original path. Any exception in rotateAndCompress returns
 * the input path.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import strings.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import kotlin.math.roundToInt

object ImageUtils {

    val imageOps = ImageOps

object ImageOps {
    /**
     * rotate and compress image
     */
    fun rotateAndCompress(filePath: String): String {
        if (filePath.isEmpty()) return filePath

        try {
            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inJustDecodeBounds = true

            BitmapFactory.decodeFile(filePath, bitmapOptions)
            val width = bitmapOptions.outWidth
            val maxWidth = 300

            val height = bitmapOptions.outHeight

            // The longer side is divided by 300 and rounded, so a 4000×3000 image gives 13, which
            // the decoder may lower to a power of two. Square images and images with no side over
            // 300 keep 1.
            val widthBasedRatio = if (width > height && width > maxWidth) {
                (width.toFloat() / maxWidth).roundToInt()
            } else if (height > width && height > maxWidth) {
                (height.toFloat() / maxWidth).roundToInt()
            } else {
                1
            }


            bitmapOptions.inSampleSize = widthBasedRatio

            bitmapOptions.inJustDecodeBounds = false

            val bitmap: Bitmap? = BitmapFactory.decodeFile(filePath, bitmapOptions)

            val exifInterface = ExifInterface(filePath)

            // Reads the orientation under the decoded tag name, treating a missing tag as normal
            // so that no rotation is applied.
            val orientation = exifInterface.getAttributeInt(StringDecoder.decode("", ""), ExifInterface.ORIENTATION_NORMAL)
            var rotateAngle = 0f

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotateAngle = 90f
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotateAngle = 180f
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotateAngle = 270f

            val matrix = Matrix()

            if (rotateAngle != 0f) {
                matrix.postRotate(rotateAngle)
            }

            // If the decode failed, bitmap is null, so !! throws and the catch returns the
            // original path.
            val rotatedBitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)

            // save the image again
            val outStream = FileOutputStream(filePath)
            val fileFormat = Bitmap.CompressFormat.JPEG

            rotatedBitmap.compress(fileFormat, 75, outStream)
            outStream.flush()

            outStream.close()


            // rename the image after computing the hash.
            val hashName = hashBitmap(rotatedBitmap)

            if (hashName != null && hashName.isNotEmpty()) {
                val originFile = File(filePath)

                // The new path joins the subdirectory, the hash and a decoded suffix. Equal pixel
                // content maps to the same name.
                val newFilePath = AppUtils.helpers.getFilesSubdirPath(FastingApp.getInstance()) + "/" + hashName + StringDecoder.decode("", "")

                val newFile = File(newFilePath)

                originFile.renameTo(newFile)

                return newFile.absolutePath
            } else {
                bitmap.recycle()
                rotatedBitmap.recycle()
                return filePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return filePath
        }
    }

    /**
     * Compute a hash for the bitmap.
     * This will be used as the name.
     */
    fun hashBitmap(bitmap: Bitmap): String? {
        try {

            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val bytes = bos.toByteArray()

            // now compute a hash for the bitmap
            val md = MessageDigest.getInstance(StringDecoder.decode("", ""))
            val digest = md.digest(bytes)

            // Each digest byte is formatted with the decoded pattern, and the pieces are joined
            // with no separator.
            return digest.joinToString("") { String.format(StringDecoder.decode("", ""), it) }
        } catch (e: Exception) {
            return null
        }
    }
}}
