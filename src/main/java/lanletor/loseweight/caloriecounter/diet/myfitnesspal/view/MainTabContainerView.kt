package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The bottom bar of the main screen that holds the tabs. */
class MainTabContainerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
