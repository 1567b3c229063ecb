package helper

import android.content.Context

/**
 * Called by FoodSearchActivity when its pager's data changes, before the tabs are built. Nothing in the
 * project shows what it prepares, so the tabs are built as they are.
 */
object ContextHelper {
    @JvmStatic
    fun prepare(context: Context) {
    }
}
