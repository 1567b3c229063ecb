/*
 * Static helpers that query the device: a system property read first through the getprop command
 * and then through android.os.SystemProperties, an integer pulled out of such a property by a
 * regex, whether any activity answers an intent, and whether the active network is connected.
 * Failures are printed and turned into an empty string, 0 or false rather than propagated.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeviceUtils {
  public static String value;

  // Reads a system property with getprop, falling back to SystemProperties by reflection
  public static String getSystemProperty(String property) {

    String name = null;
    BufferedReader in = null;
    try {
      Process p = Runtime.getRuntime().exec("getprop ".concat(property));
      in =
          new BufferedReader(
              new InputStreamReader(p.getInputStream()), 1024);
      name = in.readLine();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (in != null) {
          in.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // Only a null line reaches the reflection path, meaning there was no output or the exec
    // failed; an empty line from getprop is returned as is.
    if (name != null) {
      return name;
    }

    String prop;
    String result = "";
    Class<?> cls;
    try {
      cls = Class.forName("android.os.SystemProperties");
      Method method = cls.getDeclaredMethod("get", String.class);
      // SystemProperties.get is static, so the receiver passed to invoke is ignored; any failure
      // here yields the empty result.
      Object o = method.invoke(cls, property);
      prop = (String) o;
    } catch (Exception e) {
      e.printStackTrace();
      prop = result;
    }

    return prop;
  }

  public static boolean canResolveIntent(Context context, Intent intent) {
    if (context == null || context.getPackageManager() == null || intent == null) {
      return false;
    }
    List<ResolveInfo> resInfo =
        context.getPackageManager().queryIntentActivities(intent, 0);
    return (resInfo != null && resInfo.size() > 0);
  }

  // Parses the first group the pattern finds in a system property, or 0
  public static int getSystemPropertyInt(String property, Pattern pattern) {
    // The pattern needs at least one capture group. For example, (\d+) against "12.3" finds 12,
    // while no match or a non-numeric group gives 0.
    Matcher matcher = pattern.matcher(getSystemProperty(property));
    if (matcher.find()) {
      String group = matcher.group(1);
      if (group != null) {
        try {
          return Integer.parseInt(group);
        } catch (Throwable ignored) {
        }
      }
    }
    return 0;
  }

  public static boolean isNetworkConnected(Context context) {
    boolean available = false;
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager != null) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
          available = info.isConnected();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return available;
  }
}
