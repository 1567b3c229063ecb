/*
 * Glide model loader for Firebase Storage references. The factory builds the loader, which keys
 * the cache by the reference path and supplies a fetcher. The fetcher downloads the whole file
 * into memory and hands it to Glide as a stream.
 */
package loader

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.storage.StorageReference
import java.io.ByteArrayInputStream
import java.io.InputStream

/** Lets Glide load a file of the cloud store (a [StorageReference], as the profile photo) as a stream. */
class CloudDocumentLoader : ModelLoader<StorageReference, InputStream> {

    /**
     * The cache key is the path alone, so a changed file at the same path can be served from
     * Glide's cache.
     */
    override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(ObjectKey(model.path), CloudDocumentFetcher(model))

    /**
     * Every reference is accepted.
     */
    override fun handles(model: StorageReference) = true

    class CloudDocumentFetcher(private val reference: StorageReference) : DataFetcher<InputStream> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // Long.MAX_VALUE as the size limit means no file is refused for size, but the whole
            // file is held in memory.
            reference.getBytes(Long.MAX_VALUE)
                .addOnSuccessListener { bytes -> callback.onDataReady(ByteArrayInputStream(bytes)) }
                .addOnFailureListener { error -> callback.onLoadFailed(error) }
        }

        override fun cleanup() {}

        /**
         * This fetcher does not stop a download once it has started.
         */
        override fun cancel() {}

        override fun getDataClass() = InputStream::class.java

        override fun getDataSource() = DataSource.REMOTE
    }

    class CloudDocumentLoaderFactory : ModelLoaderFactory<StorageReference, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StorageReference, InputStream> =
            CloudDocumentLoader()

        override fun teardown() {}
    }
}
