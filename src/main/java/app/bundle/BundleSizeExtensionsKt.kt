/*
 * Stores nullable Size and SizeF values in a bundle by delegating to the bundle's own typed put
 * methods.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

public fun putSize(bundle: Bundle, key: String, value: Size?) {
  bundle.putSize(key, value)
}

public fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
  bundle.putSizeF(key, value)
}
