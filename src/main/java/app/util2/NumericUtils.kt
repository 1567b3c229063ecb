/*
 * Numeric helpers: a percentage rounded to two decimals, and a minute count shown as hours with
 * one decimal and trailing zeros stripped, so 90 gives "1.5".
 */
package app.util2

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode

object NumericUtils {
    val progressSteps = arrayOf<Int>(50, 100, 200, 300, 500)

    val timeSteps = arrayOf<Int>(1, 3, 6, 10, 16)

    fun percent(part: Int, total: Int): Float {
        if (part == 0) {
            return 0f
        }

        // A part of 0 returns early. A total of 0 with a nonzero part gives infinity, which
        // BigDecimal rejects, so the catch returns 0. As an example, 1 of 3 gives 33.33.
        val per = part.toFloat() * 100 / total.toFloat()

        return try {
            val num = BigDecimal(per.toDouble())
            num
                .setScale(2, RoundingMode.HALF_UP).toDouble().toFloat()

        } catch (e: Exception) {
            0f
        }

    }

    fun formatHours(context: Context, hours: Int): String {
        return BigDecimal(
            (hours.toFloat() * 1f / 60f).toString()
        )
            .setScale(1, RoundingMode.HALF_UP)
            .stripTrailingZeros()
            .toString()
    }
}
