package app.dialogs;

// Callback for a selected index
public interface IndexCallback {
    void onIndexSelected(int index);
}
