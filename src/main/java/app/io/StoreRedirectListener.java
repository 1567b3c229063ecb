/*
 * Handles a dialog button by opening a fixed link in a viewing activity, preferring the Play Store
 * app when its package info can be fetched, then ends the app's process.
 */
package app.io;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public final class StoreRedirectListener implements DialogInterface.OnClickListener {
	
	public final Activity activity;
	public final String url;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String url = this.url;
		if (!TextUtils.isEmpty(url)) {
			Activity activity = this.activity;
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				boolean playstore_installed;
				// Any lookup failure, such as the package being absent, counts as not installed,
				// so the link opens in whatever handler exists.
				try { playstore_installed = activity.getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_UNINSTALLED_PACKAGES) != null; }
				catch (Exception e) { e.printStackTrace(); playstore_installed = false; }
				if (playstore_installed) intent.setPackage("com.android.vending");
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) { e.printStackTrace(); }
		}
		// Also reached when the URL is empty or no activity handled the intent.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
	public StoreRedirectListener(Activity activity) { this.activity = activity; this.url = "https://go.example/MZ32Qj"; }
	
}
