/*
 * Touch listener bound to a popup that never consumes an event: returning false lets the view's
 * normal touch handling proceed.
 */
package ui.dialog;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class DialogTouchListener implements View.OnTouchListener {
	
	public final BubblePopup dialog;
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return false;
	}
	
	public DialogTouchListener(BubblePopup dialog, WindowManager.LayoutParams params, int size_w) {
		this.dialog = dialog;
	}
	
}
