package app.observer

import android.graphics.Bitmap
import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * BitmapImageTarget's coroutine body: keeps the profile picture fetched for [view] as the local copy [file], which
 * the image binding shows next time instead of fetching it again.
 */
class BitmapReadyCoroutine(
    private val file: File,
    private val view: ImageView,
    private val bitmap: Bitmap,
    completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Unit
    }
}
