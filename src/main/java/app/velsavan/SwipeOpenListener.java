package app.velsavan;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

public final class SwipeOpenListener implements SwipeLayout.SwipeListener {
    public final SwipeableListAdapter owner;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void d(SwipeLayout view) {
        if (view == null) return;
        kotlin.jvm.functions.Function2 callback = owner.swipeCallback;
        if (callback == null) return;
        
        RecyclerView.ViewHolder vh = holder;
        int position = vh != null ? vh.c() : -1;
        
        callback.invoke(view, position);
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

    public SwipeOpenListener(SwipeableListAdapter owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
