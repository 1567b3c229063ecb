package app.io;

import android.content.DialogInterface;

/**
 * Dialog button handler that only closes the dialog.
 */
public final class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
