package results

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity

/**
 * The camera's answer on the create food (4) and create sport (5) screens: the photo was written to the view
 * model's photo path, which then becomes the entry's icon.
 */
class ResultHandler(private val activity: Any, private val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        when (kind) {
            4 -> {
                val viewModel = (activity as CreateModifyFoodActivity).viewModel ?: return
                viewModel.getPhotoPath()?.let { viewModel.setTitle(it) }
            }
            else -> {
                val viewModel = (activity as CreateSportActivity).viewModel ?: return
                viewModel.getPhotoUri()?.let { viewModel.foodName.value = it }
            }
        }
    }
}
