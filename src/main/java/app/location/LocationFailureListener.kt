package app.location

import com.google.android.gms.tasks.OnFailureListener

class LocationFailureListener(
    val owner: LocationFragment
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        e.printStackTrace()
        owner.finishWithResult(LocationFragment.RESULT_LOCATION_FAIL)
    }
}
