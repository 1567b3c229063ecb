package app.state;

/**
 * The iterator states are kept as numbers 1..4 (ready, not ready, done, failed);
 * this gives the position of each in that order.
 */
public final class StateOrdinals {

    private StateOrdinals() {
    }

    public static int ordinalOf(int state) {
        return state - 1;
    }
}
