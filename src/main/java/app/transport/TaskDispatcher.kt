/*
 * Serves several callback interfaces from one class, whose behaviour depends on the object held in
 * target and, for apply, on mode. apply either sends a gzipped JSON request over HTTP and turns
 * the outcome into a CctTransportBackend.HttpResponse, or walks a cursor and records each row as a
 * dropped event. onValueChange rebuilds a birthday day picker after the month changes, then
 * reports whether a Crashlytics report task succeeded, and execute loads client metrics. Each
 * method casts target without a check, so the dispatcher must be built with the type that method
 * expects.
 */
package app.transport

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.BirthdaySetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.encoders.EncodingException

import strings.StringDecoder

class TaskDispatcher(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : Function<Any?, Any?, Throwable>, Continuation<Any?, Any?>, SynchronizationGuard.CriticalSection<Any?>,
    NumberPickerView.OnValueChangeListener {

    /**
     * Opens a transaction on target and returns null; nothing here ends it, so the caller must.
     */
    fun beginDatabaseTransaction(): Any? {
        val db = target as SQLiteDatabase
        db.beginTransaction()
        return null
    }

    // Mode 0 sends a request over HTTP; every other mode marks the cursor's rows as dropped.
    override fun apply(it: Any?): Any? {
        when (mode) {
            0 -> {
                val backend = target as CctTransportBackend
                val request = it as CctTransportBackend.HttpRequest
                val url = request.url
                if (Log.isLoggable("CctTransportBackend", 4)) {
                    String.format("Making request to: %s", url)
                }
                val urlDataTransportBackend = request.url.openConnection() as HttpURLConnection

                // The connect timeout is fixed at 30 seconds, while the read timeout comes from
                // the backend.
                urlDataTransportBackend.setConnectTimeout(30000)
                urlDataTransportBackend.setReadTimeout(backend.readTimeout)
                urlDataTransportBackend.setDoOutput(true)
                // Redirects are not followed automatically; a 301, 302 or 307 goes back to the
                // caller with its Location, as handled below.
                urlDataTransportBackend.setInstanceFollowRedirects(false)
                urlDataTransportBackend.setRequestMethod("POST")
                urlDataTransportBackend.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
                urlDataTransportBackend.setRequestProperty("Content-Encoding", "gzip")
                urlDataTransportBackend.setRequestProperty("Content-Type", "application/json")
                urlDataTransportBackend.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is sent only when the request carries a key.
                val key = request.apiKey
                if (key != null) {
                    urlDataTransportBackend.setRequestProperty("X-Goog-Api-Key", key)
                }

                try {
                    // The body is encoded through gzip into the connection's output stream.
                    // Closing both through use writes the gzip trailer before the response is
                    // read.
                    urlDataTransportBackend.outputStream.use { os ->
                        GZIPOutputStream(os).use { out ->
                            backend.dataEncoder.encode(request.requestBody, BufferedWriter(OutputStreamWriter(out)))
                        }
                    }
                } catch (ce: ConnectException) {
                    // ConnectException and UnknownHostException are IOException subclasses, so
                    // they must stay ahead of the IOException clause to produce 500 rather than
                    // 400. Every failure returns a response with no redirect and a wait of zero.
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", ce)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (uhe: UnknownHostException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", uhe)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                } catch (ioe: IOException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", ioe)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                }

                // Reading the status waits for the server's answer. Only a 200 has its body
                // parsed.
                val responseCode = urlDataTransportBackend.responseCode
                if (Log.isLoggable("CctTransportBackend", 4)) {
                    String.format("Status Code: %d", responseCode)
                }
                Logging.d("CctTransportBackend", "Content-Type: %s", urlDataTransportBackend.getHeaderField("Content-Type"))
                Logging.d("CctTransportBackend", "Content-Encoding: %s", urlDataTransportBackend.getHeaderField("Content-Encoding"))
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val location = urlDataTransportBackend.getHeaderField("Location")
                    return CctTransportBackend.HttpResponse(responseCode, URL(location), 0L)
                } else if (responseCode != 200) {
                    return CctTransportBackend.HttpResponse(responseCode, null, 0L)
                } else {
                    urlDataTransportBackend.inputStream.use { inputStream ->
                        val input = if ("gzip" == urlDataTransportBackend.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        input.use { stream ->
                            return CctTransportBackend.HttpResponse(responseCode, null, LogResponse.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis)
                        }
                    }
                }
            }
            else -> {
                val store = target as SQLiteEventStore
                val cursor = it as Cursor

                // Each row is read as an int id from column 0 and an events string from column 1,
                // and is recorded as dropped for reaching the retry limit. The cursor is used up
                // here but not closed.
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(0)
                    val events = cursor.getString(1)
                    store.recordLogEventDropped(id.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, events)
                }

                return null
            }
        }
    }

    override fun onValueChange(picker: NumberPickerView, value: Int) {
        val activity = target as BirthdaySetActivity
        val years = activity.yearOptions
        // The year is the third picker's current index looked up in yearOptions; the index falls
        // back to 0 when the binding or picker is missing.
        var year = if (years != null) years[activity.binding?.thirdPicker?.getValue() ?: 0] else null
        if (year == null) {
            year = StringDecoder.decode("", "")
        }

        // value is zero-based, so value + 1 is the calendar month; value 1, for example, asks for
        // the days of February in that year.
        val days = BirthdaySetActivity.daysInMonth(Integer.parseInt(year), value + 1)
        // The day chosen earlier is clamped to the new month's last index: day index 30 against a
        // 29-entry list becomes 28.
        var dayIndex = activity.dayIndex
        val maxDayIdx = days.size - 1
        if (dayIndex > maxDayIdx) {
            dayIndex = maxDayIdx
        }

        activity.monthIndex = value
        activity.dayOptions = days
        activity.binding?.firstPicker?.stopScrolling()
        val dayPicker = activity.binding?.firstPicker
        if (dayPicker != null) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            // The labels are cleared first, then the range is reset to 0 through days.size - 1,
            // and only then is the new list set.
            dayPicker.setDisplayedValues(null)
            dayPicker.setMinValue(0)
            dayPicker.setMaxValue(days.size - 1)
            dayPicker.setDisplayedValues(days)
        }

        // The clamped index is stored on the activity and then applied to the picker, so both hold
        // the same day.
        activity.dayIndex = dayIndex
        activity.binding?.firstPicker?.setValue(dayIndex)
        // A further step is posted on the changed picker to run after 200 ms.
        picker.postDelayed(androidx.activity.DelayedPickerStep(activity, 3), 200L)
    }

    /**
     * Returns true only when the task succeeded. In that case the report file is deleted, and a
     * failed delete only logs a warning without changing the result. A failed task logs its
     * exception and returns false.
     */
    override fun then(task: Task<Any?>): Any? {
        var sent = true
        if (task.isSuccessful) {
            val report = task.result as CrashlyticsReportWithSessionId
            report.sessionId
            Log.isLoggable("FirebaseCrashlytics", 3)

            val file = report.reportFile
            if (file.delete()) {
                file.path
                Log.isLoggable("FirebaseCrashlytics", 3)
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + file.path, null)
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            sent = false
        }

        return sent
    }

    /**
     * Runs as the guard's critical section and returns the client metrics loaded from target.
     */
    override fun execute(): Any? {
        return (target as ClientHealthMetricsStore).loadClientMetrics()
    }
}
