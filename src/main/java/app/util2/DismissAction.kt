package app.util2

import androidx.appcompat.app.AppCompatActivity
import feedback.startFeedback
import strings.StringDecoder

class DismissAction(
  private val activity: AppCompatActivity
) : () -> Unit {
  override fun invoke() {
    val text = StringDecoder.decode(
      "",
      ""
    )
    startFeedback(activity, text)
  }
}
