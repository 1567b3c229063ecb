/*
 * Forwards a nullable binder into a bundle under the given key by calling the bundle's own
 * putBinder.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

public fun putBinder(bundle: Bundle, key: String, value: IBinder?) {
  bundle.putBinder(key, value)
}
