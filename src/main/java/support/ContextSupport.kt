package support

import android.content.Context

/**
 * Called by FoodSearchActivity beside helper.ContextHelper when its pager's data changes. Nothing in the
 * project shows what it prepares, so the tabs are built as they are.
 */
object ContextSupport {
    @JvmStatic
    fun prepare(context: Context) {
    }
}
