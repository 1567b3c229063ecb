/*
 * Puts a calorie count into the your_body_requires_j_calorie template and shows the result in
 * panel two's title. The digits are made bold and given the black_222222 color.
 */
package app.dashboard

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

internal class BoldNumberSetter(
    private val context: Context,
    private val holder: DashboardViewHolder
) : ((Int) -> Unit) {
    override fun invoke(calories: Int) {
        val number = calories.toString()
        val baseString = context.getString(R.string.your_body_requires_j_calorie)
        val fullText = baseString.format(
            number
        )
        // The span covers the first occurrence of the digits in the formatted text; e.g. 1850
        // gives number "1850" and endIndex = startIndex + 4.
        val startIndex = fullText.indexOf(number)
        val endIndex = startIndex + number.length
        val textView = holder.binding.panelTwo.tvTitle
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val color = context.getColor(R.color.black_222222)
        TextViewUtils.setForegroundColor(spannable, color, startIndex, endIndex)
        textView.text = spannable
    }
}
