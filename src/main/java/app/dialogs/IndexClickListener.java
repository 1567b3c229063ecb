/*
 * Click listener whose behaviour is picked by a type fixed at construction; type 0 leaves the
 * click unhandled.
 */
package app.dialogs;

import android.view.View;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity;

// Click listener for dialog actions
public final class IndexClickListener implements View.OnClickListener {
    /**
     * Switch key for onClick; every value other than 0 takes the default branch.
     */
    public final int type;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // No-op for case 0
                break;
            default:
                MainActivity.Launcher launcher = MainActivity.Launcher;
                break;
        }
    }

    public IndexClickListener(int type) {
        this.type = type;
    }
}
