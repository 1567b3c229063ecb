package events

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import strings.StringDecoder

/** The Google Fit connection channel of the event bus (OtherSettingsActivity posts true on it once connected). */
object FitEvents {
    val connection: Observable<Boolean>
        get() = LiveEventBus.get(StringDecoder.decode("", ""))
}
