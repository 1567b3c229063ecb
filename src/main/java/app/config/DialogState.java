package app.config;

/**
 * What a list shows in place of its rows (empty, no data, failed): an icon, a message, a
 * background colour, and whether the second (retry) control shows.
 */
public class DialogState {
    public int iconRes;
    public String text;
    public int color;
    public boolean showSecond;

    public void setMessage(String message) {
        this.text = message;
    }

    public int getBackgroundColor() {
        return color;
    }

    public void setBackgroundColor(int color) {
        this.color = color;
    }

    public boolean getRetryable() {
        return showSecond;
    }

    public void setRetryable(boolean retryable) {
        this.showSecond = retryable;
    }
}
