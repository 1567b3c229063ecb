package app.velsavan;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

public final class SwipeSelectListener implements SwipeLayout.SwipeListener {
    public final FoodEntryList owner;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    @Override
    public final void d(SwipeLayout view) {
        if (view == null) return;
        FoodEntryList list = owner;
        kotlin.jvm.functions.Function3 callback = list.swipeCallback;
        if (callback == null) return;
        
        RecyclerView.ViewHolder vh = holder;
        int pos = vh != null ? vh.c() : -1;
        
        callback.invoke(view, pos, list.getItem(position));
    }

    @Override
    public final void a() {}

    @Override
    public final void b() {}

    @Override
    public final void c() {}

    @Override
    public final void e() {}

    @Override
    public final void f() {}

    public SwipeSelectListener(FoodEntryList owner, RecyclerView.ViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }
}
