/*
 * Lets Glide take Firebase StorageReference objects directly as image models, using
 * CloudDocumentLoaderFactory to turn each one into an InputStream.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import loader.CloudDocumentLoader
import com.google.firebase.storage.StorageReference as CloudDocument
import java.io.InputStream

class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append puts this loader after any loaders already registered for these types, so Glide's
        // built-in loaders stay in place.
        registry.append(CloudDocument::class.java, InputStream::class.java, CloudDocumentLoader.CloudDocumentLoaderFactory())
    }
}
