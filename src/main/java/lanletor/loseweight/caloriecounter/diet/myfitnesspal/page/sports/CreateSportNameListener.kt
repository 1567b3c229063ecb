/*
 * Takes the key chosen in the icon picker and writes it into the activity's foodName LiveData.
 * With no view model nothing is stored, yet the picker is still dismissed.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports

import android.text.TextUtils
import app.dialogs.IconPickerFragment
import strings.StringDecoder

/** Stores a non-empty picked key and closes the picker. */
class CreateSportNameListener(private val activity: CreateSportActivity,
    private val picker: IconPickerFragment
) : (String) -> Unit {

    override operator fun invoke(key: String) {
        activity.viewModel?.let { viewmodel ->
            StringDecoder.decode("", "")
            if (!TextUtils.isEmpty(key)) {
                viewmodel.foodName.value = key
            }
        }
        picker.dismissSafely()
    }
}
