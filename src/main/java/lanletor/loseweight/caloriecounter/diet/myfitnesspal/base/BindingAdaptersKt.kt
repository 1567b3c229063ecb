@file:JvmName("BindingAdaptersKt")

package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base

import a4.u_2
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dialogs.IconSelectFragment
import app.drawablecodec.DrawableEncoder
import app.gifcodec.GifDrawableEncoder
import app.imagecodec.CodecOptions
import app.imagecodec.CodecRegistrar
import app.observer.BitmapImageTarget
import app.observer.InputTextWatcher
import app.observer.SingleTypeAdapter
import app.photosync.FileUploadTask
import app.streamcodec.InputStreamEncoder
import app.streamcodec.OptionalStreamEncoder
import strings.StringDecoder
import app.util2.AppUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.l_2
import com.bumptech.glide.m_2
import d4.n
import d4.z_2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalCounterProgressBar
import java.io.File
import java.io.InputStream
import java.util.ArrayList
import m4.f_2
import u3.g_2

fun loadImage(view: AppCompatImageView, uri: String?, placeholder: Int) {
    val uri = uri ?: ""
    val prefixedUri = StringDecoder.decode("", "") + uri
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    c_2.g(view).m(m_2.b(view))
    val request: l_2<*>
    if (uri.startsWith(StringDecoder.decode("", ""))) {
        val context = view.context
        val registrar = CodecRegistrar.getInstance()
        val applicationContext = context.applicationContext
        // Registers the custom encoders and decoders with Glide once
        if (registrar.glide == null || registrar.registry == null) {
            registrar.glide = c_2.b(applicationContext)
            registrar.registry = registrar.glide.k
            registrar.resources = applicationContext.resources
            if (registrar.bitmapDecoder == null) {
                registrar.registry.h(Drawable::class.java, DrawableEncoder(0))
                registrar.registry.h(h4.c_2::class.java, GifDrawableEncoder())
                val registry = registrar.registry
                val streamEncoder = InputStreamEncoder(registrar.glide.l)
                val encoderRegistry = registry.b
                synchronized(encoderRegistry) {
                    encoderRegistry.a.add(0, l4.a_2.a_3(InputStream::class.java, streamEncoder))
                }
                val resources = applicationContext.resources
                val glide = registrar.glide
                val downsampler = n(registrar.registry.f(), resources.displayMetrics, glide.h, glide.l)
                registrar.bitmapDecoder = z_2(downsampler, registrar.glide.l)
            }
            if (registrar.gifDecoder == null) {
                val glide = registrar.glide
                val byteBufferGifDecoder = h4.a_2(applicationContext, registrar.registry.f(), glide.h, glide.l)
                registrar.gifDecoder = h4.j_2(registrar.registry.f(), byteBufferGifDecoder, registrar.glide.l)
            }
            val arrayPool = registrar.glide.l
            registrar.streamEncoder = OptionalStreamEncoder(arrayPool)
            CodecOptions.encoderOption = g_2.a(u_2(arrayPool), "com.dj.FLAG_OF_ENCODER_OPTION")
        }
        val builder = c_2.c(context).f(context).n(a4.g_2(uri))
        val options = builder.x
        if (options != null) {
            options.b.put(CodecOptions.flagOption, true)
            if (CodecRegistrar.getInstance().streamEncoder != null) {
                options.b.put(CodecOptions.encoderOption, CodecRegistrar.getInstance().streamEncoder)
            }
        }
        request = builder.f().A_2(f_2.z(d4.k_2()))
    } else {
        val startsWithFoodKey = uri.startsWith(IconSelectFragment.iconKeys.primaryKey())
        var icon: Any? = null
        val builder: l_2<*>
        if (!startsWithFoodKey) {
            if (uri.startsWith(IconSelectFragment.iconKeys.secondaryKey())) {
                val requestManager = c_2.f(view.context)
                StringDecoder.decode("", "")
                val iterator = (IconSelectFragment.sportIcons.value as ArrayList<*>).iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if ((next as Pair<*, *>).first == uri) {
                        icon = next
                        break
                    }
                }
                val first = icon as Pair<*, *>?
                builder = requestManager.p(if (first != null) (first.second as Number).toInt() else R.drawable.vector_ic_calorie_default_sport)
            } else if (uri.length > 0 && AppUtils.Helpers.isValidEmail(uri)) {
                if (uri != null) {
                    val file = File(uri.replace(StringDecoder.decode("", ""), ""))
                    val activity = view.context as? Activity
                    val finishing = activity != null && activity.isFinishing
                    if (!file.exists() || finishing) {
                        // The local copy is missing, so the image is fetched by the user id
                        var userId = ""
                        val separatorIndex = uri.lastIndexOf(StringDecoder.decode("", ""))
                        if (separatorIndex != -1) {
                            userId = uri.substring(separatorIndex + 1)
                        }
                        if (userId.isNotEmpty()) {
                            c_2.f(view.context).k().H(FileUploadTask.StoragePaths.userRef(userId)).f().A_2(f_2.z(d4.k_2())).p(placeholder).h(placeholder).D(view)
                            val bitmapRequest = c_2.f(view.context).k().H(FileUploadTask.StoragePaths.userRef(userId))
                            bitmapRequest.E(BitmapImageTarget(file, view), bitmapRequest)
                            return
                        }
                        if (finishing) {
                            return
                        }
                        c_2.f(view.context).q(uri).A_2(f_2.z(d4.k_2())).p(placeholder).h(placeholder).D(view)
                    } else {
                        c_2.f(view.context).q(uri).f().A_2(f_2.z(d4.k_2())).p(placeholder).h(placeholder).D(view)
                    }
                    StringDecoder.decode("", "")
                }
                return
            } else {
                builder = c_2.f(view.context).q(uri)
            }
        } else {
            val requestManager = c_2.f(view.context)
            StringDecoder.decode("", "")
            val iterator = (IconSelectFragment.foodIcons.value as ArrayList<*>).iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if ((next as Pair<*, *>).first == uri) {
                    icon = next
                    break
                }
            }
            val first = icon as Pair<*, *>?
            builder = requestManager.p(if (first != null) (first.second as Number).toInt() else R.drawable.vector_ic_calorie_default_food)
        }
        request = builder.f()
    }
    request
        .p(placeholder)
        .h(placeholder)
        .D(view)
}

fun setRecyclerAdapter(view: BindableRecyclerView?, adapter: SingleTypeAdapter<*>?) {
    if (view != null && adapter != null) {
        view.adapter = adapter
    }
}

fun setProgressValue(bar: CalCounterProgressBar, value: Float) {
    bar.floatProgress = value
}

fun bindTextWatcher(text: EditText) {
    text.addTextChangedListener(InputTextWatcher(text))
}

fun setViewHeight(view: View, h: Float) {
    val layoutParams = view.layoutParams
    layoutParams.height = h.toInt()
    view.layoutParams = layoutParams
}

fun setTextResource(view: AppCompatTextView, resId: Int) {
    if (resId == 0) {
        return
    }
    view.text = view.resources.getString(resId)
}
