package app.fragment.errors;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Reports an attempt to add a {@link Fragment} to a container
 * through a {@code <fragment>} tag.
 */
public final class FragmentContainerException extends FragmentException {
    // The container we're trying to add to
    public final ViewGroup container;

    /**
     * Keeps the target container for handlers. The message names both the fragment and the
     * container.
     */
    public FragmentContainerException(@NonNull Fragment fragment,
            @NonNull ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment "
                + fragment + " to container " + container);
        this.container = container;
    }
}
