package app.matches

/**
 * One entry of the more-apps list that Gson reads from the "string_array_more_apps_link" pref:
 * the app's link and its icon.
 */
data class MoreApp(
    @JvmField
    val app_url: String?,
    @JvmField
    val app_icon_url: String?
)
