/*
 * Holds the debug panel's controls: two switches, twelve buttons, three edit texts and one text
 * view, each passed to the constructor in field order and stored once. It passes zero local fields
 * and declares no variables, so it binds no data. This class attaches no listeners and reads no
 * input itself.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SwitchButton;

public abstract class DebugPanelBindingBase extends ViewDataBinding {
    /**
     * An androidx SwitchCompat, a different class from the app's own SwitchButton below.
     */
    public final SwitchCompat awsOnlySwitch;

    public final Button btnAddStepWithData;

    public final Button btnGenerateStepData;

    public final Button btnLoadActivityFullAd;

    public final Button btnLoadAllFullAdExceptSplash;

    public final Button btnLoadFoodFullAd;

    public final Button btnShowAllNotificationContent;

    public final Button btnShowBreakfastNotification;

    public final Button btnShowDinnerNotification;

    public final Button btnShowLunchNotification;

    public final Button btnShowTypeDialog;

    public final Button btnShowWaterNotification;

    public final Button btnSkipGuide;

    /**
     * Plain EditTexts: this class neither reads nor parses their text, so handling empty or
     * non-numeric input is up to the code that reads these fields.
     */
    public final EditText etDialogType;

    public final EditText etStepcount;

    public final EditText etTimestamp;

    public final TextView notificationTextTv;

    /**
     * The app's own SwitchButton view, from its view package.
     */
    public final SwitchButton sbDebugStep;

    /**
     * Eighteen views in a fixed order; several share a type, so swapping two Buttons would compile
     * but store each one under the other's name.
     */
    public DebugPanelBindingBase(Object bindingComponent, View root,
            SwitchCompat awsOnlySwitch,
            Button btnAddStepWithData,
            Button btnGenerateStepData,
            Button btnLoadActivityFullAd,
            Button btnLoadAllFullAdExceptSplash,
            Button btnLoadFoodFullAd,
            Button btnShowAllNotificationContent,
            Button btnShowBreakfastNotification,
            Button btnShowDinnerNotification,
            Button btnShowLunchNotification,
            Button btnShowTypeDialog,
            Button btnShowWaterNotification,
            Button btnSkipGuide,
            EditText etDialogType,
            EditText etStepcount,
            EditText etTimestamp,
            TextView notificationTextTv,
            SwitchButton sbDebugStep) {
        // Zero local fields: nothing in the panel is observed for change.
        super(bindingComponent, root, 0);
        this.awsOnlySwitch = awsOnlySwitch;
        this.btnAddStepWithData = btnAddStepWithData;
        this.btnGenerateStepData = btnGenerateStepData;
        this.btnLoadActivityFullAd = btnLoadActivityFullAd;
        this.btnLoadAllFullAdExceptSplash = btnLoadAllFullAdExceptSplash;
        this.btnLoadFoodFullAd = btnLoadFoodFullAd;
        this.btnShowAllNotificationContent = btnShowAllNotificationContent;
        this.btnShowBreakfastNotification = btnShowBreakfastNotification;
        this.btnShowDinnerNotification = btnShowDinnerNotification;
        this.btnShowLunchNotification = btnShowLunchNotification;
        this.btnShowTypeDialog = btnShowTypeDialog;
        this.btnShowWaterNotification = btnShowWaterNotification;
        this.btnSkipGuide = btnSkipGuide;
        this.etDialogType = etDialogType;
        this.etStepcount = etStepcount;
        this.etTimestamp = etTimestamp;
        this.notificationTextTv = notificationTextTv;
        this.sbDebugStep = sbDebugStep;
    }
}
