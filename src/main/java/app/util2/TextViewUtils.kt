/*
 * Gathers stateless helpers for views, text spans, number formatting and storage, so each call
 * stands on its own. The view helpers cover focus, keyboard hiding, screen hit tests, gravity and
 * debounced clicks. Number helpers format with English symbols and HALF_UP rounding, and some
 * chain together: formatOneDecimal goes through roundFloat and then formatFloat, and
 * formatDecimalDigits goes through formatDecimal. The span helpers apply colour or a bold font
 * over a character range. The storage helper moves a named SharedPreferences file into
 * device-protected storage on newer API levels.
 */
package app.util2

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import click.DebouncedClickListener
import data.StepRecord
import app.dispatch.SwitchRunnable
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.log.LogUtils
import logging.Logger
import strings.StringDecoder
import app.time.LazyUtils

object TextViewUtils {

    /** 请求焦点；已有 Window focus 且已聚焦时立即投递任务，否则等待获得 Window focus。 */
    fun focusWhenAttached(text: EditText) {
        text.requestFocus()
        // With window focus already present, the runnable is posted only if requestFocus actually
        // took. Without window focus, a FocusWatcher is registered for window-focus changes
        // instead.
        if (text.hasWindowFocus()) {
            if (text.isFocused) {
                text.post(SwitchRunnable(text, 6))
            }
        } else {
            text.viewTreeObserver.addOnWindowFocusChangeListener(
                FocusWatcher(
                    text
                )
            )
        }
    }

    /** 判定当前设备厂商是否与约定值匹配（厂商为特定值时改用 Build.BRAND 比较）。 */
    fun isMatchingDeviceBrand(): Boolean {
        val targetBrand = StringDecoder.decode("", "")
        var manufacturer = Build.MANUFACTURER
        // When the manufacturer equals the decoded value, Build.BRAND is compared in its place. A
        // null value becomes an empty string before the lowercase, locale-independent comparison.
        if (StringDecoder.decode("", "") == manufacturer) {
            manufacturer = Build.BRAND
        }
        val deviceBrand = manufacturer?.lowercase(Locale.ENGLISH) ?: ""
        return TextUtils.equals(targetBrand, deviceBrand)
    }

    fun logMessage(
        message: String,
        prefix: String = StringDecoder.decode("", ""),
    ) {
        LogUtils.logCommon(message)
    }

    fun formatDecimal(decimal: Int, value: Double): String {
        val sb = StringBuilder()
        // A decimal of zero or less leaves the pattern as just "#". Otherwise one decoded piece is
        // appended, followed by one more piece per requested digit.
        if (decimal > 0) {
            sb.append(StringDecoder.decode("", ""))
            for (i in 0 until decimal) {
                sb.append(StringDecoder.decode("", ""))
            }
        }
        val df = DecimalFormat("#$sb", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value)
    }

    fun alignStart(textView: TextView, baseGravity: Int) {
        val isRtl = LocaleUtils.isSupportedLanguage(textView.context)
        // START follows layout direction, while LEFT stays fixed, so only a true result from
        // LocaleUtils mirrors the alignment.
        val gravity = baseGravity or if (isRtl) Gravity.START else Gravity.LEFT
        textView.gravity = gravity
    }

    fun Float.safeDivide(other: Float): Float {
        val a = this.toBigDecimal()
        val b = other.toBigDecimal()
        // Keeps five decimal places with HALF_UP rounding. A zero divisor makes BigDecimal.divide
        // throw ArithmeticException, and NaN or infinite operands fail in toBigDecimal.
        return a.divide(b, 5, java.math.RoundingMode.HALF_UP).toFloat()
    }

    @JvmStatic
    fun migrateSharedPreferences(context: Context, prefName: String): Context {
        Logger.log(StringDecoder.decode("", "") + prefName)
        // On API 24 and above, a context not already in device-protected storage gets the file
        // moved there. The device-protected context is returned even when the move reports
        // failure, which is only logged.
        val targetContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !context.isDeviceProtectedStorage) {
            val deviceProtectedContext = context.createDeviceProtectedStorageContext()
            if (!deviceProtectedContext.moveSharedPreferencesFrom(context, prefName)) {
                Logger.log(StringDecoder.decode("", "") + prefName)
                LogUtils.logCommon(StringDecoder.decode("", ""))
            }
            deviceProtectedContext
        } else {
            context
        }
        return targetContext
    }

    fun getCalendarMillis(chart: StepRecord): Long {
        val instance = LazyUtils.toCalendar(chart.day)
        return instance.timeInMillis
    }

    fun hideKeyboard(view: View) {
        try {
            // Any failure, such as a failed cast or a missing service, is caught and printed
            // rather than rethrown.
            val imm = view.context.getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isPointInView(v: View, x: Int, y: Int): Boolean {
        val bounds = Rect()
        val locations = IntArray(2)
        v.getDrawingRect(bounds)
        v.getLocationOnScreen(locations)
        // The drawing rect is in local coordinates, so it is shifted by the on-screen location to
        // compare against the screen x and y.
        bounds.offset(locations[0], locations[1])
        return bounds.contains(x, y)
    }

    fun String.parseFloatOrDefault(default: Float): Float {
        return try {
            // Empty or null-like empty text returns the default without parsing. An unparsable
            // string is caught and also returns the default.
            if (!TextUtils.isEmpty(this)) {
                this.toFloat()
            } else default
        } catch (e: Exception) {
            e.printStackTrace()
            default
        }
    }

    fun setForegroundColor(span: SpannableString, color: Int, start: Int, end: Int) {
        span.setSpan(
            ForegroundColorSpan(color),
            start, // 起始位置
            end, // 结束位置
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun setForegroundColorWhole(span: SpannableString, color: Int) {
        setForegroundColor(span, color, 0, span.length)
    }

    fun setBoldFont(span: SpannableString, start: Int, end: Int) {
        // Loads the bold font through the application instance. The non-null assertion throws if
        // the font cannot be resolved.
        val boldTypeface = ResourcesCompat.getFont(
            FastingApp.instance,
            R.font.outfit_bold
        )
        span.setSpan(
            TypefaceSpan(boldTypeface!!),
            start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun setOnDebouncedClickListener(
        view: View,
        debounceTime: Long,
        onClick: (View) -> Unit
    ) {
        view.setOnClickListener(object : DebouncedClickListener(debounceTime) {
            override fun onDebouncedClick(v: View) {
                onClick(v)
            }
        })
    }

    @JvmStatic
    fun setOnSafeClickListener(view: View, onClick: (View) -> Unit) {
        // Uses a fixed 800 ms debounce window for every view wired this way.
        setOnDebouncedClickListener(
            view = view,
            debounceTime = 800L,
            onClick = onClick
        )
    }

    fun roundFloat(value: Float, digit: Int): Float {
        // Widening to Double first means the scale applies to the float's exact binary value,
        // which can differ slightly from its printed form.
        return BigDecimal(value.toDouble()).setScale(digit, java.math.RoundingMode.HALF_UP).toFloat()
    }

    fun String.parseFloatStripped(): Float {
        val cleaned = this.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        return cleaned.toFloat()
    }

    fun formatFloat(number: Float, type: Int): String {
        when (type) {
            0 -> {
                // Each type picks its own decoded pattern with English symbols, and any other type
                // falls back to Float.toString.
                val df = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                val formattedStr = df.format(number)
                return formattedStr
            }

            1 -> {
                val df = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                val formattedStr = df.format(number)
                return formattedStr
            }

            2 -> {
                val df = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                val formattedStr = df.format(number)
                return formattedStr
            }

            else -> return number.toString()
        }
    }

    fun formatOneDecimal(value: Float): String {
        val intPart = value.toInt()
        // 取小数部分，保留1位
        val frac = roundFloat((value - intPart) * 10, 1).toInt() / 10f
        val fixed = intPart + frac
        return formatFloat(roundFloat(fixed, 1), 1)
    }

    fun formatDecimalDigits(value: Float, decimal: Int): String {
        // Going through toString keeps the float's short decimal form, so 0.1f stays 0.1 instead
        // of widening to 0.10000000149.
        return formatDecimal(decimal, value.toString().toDouble())
    }

    fun buildPrefixedKey(context: Context, key: String): String {
        val packageName = context.packageName
        // With package name a.b and key k, the result is "a.b.k".
        return "${packageName}.$key"
    }
}
