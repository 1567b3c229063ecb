/*
 * Backs a RecyclerView with a list of items, inflating each row as a data-binding layout that the
 * subclass picks per view type through getLayoutId. Binding a row sets its item as a binding
 * variable, then calls the subclass's bind with the same item, holder and position, then applies
 * the bindings at once. setItems replaces the list without notifying the adapter.
 */
package app.observer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are data-binding layouts: a subclass names the layout of a view type and binds
 * one item into its binding.
 */
public abstract class SingleTypeAdapter<T> extends RecyclerView.Adapter<SingleTypeAdapter.Holder> {

    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // A null list becomes an empty one, so getItemCount gives 0 instead of throwing; any other
        // list is kept as given, so the caller's later changes show through.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract int getLayoutId(int viewType);

    public abstract void bind(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(viewType), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // 14 is the rows' data-binding variable id
        holder.binding.setVariable(14, items.get(position));
        bind(holder.binding, items.get(position), holder, position);
        // Applies the values now, so a reused row is not drawn for a frame with its previous
        // item's data.
        holder.binding.executePendingBindings();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
