/*
 * Holds a title text and an icon for subclasses, also exposed under the cloudQuicklyPerformBackup
 * names. It also inflates the sign-with-google dialog layout.
 */
package app.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {

    public static final int layoutIndex;
    public final AppCompatTextView titleText;
    public final AppCompatImageView icon;
    /** The names SignWithGoogleDialog reads the same views by. */
    public final AppCompatImageView cloudQuicklyPerformBackupIcon;
    public final AppCompatTextView cloudQuicklyPerformBackupText;

    static {
        // This block is the only assignment, so layoutIndex is always 0.
        layoutIndex = 0;
    }

    /**
     * Each view is stored twice: icon and cloudQuicklyPerformBackupIcon are the same view, as are
     * titleText and cloudQuicklyPerformBackupText.
     */
    public TitleIconBinding(final Object bindingComponent, final View root, final AppCompatTextView titleText, final AppCompatImageView icon) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.icon = icon;
        this.cloudQuicklyPerformBackupIcon = icon;
        this.cloudQuicklyPerformBackupText = titleText;
    }

    /** Inflates dialog_sign_with_google, the layout this binding binds. */
    public static TitleIconBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the caller must attach the returned root
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_sign_with_google, null, false);
    }
}
