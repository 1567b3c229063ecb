/*
 * Builds a new reminder RemoteViews from a single layout on each call and returns it as Any.
 * Unlike buildNotification, title goes to tv_title and hint to tv_hint. The hint line is hidden
 * when the hint is null or empty.
 */
package app.prefs

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class ReminderViewsProvider(
    private val context: Context,
    private val title: String?,
    private val hint: String?
) : () -> Any {
    override fun invoke(): Any = RemoteViews(context.packageName, R.layout.layout_notification_reminder).apply {
        setTextViewText(R.id.tv_title, title)
        setTextViewText(R.id.tv_hint, hint)
        setViewVisibility(
            R.id.tv_hint,
            if (TextUtils.isEmpty(hint)) View.GONE else View.VISIBLE
        )
    }
}
