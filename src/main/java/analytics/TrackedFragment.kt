/*
 * Base fragment that reports page enter and leave to the shared AnalyticsApp tracker under the
 * subclass's tracking name. An attach sets the tracker's isAttached flag, and the next tracked
 * resume consumes it to report one enter, so resuming again without a new attach reports nothing.
 * Destroying the view reports a leave, and hiding or showing reports a leave or an enter.
 */
package analytics

import android.content.Context
import androidx.fragment.app.Fragment
import strings.StringDecoder

abstract class TrackedFragment : Fragment() {

    init {
        StringDecoder.decode("", "")
    }

    open fun shouldSkipTracking(): Boolean = false

    abstract fun getTrackingName(): String

    /**
     * This path ignores shouldSkipTracking, unlike onResume and onDestroyView.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        StringDecoder.decode("", "")
        getTrackingName()
        StringDecoder.decode("", "")
        val instance = AnalyticsApp.getInstance()
        StringDecoder.decode("", "")
        if (!hidden) {
            instance.onPageEnter(getTrackingName())
        } else {
            instance.onPageLeave(getTrackingName())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        StringDecoder.decode("", "")
        getTrackingName()
        if (shouldSkipTracking()) return
        val instance = AnalyticsApp.getInstance()
        StringDecoder.decode("", "")
        instance.onPageLeave(getTrackingName())
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        StringDecoder.decode("", "")
        getTrackingName()
        val instance = AnalyticsApp.getInstance()
        instance.isAttached = true
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode("", "")
        getTrackingName()
        if (shouldSkipTracking()) return
        val instance = AnalyticsApp.getInstance()
        StringDecoder.decode("", "")
        // The flag sits on the shared tracker, so an attach by any fragment enables the next
        // tracked resume of whichever fragment comes first.
        if (instance.isAttached) {
            instance.onPageEnter(getTrackingName())
            instance.isAttached = false
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
