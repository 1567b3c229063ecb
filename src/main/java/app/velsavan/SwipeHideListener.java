/*
 * Forwards the start of a swipe-open on one row to the adapter's getOnSwipeCloseRequest callback,
 * with the row's current position; every other swipe event is ignored.
 */
package app.velsavan;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

public final class SwipeHideListener implements SwipeLayout.SwipeListener {
    public final SearchResultAdapter owner;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onStartOpen(SwipeLayout view) {
        if (view == null) return;
        // Read on each event, so a callback set or cleared later is honoured; null means nothing
        // is sent.
        kotlin.jvm.functions.Function2 callback = owner.getOnSwipeCloseRequest();
        if (callback == null) return;
        
        RecyclerView.ViewHolder vh = holder;
        // getBindingAdapterPosition can itself give -1 (RecyclerView.NO_POSITION) when the row has
        // no current position, so -1 covers both cases.
        int position = vh != null ? vh.getBindingAdapterPosition() : -1;
        
        callback.invoke(view, position);
    }

    @Override
    public final void onOpen(SwipeLayout view) {}

    @Override
    public final void onStartClose(SwipeLayout view) {}

    @Override
    public final void onClose(SwipeLayout view) {}

    @Override
    public final void onUpdate(SwipeLayout view, int leftOffset, int topOffset) {}

    @Override
    public final void onHandRelease(SwipeLayout view, float xVelocity, float yVelocity) {}

    public SwipeHideListener(SearchResultAdapter owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
