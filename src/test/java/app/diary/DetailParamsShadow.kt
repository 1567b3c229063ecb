package app.diary

import android.content.Intent
import android.os.Bundle
import java.io.Serializable
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowIntent

/**
 * The food detail's launcher puts its params and its query under two hidden keys, which are both "" here, so
 * the query would replace the params: this keeps the last params handed on, and the extra as the platform puts it.
 */
@Implements(Intent::class)
class DetailParamsShadow : ShadowIntent() {
    @RealObject
    lateinit var real: Intent

    @Implementation
    fun putExtra(name: String?, value: Serializable?): Intent {
        if (value is FoodDetailActivity.FoodDetailParams) last = value
        return real.putExtras(Bundle().apply { putSerializable(name, value) })
    }

    companion object {
        var last: FoodDetailActivity.FoodDetailParams? = null
    }
}
