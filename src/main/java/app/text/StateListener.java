package app.text;

import java.util.ArrayList;

/** Answer of a {@link PermissionRequest}: which permissions were granted, and which were denied. */
public interface StateListener {

    /** Some of the permissions were granted; {@code allGranted} when none was denied. */
    void onStateChanged(boolean allGranted);

    /** The permissions in {@code denied} were refused; {@code neverAskAgain} when the system will not ask again. */
    void onItemsChanged(ArrayList denied, boolean neverAskAgain);
}
