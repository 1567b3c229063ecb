/*
 * Signals an attempt to set retain instance on a fragment, passing the fragment and a message
 * naming it to FragmentException.
 */
package app.fragment.errors;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends FragmentException {
    public RetainInstanceException(@NonNull Fragment fragment) {
        super(fragment, "Attempting to set retain instance for fragment " + fragment);
    }
}
