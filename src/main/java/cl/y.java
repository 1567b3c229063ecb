package cl;

// Applies the delegate to every element of an Iterable.
public final class y extends a0_2 {
    public final a0_2 a;

    public y(a0_2 delegate) {
        this.a = delegate;
    }

    @Override
    public final void a(c0_2 target, Object value) {
        Iterable iterable = (Iterable) value;
        // A null Iterable is skipped; elements reach the delegate in iteration order.
        if (iterable != null) {
            for (Object next : iterable) {
                this.a.a(target, next);
            }
        }
    }
}
