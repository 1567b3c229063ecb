/*
 * Data-binding helpers that push values into views: the largest picks an image source for an image
 * view from the shape of a string and hands it to Glide, while the rest set an adapter, a progress
 * value, a text watcher, a height or a string resource. loadImage lazily fills the shared
 * ImageLoaderConfig singleton with Glide, its registry and custom codecs the first time a prefixed
 * remote address is loaded, and later calls reuse that state. Most image paths end in one shared
 * step that sets the placeholder as both loading and error image; the local-file path issues its
 * own requests and returns early.
 */
@file:JvmName("BindingAdaptersKt")

package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dialogs.IconSelectFragment
import encoder.DrawableEncoder
import app.cache.StreamCacheWriter
import app.image.ImageLoaderConfig
import app.observer.BitmapImageTarget
import app.observer.InputTextWatcher
import app.observer.SingleTypeAdapter
import app.photosync.FileUploadTask
import strings.StringDecoder
import app.util2.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.bumptech.glide.request.RequestOptions
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalCounterProgressBar
import java.io.File
import java.io.InputStream
import java.util.ArrayList

/** The stream encoder that image requests hand on in their options, set up with the codecs. */
private var streamEncoder: Encoder<InputStream>? = null

/**
 * Chooses among sources by prefix, in this order: a decoded prefix means a remote address loaded
 * through GlideUrl with a circle crop, the food or sport icon keys mean a bundled drawable looked
 * up in an icon list, a string accepted by isValidEmail is handled as a file path, and anything
 * else is given to Glide as it is.
 */
fun loadImage(view: AppCompatImageView, uri: String?, placeholder: Int) {
    val uri = uri ?: ""
    val prefixedUri = StringDecoder.decode("", "") + uri
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    // Cancels any earlier request on this view before a new one starts, so a recycled view does
    // not show the image of its previous binding.
    Glide.with(view).clear(view)
    val request: RequestBuilder<*>
    if (uri.startsWith(StringDecoder.decode("", ""))) {
        val context = view.context
        val registrar = ImageLoaderConfig.getInstance()
        val applicationContext = context.applicationContext
        // Registers the custom encoders and decoders with Glide once
        if (registrar.glide == null || registrar.registry == null) {
            registrar.glide = Glide.get(applicationContext)
            registrar.registry = registrar.glide.registry
            registrar.resources = applicationContext.resources
            // A null bitmapDecoder signals that the encoders have not been added yet, so
            // registering them and building the decoder happen together.
            if (registrar.bitmapDecoder == null) {
                registrar.registry.register(Drawable::class.java, DrawableEncoder(0))
                registrar.registry.register(GifDrawable::class.java, GifDrawableEncoder())
                val registry = registrar.registry
                val streamEncoder = StreamCacheWriter(registrar.glide.arrayPool)
                val encoderRegistry = registry
                // prepend puts the cache writer ahead of the InputStream encoders already
                // registered, so it is tried first; the registry is locked while it changes.
                synchronized(encoderRegistry) {
                    encoderRegistry.prepend(InputStream::class.java, streamEncoder)
                }
                val resources = applicationContext.resources
                val glide = registrar.glide
                // The Downsampler reads image headers with the registry's parsers and sizes
                // bitmaps for the display metrics, reusing Glide's bitmap and array pools.
                val downsampler = Downsampler(registrar.registry.imageHeaderParsers, resources.displayMetrics, glide.bitmapPool, glide.arrayPool)
                registrar.bitmapDecoder = StreamBitmapDecoder(downsampler, registrar.glide.arrayPool)
            }
            if (registrar.gifDecoder == null) {
                val glide = registrar.glide
                val byteBufferGifDecoder = ByteBufferGifDecoder(applicationContext, registrar.registry.imageHeaderParsers, glide.bitmapPool, glide.arrayPool)
                // Wraps the byte-buffer GIF decoder so GIF data can be decoded from an
                // InputStream.
                registrar.gifDecoder = StreamGifDecoder(registrar.registry.imageHeaderParsers, byteBufferGifDecoder, registrar.glide.arrayPool)
            }
            val arrayPool = registrar.glide.arrayPool
            // Stored in the file-level field so later calls, which skip this setup block, can
            // still put the encoder into request options.
            streamEncoder = StreamEncoder(arrayPool)
            // An in-memory option under a fixed key, whose default value is a new StreamEncoder on
            // the same array pool.
            ImageLoaderConfig.streamLoader = Option.memory<Encoder<InputStream>>("com.dj.FLAG_OF_ENCODER_OPTION", StreamEncoder(arrayPool))
        }
        val builder = Glide.with(context).load(GlideUrl(uri))
        val options = builder.options
        // Both options are set only when the builder exposes options, and the encoder option only
        // once the field has been filled.
        if (options != null) {
            options.set(ImageLoaderConfig.glideEnabled, true)
            if (streamEncoder != null) {
                options.set(ImageLoaderConfig.streamLoader, streamEncoder!!)
            }
        }
        request = builder.dontAnimate().apply(RequestOptions.bitmapTransform(CircleCrop()))
    } else {
        // Icon keys are checked before the file-path test, so an icon key never reaches the file
        // handling.
        val startsWithFoodKey = uri.startsWith(IconSelectFragment.IconKeys.primaryKey())
        var icon: Any? = null
        val builder: RequestBuilder<*>
        if (!startsWithFoodKey) {
            if (uri.startsWith(IconSelectFragment.IconKeys.secondaryKey())) {
                val requestManager = Glide.with(view.context)
                StringDecoder.decode("", "")
                // Looks for a pair whose first element equals the whole string; its second element
                // is used as a drawable resource id, and the default sport drawable is used when
                // no pair matches.
                val iterator = (IconSelectFragment.sportIcons.value as ArrayList<*>).iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if ((next as Pair<*, *>).first == uri) {
                        icon = next
                        break
                    }
                }
                val first = icon as Pair<*, *>?
                builder = requestManager.load(if (first != null) (first.second as Number).toInt() else R.drawable.vector_ic_calorie_default_sport)
            } else if (uri.length > 0 && AppUtils.Helpers.isValidEmail(uri)) {
                if (uri != null) {
                    // The local path is the string with every occurrence of a decoded substring
                    // removed.
                    val file = File(uri.replace(StringDecoder.decode("", ""), ""))
                    val activity = view.context as? Activity
                    // A finishing activity is handled like a missing file, so no local load is
                    // attempted.
                    val finishing = activity != null && activity.isFinishing
                    if (!file.exists() || finishing) {
                        // The local copy is missing, so the image is fetched by the user id
                        var userId = ""
                        // The user id is the text after the last occurrence of a decoded
                        // separator; with no separator, or nothing after it, the id stays empty.
                        val separatorIndex = uri.lastIndexOf(StringDecoder.decode("", ""))
                        if (separatorIndex != -1) {
                            userId = uri.substring(separatorIndex + 1)
                        }
                        if (userId.isNotEmpty()) {
                            // Shows the remote image at once; a second request for the same
                            // reference hands its bitmap to BitmapImageTarget together with the
                            // local file and the view.
                            Glide.with(view.context).asBitmap().load(FileUploadTask.StoragePaths.userRef(userId)).dontAnimate().apply(RequestOptions.bitmapTransform(CircleCrop())).placeholder(placeholder).error(placeholder).into(view)
                            val bitmapRequest = Glide.with(view.context).asBitmap().load(FileUploadTask.StoragePaths.userRef(userId))
                            bitmapRequest.into(BitmapImageTarget(file, view))
                            return
                        }
                        // Without a user id, a finishing activity gets no request at all;
                        // otherwise the string itself is loaded.
                        if (finishing) {
                            return
                        }
                        Glide.with(view.context).load(uri).apply(RequestOptions.bitmapTransform(CircleCrop())).placeholder(placeholder).error(placeholder).into(view)
                    } else {
                        // The local file exists, so the string is loaded directly without a fade
                        // animation.
                        Glide.with(view.context).load(uri).dontAnimate().apply(RequestOptions.bitmapTransform(CircleCrop())).placeholder(placeholder).error(placeholder).into(view)
                    }
                    StringDecoder.decode("", "")
                }
                // The file-path branch has already started its own requests, so it skips the
                // shared placeholder step below.
                return
            } else {
                builder = Glide.with(view.context).load(uri)
            }
        } else {
            val requestManager = Glide.with(view.context)
            StringDecoder.decode("", "")
            // Same lookup as the sport branch, against the food icon list, falling back to the
            // default food drawable.
            val iterator = (IconSelectFragment.foodIcons.value as ArrayList<*>).iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if ((next as Pair<*, *>).first == uri) {
                    icon = next
                    break
                }
            }
            val first = icon as Pair<*, *>?
            builder = requestManager.load(if (first != null) (first.second as Number).toInt() else R.drawable.vector_ic_calorie_default_food)
        }
        request = builder.dontAnimate()
    }
    // The placeholder drawable also serves as the error image for every request that reaches this
    // point.
    request
        .placeholder(placeholder)
        .error(placeholder)
        .into(view)
}

/**
 * Leaves the current adapter in place when either argument is null.
 */
fun setRecyclerAdapter(view: BindableRecyclerView?, adapter: SingleTypeAdapter<*>?) {
    if (view != null && adapter != null) {
        view.adapter = adapter
    }
}

fun setProgressValue(bar: CalCounterProgressBar, value: Float) {
    bar.floatProgress = value
}

/**
 * Each call adds another watcher, so binding the same field twice attaches two.
 */
fun bindTextWatcher(text: EditText) {
    text.addTextChangedListener(InputTextWatcher(text))
}

/**
 * Expects the view to have layout params already; h is truncated toward zero, so 48.9 becomes 48
 * pixels, and the params are assigned back so the view lays itself out again.
 */
fun setViewHeight(view: View, h: Float) {
    val layoutParams = view.layoutParams
    layoutParams.height = h.toInt()
    view.layoutParams = layoutParams
}

fun setTextResource(view: AppCompatTextView, resId: Int) {
    // A resource id of 0 means none and leaves the current text unchanged.
    if (resId == 0) {
        return
    }
    view.text = view.resources.getString(resId)
}
