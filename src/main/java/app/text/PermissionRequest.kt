/*
 * Asks Android for runtime permissions through a fragment with no view, and reports the answer to
 * a StateListener. Callers chain permission() to collect names, then call request(). request
 * answers true at once when nothing is missing. Otherwise it adds a RequestFragment that carries
 * the missing names, the count already granted and the listener. The fragment shows the system
 * dialog in onCreate and counts the grants when the result arrives. It then calls the listener,
 * drops it and removes itself.
 */
package app.text

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks the user for runtime permissions from [activity] and reports the answer to a [StateListener]:
 * `permission(...)` adds the permissions, `request(listener)` asks for those not yet granted.
 */
class PermissionRequest(private val activity: FragmentActivity) {

    /**
     * Stays null until the first permission() call, and request() reads a null list as empty.
     */
    var permissions: MutableList<String>? = null

    fun permission(vararg names: String): PermissionRequest {
        // Creates the list on first use, so repeated calls keep appending to the same list.
        val list = permissions ?: ArrayList<String>().also { permissions = it }
        list.addAll(names)
        return this
    }

    fun request(listener: StateListener) {
        // distinct() makes a name added twice count once: [CAMERA, CAMERA, LOCATION] gives two
        // names to check and to count.
        val names = permissions.orEmpty().distinct()
        val missing = names.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onStateChanged(true)
            return
        }
        val fragment = RequestFragment()
        fragment.names = missing.toTypedArray()
        // Counts the permissions already granted, for example 3 names with 1 missing gives 2. The
        // fragment adds to this count, so onStateChanged fires when any permission of the request
        // is held.
        fragment.granted = names.size - missing.size
        fragment.listener = listener
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
    }

    /** A view-less fragment that holds the system's permission dialog and hands its result on. */
    class RequestFragment : Fragment() {
        var names: Array<String> = emptyArray()
        var granted = 0
        var listener: StateListener? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // When the fragment manager rebuilds this fragment, its fields start at their
            // defaults. A null listener therefore leaves nobody to answer, so the fragment removes
            // itself without asking.
            if (listener == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(names, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // Results for any other request code are ignored.
            if (requestCode != REQUEST_CODE) return
            val denied = ArrayList<String>()
            // getOrNull makes a permission with no matching entry in grantResults count as denied.
            permissions.forEachIndexed { index, name ->
                if (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) granted++ else denied.add(name)
            }
            // If the fragment is no longer attached, host is null and neverAskAgain is reported as
            // false.
            val host = activity
            listener?.let { callback ->
                if (granted > 0) callback.onStateChanged(denied.isEmpty())
                if (denied.isNotEmpty()) {
                    // This is true when any denied permission no longer wants a rationale.
                    val neverAskAgain = host != null && denied.any {
                        !ActivityCompat.shouldShowRequestPermissionRationale(host, it)
                    }
                    callback.onItemsChanged(denied, neverAskAgain)
                }
            }
            // Clearing the listener keeps a later result from calling it a second time.
            listener = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "PermissionRequest"
        private const val REQUEST_CODE = 1025
    }
}
