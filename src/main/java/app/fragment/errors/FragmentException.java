package app.fragment.errors;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * A fragment misuse found by strict mode; the message names the fragment and what was done.
 */
public abstract class FragmentException extends Violation {
    public FragmentException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
