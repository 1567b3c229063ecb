/*
 * Shows a water entry on panel three. entry.goal is formatted through WaterHistoryRepository, and
 * the result goes into actionView. The entry is stored on the holder, and valueView gets a
 * sentence built from string resources. The metric sentence adds the this_is_1 part and ends with
 * a period. The imperial sentence also adds the ounce part. In each sentence the water value and
 * the inserted unit words are bold and colored color_257CFE. Any exception is caught and printed,
 * so views assigned before the failure keep their new values.
 */
package app.dashboard

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import app.model.ui.UnitSystem
import app.prefs.AppSettings
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository.WaterDataVo

internal class WaterTextSetter(
    private val context: Context,
    private val holder: DashboardViewHolder
) : Function1<WaterDataVo, Unit> {
    override fun invoke(entry: WaterDataVo) {
        try {
            WaterHistoryRepository.getInstance(context)
            // The amount shown is entry.goal converted to its string form before formatting.
            val waterAmount = entry.goal.toString()
            val formatted = WaterHistoryRepository.formatWaterText(
                context,
                waterAmount
            )
            // Stored before the sentence is built, so the holder keeps this entry even if a later
            // step throws.
            holder.waterEntry = entry
            val fourPanelBinding = holder.binding
            fourPanelBinding.panelThree.actionView.text = formatted
            // A unitIndex equal to the METRIC id selects the metric sentence; any other index
            // selects the imperial one.
            val unitSystem = if (AppSettings.getInstance(context)
                    .unitIndex == UnitSystem.METRIC.id
            ) UnitSystem.METRIC else UnitSystem.IMPERIAL
            val isMetric = unitSystem == UnitSystem.METRIC

            if (isMetric) {
                val waterString = context.getString(
                    R.string.you_currently_have_a_total_of_water,
                    formatted
                )
                val mlString = context.getString(R.string.this_is_1)
                // mlString is inserted into R.string.ml, and the spans below cover only mlString,
                // not the whole ml phrase.
                val litersString = context.getString(R.string.ml, mlString)
                val fullText = "$waterString $litersString."

                fourPanelBinding.panelThree.valueView.apply {
                    val spannable = SpannableString(fullText)
                    // Each span starts at the first occurrence of its piece in fullText. If a
                    // piece is absent, indexOf gives -1, setSpan throws, and the catch leaves
                    // valueView unchanged.
                    val waterIndex = fullText.indexOf(formatted)
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        waterIndex, waterIndex + formatted.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    TextViewUtils.setForegroundColor(
                        spannable,
                        this@WaterTextSetter.context.getColor(R.color.color_257CFE),
                        fullText.indexOf(formatted),
                        fullText.indexOf(formatted) + formatted.length
                    )
                    // Bold and color spans on mlString mark the inserted text inside the ml
                    // phrase.
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        fullText.indexOf(mlString),
                        fullText.indexOf(mlString) + mlString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    TextViewUtils.setForegroundColor(
                        spannable,
                        this@WaterTextSetter.context.getColor(R.color.color_257CFE),
                        fullText.indexOf(mlString),
                        fullText.indexOf(mlString) + mlString.length
                    )
                    text = spannable
                }
            } else {
                val rawWaterText = context.getString(
                    R.string.you_currently_have_a_total_of_water,
                    formatted
                )

                val mlText = context.getString(R.string.this_is_1)
                val mlFullText = context.getString(R.string.ml, mlText)

                val ozText = context.getString(R.string.ounce)
                // The ounce text is inserted into R.string.oz, the same way mlText goes into
                // R.string.ml.
                val ozFullText = context.getString(R.string.oz, ozText)

                // The three parts are joined with spaces and, unlike the metric sentence, no
                // trailing period.
                val fullText = "$rawWaterText $mlFullText $ozFullText"

                fourPanelBinding.panelThree.valueView.apply {
                    val spannable = SpannableString(fullText)
                    val waterIndex = fullText.indexOf(formatted)
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        waterIndex, waterIndex + formatted.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    TextViewUtils.setForegroundColor(
                        spannable,
                        this@WaterTextSetter.context.getColor(R.color.color_257CFE),
                        fullText.indexOf(formatted),
                        fullText.indexOf(formatted) + formatted.length
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        fullText.indexOf(mlText),
                        fullText.indexOf(mlText) + mlText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    TextViewUtils.setForegroundColor(
                        spannable,
                        this@WaterTextSetter.context.getColor(R.color.color_257CFE),
                        fullText.indexOf(mlText),
                        fullText.indexOf(mlText) + mlText.length
                    )

                    // The third pair of spans marks the ounce text, which only the imperial
                    // sentence contains.
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        fullText.indexOf(ozText),
                        fullText.indexOf(ozText) + ozText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    TextViewUtils.setForegroundColor(
                        spannable,
                        this@WaterTextSetter.context.getColor(R.color.color_257CFE),
                        fullText.indexOf(ozText),
                        fullText.indexOf(ozText) + ozText.length
                    )

                    text = spannable
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
