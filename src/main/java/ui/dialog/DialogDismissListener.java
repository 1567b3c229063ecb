/*
 * On dismiss, cancels the popup's countdown timer when one exists and timeout is enabled, so a
 * pending auto-dismiss never fires afterwards.
 */
package ui.dialog;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
	
	public final BubblePopup dialog;
	
	@Override
	public final void onDismiss(DialogInterface dialog_interface) {
		BubblePopup dialog = this.dialog;
		if (dialog.countDownTimer != null && dialog.timeoutEnabled) dialog.countDownTimer.cancel();
	}
	
	public DialogDismissListener(BubblePopup dialog) {
		this.dialog = dialog;
	}
	
}
