/*
 * Builds chart label text and the tick values for a chart's vertical scale. joinText concatenates
 * two strings in either order, and withAffix uses it to attach one of two decoded affixes before
 * or after the text. buildScaleValues is pure integer arithmetic with no shared state.
 */
package app.util2

import strings.StringDecoder

object ChartTextUtils {

    fun joinText(first: String, second: String, reversed: Boolean): String {
        return if (reversed) second + first else first + second
    }

    fun withAffix(text: String, useAlternate: Boolean, reversed: Boolean): String {
        val affix = if (useAlternate) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        return joinText(affix, text, reversed)
    }

    /** 生成四个刻度值（顶值向上取整到 5 的倍数），并去掉非正值。 */
    fun buildScaleValues(maxValue: Int): ArrayList<Int> {
        val remainderFive = maxValue % 5
        val top = (if (remainderFive > 0) 5 - remainderFive else 0) + maxValue
        val remainderTwenty = maxValue % 20
        var step = (maxValue + (if (remainderTwenty > 0) 20 - remainderTwenty else 0)) / 4
        // For example, maxValue 37 gives top 40 and step 10, which yields 40, 30, 20, 10. For
        // maxValue 0 the step grows to 5 and every value is non-positive, so the list comes back
        // empty.
        while (top - step * 3 <= 0 && step > 5) {
            step -= 5
        }
        var threeSteps: Int
        while (true) {
            threeSteps = 3 * step
            if (threeSteps > top / 2) {
                break
            }
            step += 5
        }
        val list = arrayListOf(top, top - step, top - step * 2, top - threeSteps)
        list.removeAll { it <= 0 }
        return list
    }
}
