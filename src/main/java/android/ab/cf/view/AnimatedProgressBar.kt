package android.ab.cf.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The loading bar of the permission guide page (AppGuideActivity): a horizontal progress bar. */
class AnimatedProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
