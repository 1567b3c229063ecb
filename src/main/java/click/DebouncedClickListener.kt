package click

import android.os.SystemClock
import android.view.View

/** A click listener that lets one click through per [debounceTime] milliseconds and drops the ones between. */
abstract class DebouncedClickListener(private val debounceTime: Long) : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < debounceTime) return
        lastClickTime = now
        onDebouncedClick(v)
    }
}
