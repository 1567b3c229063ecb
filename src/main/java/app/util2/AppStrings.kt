package app.util2

// A string resource of the app, by id.
object AppStrings {
    fun getString(id: Int): String = AppUtils.Helpers.getAppString(id)
}
