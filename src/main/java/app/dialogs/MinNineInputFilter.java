/*
 * Lets an edit through (null) only when the resulting text is empty or a number below 9; anything
 * else, unparsable text included, is dropped (empty string).
 */
package app.dialogs;

import android.text.InputFilter;
import android.text.Spanned;

public final class MinNineInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // dest 8 plus typed 5 gives 85, which is rejected.
        String s = "" + dest.subSequence(0, dstart) + source + dest.subSequence(dend, dest.length());
        if (s.length() == 0) return null;
        try {
            if (Double.parseDouble(s) < 9.0) {
                return null;
            }
        } catch (NumberFormatException e) {
            // Ignore
        }
        return "";
    }
}
