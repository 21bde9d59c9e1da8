package apputils

/**
 * The remote-config keys the splash reads:
 * - "ads_show": boolean; true blocks the app with the exit dialog.
 * - "admin_devices_id": comma-separated Android ids of the admin devices.
 * - "more_apps_link": JSON array of MoreApp (app_url, app_icon_url).
 * - "interstitial_ad_unit_id": comma-separated interstitial ad unit ids, tried in order.
 */
object RemoteConfigKeys {
    fun adsShowKey() = "ads_show"

    fun adminDevicesIdKey() = "admin_devices_id"

    fun moreAppsLinkKey() = "more_apps_link"

    fun interstitialAdUnitIdKey() = "interstitial_ad_unit_id"
}
