/*
 * Value holding a copied item list, a capacity and a closed flag. Equality and hashing use only
 * the items and the closed flag.
 */
package app.data;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items;
    public final int capacity;
    public final boolean closed;

    @Override
     public final boolean equals(Object obj) {
        if (!(obj instanceof ItemList)) return false;
        ItemList queue = (ItemList) obj;
        // capacity is ignored, so two lists with the same items but different capacities are
        // equal.
        return this.items.equals(queue.items) && this.closed == queue.closed;
    }

    public ItemList(int capacity, ArrayList list) {
         // The list is copied, so later changes to the caller's list do not affect this one. A
         // null list throws NullPointerException.
         this.items = new ArrayList(list);
        this.capacity = capacity;
        this.closed = false;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.closed).hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
