/*
 * When invoked, decodes a fixed text and starts the feedback flow for the held activity with that
 * text.
 */
package app.util2

import androidx.appcompat.app.AppCompatActivity
import feedback.FeedbackLauncher
import strings.StringDecoder

class DismissAction(
  private val activity: AppCompatActivity
) : () -> Unit {
  override fun invoke() {
    val text = StringDecoder.decode(
      "",
      ""
    )
    FeedbackLauncher.startFeedback(activity, text)
  }
}
