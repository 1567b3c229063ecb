package app.dispatch;

/** Hands the token of the activity being relaunched to its lifecycle callback (SwitchRunnable kind 0). */
final class ChartRenderer implements Runnable {
    private final RecreateCompat.Callback callback;
    private final Object token;

    ChartRenderer(RecreateCompat.Callback callback, Object token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        callback.token = token;
    }
}
