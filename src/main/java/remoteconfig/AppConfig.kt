/*
 * Reads Remote Config booleans: flag asks FirebaseRemoteConfig for the key on every call, each
 * named getter wraps one key for the language and preload steps, and getInstance returns this
 * object.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object AppConfig {
    fun getInstance() = this

    fun flag(key: String) = FirebaseRemoteConfig.getInstance().getBoolean(key)

    fun isSecondLanguageScreenEnabled() = flag("second_language_screen_enabled")

    fun isPreloadFirstPageAdEnabled() = flag("preload_first_page_ad_enabled")

    fun isPreloadFromLanguageEnabled() = flag("preload_from_language_enabled")

    fun isPreloadSecondPageAdEnabled() = flag("preload_second_page_ad_enabled")

    fun isPreloadFromFirstPageEnabled() = flag("preload_from_first_page_enabled")

    fun isPreloadFourthPageAdEnabled() = flag("preload_fourth_page_ad_enabled")
}
