/*
 * Hands each element of an array of any component type to the delegate in index order, with the
 * same target; Array.get boxes primitive elements, and a null array does nothing.
 */
package cl;

import java.lang.reflect.Array;

// Applies the delegate to every element of an array.
public final class z_2 extends a0_2<Object> {
    public final a0_2 a;

    public z_2(a0_2 delegate) {
        this.a = delegate;
    }

    @Override
    public final void a(c0_2 target, Object value) {
        if (value == null) {
            return;
        }
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            this.a.a(target, Array.get(value, i));
        }
    }
}
