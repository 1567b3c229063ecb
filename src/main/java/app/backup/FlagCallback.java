package app.backup;

public interface FlagCallback {
    void onToggle(boolean z);
}
