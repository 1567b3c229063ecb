package app.tasks

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.appcompat.widget.AppCompatImageView
import app.binding.BannerItemBinding
import app.velsavan.BannerAdapter
import androidx.sqlite.db.SupportSQLiteQuery
import pc.v_2
import pc.z_2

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
                val this_ = first as z_2<Any?, v_2.a_2>
                val callback = third as v_2.a_2
                this_.e.b(second, callback)
            }
            else -> {
                val this_ = first as BannerAdapter
                val it = second as BannerItemBinding
                val onBannerWidthCalculated = third as (() -> Any?)?
                val context = it.rootLayout.context
                uf.a_2.m("", "")
                this_.widthThresholdA = context.resources.displayMetrics.widthPixels
                val image: AppCompatImageView = it.bannerImage
                this_.widthThresholdB = image.drawable.intrinsicWidth
                this_.widthThresholdC = image.measuredWidth
                onBannerWidthCalculated?.invoke()
            }
        }
    }
}
