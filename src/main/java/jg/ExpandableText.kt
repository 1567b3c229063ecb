package jg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.click.ClickRouter

/** A text with a "more" button under it; the button (ClickRouter kind 4) shows the whole text and hides itself. */
class ExpandableText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val contentText: Lazy<TextView> = lazy { TextView(context) }

    val moreButton: Lazy<View> = lazy { TextView(context) }

    /** The same views under the names app/ui/callback/DispatchingClickListener (kind 5) reads. */
    fun contentText(): TextView = contentText.value

    val expandButton: Lazy<View> get() = moreButton

    init {
        orientation = VERTICAL
        addView(contentText.value)
        addView(moreButton.value)
        moreButton.value.setOnClickListener(ClickRouter(this, 4))
    }
}
