/*
 * Forwards the start of a swipe-open on one row to the list's getOnSwipeOpened callback, passing
 * the view, the row's current adapter position and the item stored at the index captured at
 * construction. Every other swipe event is ignored.
 */
package app.velsavan;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

public final class SwipeSelectListener implements SwipeLayout.SwipeListener {
    public final FoodEntryList owner;
    public final RecyclerView.ViewHolder holder;
    /**
     * Index into getItems fixed at construction; it is not updated if rows later move, so it can
     * differ from the live position.
     */
    public final int position;

    @Override
    public final void onStartOpen(SwipeLayout view) {
        if (view == null) return;
        FoodEntryList list = owner;
        kotlin.jvm.functions.Function3 callback = list.getOnSwipeOpened();
        if (callback == null) return;
        
        RecyclerView.ViewHolder vh = holder;
        int pos = vh != null ? vh.getBindingAdapterPosition() : -1;
        
        callback.invoke(view, pos, list.getItems().get(position));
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

    public SwipeSelectListener(FoodEntryList owner, RecyclerView.ViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }
}
