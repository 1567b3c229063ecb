/*
 * Binder typed by service class; it declares no members of its own.
 */
package app.stepcounter.utils;

import android.app.Service;
import android.os.Binder;

public final class ServiceBinder<T extends Service> extends Binder {
}
