package app.location

import n9.f_2

class LocationFailureListener(
    val owner: LocationFragment
) : f_2 {

    override fun onFailure(e: Exception) {
        e.printStackTrace()
        owner.finishWithResult(LocationFragment.RESULT_LOCATION_FAIL)
    }
}
