package app.dailysummary

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.HomeDailyFragment

/** A card of the home day summary: its view, the day fragment it sits in, the card's state and its binding. */
open class BaseViewHolder<T, B : ViewDataBinding>(
    view: View,
    val fragment: HomeDailyFragment,
    var item: T,
    val binding: B,
) : RecyclerView.ViewHolder(view) {

    /** The activity the card's fragment is in, while it is attached. */
    val activity: FragmentActivity?
        get() = fragment.activity
}
