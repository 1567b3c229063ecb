/*
 * Runs one of several jobs chosen by `kind` with up to three arguments. Kind 1 passes `second` and
 * `third` to a `StorageTaskListeners` raise handler, which with `CallbackAdapter` unregisters the
 * task and calls its completion listener. Any other kind records the screen width and an icon's
 * drawable and measured widths on a `BannerAdapter`, then calls an optional callback.
 */
package app.tasks

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.appcompat.widget.AppCompatImageView
import app.binding.BannerItemBinding
import app.velsavan.BannerAdapter
import androidx.sqlite.db.SupportSQLiteQuery

class TripleArgRunnable(val kind: Int, val first: Any, val second: Any, val third: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val manager = first as SupportSQLiteDatabase
                val query = second as SupportSQLiteQuery
                val program = third as SupportSQLiteProgram
                query.sql
                throw NullPointerException()
            }
            1 -> {
                val this_ = first as StorageTaskListeners<Any?, Any?>
                val callback = third
                // second is passed as the first raise argument and third as the second.
                this_.onRaise.raise(second, callback)
            }
            else -> {
                val this_ = first as BannerAdapter
                val it = second as BannerItemBinding
                val onBannerWidthCalculated = third as (() -> Any?)?
                val context = it.root.context
                uf.a_2.m("", "")
                this_.widthThresholdA = context.resources.displayMetrics.widthPixels
                val image: AppCompatImageView = it.iconView
                // measuredWidth is zero until the image has been measured, so these values mean
                // something only after layout.
                this_.widthThresholdB = image.drawable.intrinsicWidth
                this_.widthThresholdC = image.measuredWidth
                // The callback runs after all three widths are stored, so it can read them; a null
                // callback is skipped.
                onBannerWidthCalculated?.invoke()
            }
        }
    }
}
