/*
 * A StateListener for the host LocationFragment stores the location switch state in AppSettings
 * and then either closes the host or starts a settings check. onItemsChanged saves isApply, logs
 * through UtLogger and finishes the host with result code 2. In onStateChanged, turning the switch
 * on saves false and calls host.checkLocationSettings2. Turning it off saves false, logs and
 * finishes the host with code 2.
 */
package app.location

import androidx.appcompat.widget.e1_2 as StringBatch
import app.log.UtLogger
import app.prefs.AppSettings
import strings.StringDecoder
import app.text.StateListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import java.util.ArrayList

class LocationSwitchListener(val host: LocationFragment) : StateListener {

    override fun onItemsChanged(items: ArrayList<*>, isApply: Boolean) {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        UtLogger.logWithCate(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        // The state is saved before finishWithResult so that code reading the setting after the
        // host closes sees the new value.
        AppSettings.get(FastingApp.instance.applicationContext).setLocationSwitchState(isApply)
        host.finishWithResult(2)
    }

    override fun onStateChanged(isChecked: Boolean) {
        if (isChecked) {
            StringBatch.o("", "", "", "", "", "", "", "")
            // The state is stored as false even when the switch is turned on, before the host's
            // settings check runs.
            AppSettings.get(FastingApp.instance.applicationContext).setLocationSwitchState(false)
            host.checkLocationSettings2()
        } else {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            UtLogger.logWithCate(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            // Both branches of onStateChanged store false; only the one for checked set to false
            // finishes the host.
            AppSettings.get(FastingApp.instance.applicationContext).setLocationSwitchState(false)
            host.finishWithResult(2)
        }
    }
}
