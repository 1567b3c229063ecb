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

import app.transport.c_2

import k6.n

import n9.k_2

import nb.b0_2

import s6.d_2
import s6.u_2

import strings.StringDecoder

class TaskDispatcher(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : t6.b.a_2<Any?>, u_2.a_2<Any?, Any?>, n9.b<Any?, Any?>, NumberPickerView.OnValueChangeListener {

    fun beginDatabaseTransaction(): Any? {
        val db = target as SQLiteDatabase
        u_2.m
        db.beginTransaction()
        return null
    }

    // Mode 0 sends a request over HTTP; every other mode marks the cursor's rows as dropped.
    override fun apply(it: Any?): Any? {
        when (mode) {
            0 -> {
                val backend = target as c_2
                val request = it as c_2.a_2
                val url = request.a
                if (Log.isLoggable(p6.a_2.c("CctTransportBackend"), 4)) {
                    String.format("Making request to: %s", url)
                }
                val urlDataTransportBackend = request.a.openConnection() as HttpURLConnection

                urlDataTransportBackend.setConnectTimeout(30000)
                urlDataTransportBackend.setReadTimeout(backend.g)
                urlDataTransportBackend.setDoOutput(true)
                urlDataTransportBackend.setInstanceFollowRedirects(false)
                urlDataTransportBackend.setRequestMethod("POST")
                urlDataTransportBackend.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
                urlDataTransportBackend.setRequestProperty("Content-Encoding", "gzip")
                urlDataTransportBackend.setRequestProperty("Content-Type", "application/json")
                urlDataTransportBackend.setRequestProperty("Accept-Encoding", "gzip")
                val key = request.c
                if (key != null) {
                    urlDataTransportBackend.setRequestProperty("X-Goog-Api-Key", key)
                }

                try {
                    urlDataTransportBackend.outputStream.use { os ->
                        GZIPOutputStream(os).use { out ->
                            backend.a.a(request.b, BufferedWriter(OutputStreamWriter(out)))
                        }
                    }
                } catch (ce: ConnectException) {
                    p6.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", ce)
                    return c_2.b(500, null, 0L)
                } catch (uhe: UnknownHostException) {
                    p6.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", uhe)
                    return c_2.b(500, null, 0L)
                } catch (e: zb.b) {
                    p6.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return c_2.b(400, null, 0L)
                } catch (ioe: IOException) {
                    p6.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", ioe)
                    return c_2.b(400, null, 0L)
                }

                val responseCode = urlDataTransportBackend.responseCode
                if (Log.isLoggable(p6.a_2.c("CctTransportBackend"), 4)) {
                    String.format("Status Code: %d", responseCode)
                }
                p6.a_2.a(urlDataTransportBackend.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
                p6.a_2.a(urlDataTransportBackend.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val location = urlDataTransportBackend.getHeaderField("Location")
                    return c_2.b(responseCode, URL(location), 0L)
                } else if (responseCode != 200) {
                    return c_2.b(responseCode, null, 0L)
                } else {
                    urlDataTransportBackend.inputStream.use { inputStream ->
                        val input = if ("gzip" == urlDataTransportBackend.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        input.use { stream ->
                            return c_2.b(responseCode, null, n.a(BufferedReader(InputStreamReader(stream))).a)
                        }
                    }
                }
            }
            else -> {
                val store = target as u_2
                val cursor = it as Cursor
                u_2.m

                while (cursor.moveToNext()) {
                    val id = cursor.getInt(0)
                    val events = cursor.getString(1)
                    store.j(id, o6.c_2.a_2.MAX_RETRIES_REACHED, events)
                }

                return null
            }
        }
    }

    override fun onValueChange(picker: NumberPickerView, value: Int) {
        val activity = target as BirthdaySetActivity
        val years = activity.yearOptions
        var year = if (years != null) years[activity.binding?.thirdPicker?.getValue() ?: 0] else null
        if (year == null) {
            year = StringDecoder.decode("", "")
        }

        val days = BirthdaySetActivity.daysInMonth(Integer.parseInt(year), value + 1)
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
            dayPicker.setDisplayedValues(days)
            dayPicker.setMinValue(0)
            dayPicker.setMaxValue(days.size - 1)
        }

        activity.dayIndex = dayIndex
        activity.binding?.firstPicker?.setValue(dayIndex)
        picker.postDelayed(androidx.activity.b(activity, 3), 200L)
    }

    override fun then(task: k_2<Any?>): Any? {
        var sent = true
        if (task.q()) {
            val report = task.n() as b0_2
            report.c()
            Log.isLoggable("FirebaseCrashlytics", 3)

            val file = report.b()
            if (file.delete()) {
                file.path
                Log.isLoggable("FirebaseCrashlytics", 3)
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + file.path, null)
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.m())
            sent = false
        }

        return sent
    }

    override fun g(): Any? {
        return (target as d_2).a()
    }
}
