/*
 * On show, starts the popup's countdown when timeout is enabled, creating the timer only once and
 * restarting that same timer on later shows.
 */
package ui.dialog;

import android.content.DialogInterface;
import android.os.CountDownTimer;

public final class DialogShowListener implements DialogInterface.OnShowListener {
	
	public final BubblePopup dialog;
	
	@Override
	public final void onShow(DialogInterface dialog_interface) {
		BubblePopup dialog = this.dialog;
		if (dialog.timeoutEnabled) {
			if (dialog.countDownTimer == null) dialog.countDownTimer = new CountDownTimer(dialog.timeoutMillis, 1000) {
				// Checking isShowing first skips dismissing a popup that was already closed before
				// time ran out.
				@Override public final void onFinish() { if (dialog.isShowing()) dialog.dismiss(); }
				@Override public final void onTick(long undismissed) { }
			};
			dialog.countDownTimer.start();
		}
	}
	
	public DialogShowListener(BubblePopup dialog) {
		this.dialog = dialog;
	}

}
