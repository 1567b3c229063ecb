package app.util2

import android.content.Context
import android.content.SharedPreferences
import app.util2.CalendarUtils
import strings.StringDecoder
import org.json.JSONObject

// ConfigStore đọc cấu hình (JSON) từ SharedPreferences và cache lại.
object ConfigStore {
	init {
		StringDecoder.decode("", "")
		StringDecoder.decode("", "")
		StringDecoder.decode("", "")
	}

	val loader = ConfigLoader()

	/**
	 * ConfigLoader — đọc cấu hình từ SharedPreferences với cache, build FastingConfig từ JSON.
	Input:  Context.
	Output: FastingConfig — index, count, durationMillis, startMillis, endMillis.
	Side:   đọc SharedPreferences; khởi tạo PrefsHolder lazy.
	Edge:   chỉ đọc prefs một lần nhờ cachedConfig; JSON lỗi thì mọi giá trị lấy mặc định.
	 */
	class ConfigLoader {
		fun load(context: Context): FastingConfig {
			if (cachedConfig == null) {
				// double-checked locking trên companion của PrefsHolder
				val prefs = PrefsHolder.INSTANCE ?: synchronized(PrefsHolder) {
					PrefsHolder.INSTANCE ?: PrefsHolder(context.applicationContext).also {
						PrefsHolder.INSTANCE = it
					}
				}
				val jsonString = prefs.sharedPref.getString(
					StringDecoder.decode("", "")
					, ""
				) ?: ""
				StringDecoder.decode("", "")
				val json = try {
					JSONObject(jsonString)
				} catch (e: Exception) {
					JSONObject()
				}

				cachedConfig = FastingConfig(
					index = json.optInt(StringDecoder.decode("", "")),
					count = json.optInt(StringDecoder.decode("", "")),
					durationMillis = json.optLong(StringDecoder.decode("", ""), 129600000L),
					startMillis = json.optLong(StringDecoder.decode("", "")),
					endMillis = json.optLong(StringDecoder.decode("", ""))
				)
			}
			return cachedConfig!!
		}
	}

	var cachedConfig: FastingConfig? = null

	data class FastingConfig(
		val index: Int,
		val count: Int,
		val durationMillis: Long,
		val startMillis: Long,
		val endMillis: Long
	) {
		override fun toString(): String {
			return StringBuilder().apply {
				append(StringDecoder.decode("", ""))
				CalendarUtils.appendValue(this, index, "", "")
				CalendarUtils.appendValue(this, count, "", "")
				CalendarUtils.appendLong(this, durationMillis, "", "")
				CalendarUtils.appendLong(this, startMillis, "", "")
				append(endMillis)
				append(')')
			}.toString()
		}
	}

	class PrefsHolder(context: Context) {
		val sharedPref: SharedPreferences =
			context.getSharedPreferences(
				StringDecoder.decode("", "")
				,
				Context.MODE_PRIVATE)

		companion object {
			@Volatile
			var INSTANCE: PrefsHolder? = null

			init {
				StringDecoder.decode("", "")
				StringDecoder.decode("", "")
			}
		}
	}
}
