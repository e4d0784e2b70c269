/*
 * Plain holders for the flow's configuration, plus OnboardingConfig, which reads and writes the
 * first-open flag and the chosen language code in the SharedPreferences it is given.
 */
package config

import android.content.SharedPreferences
import model.Language

class AdPlacement(private val adUnitIds: List<String>, val layoutId: Int, val loadingLayoutId: Int? = null) {
    /**
     * Only the first id is used, and an empty list throws NoSuchElementException here.
     */
    fun getAdUnitId() = adUnitIds.first()
}

class AppOpenAdConfig(val highFloorAdUnitIds: List<String>, val adUnitIds: List<String>)

class LanguageConfig(
    val layoutId: Int,
    val itemLayoutId: Int,
    val adPlacement: AdPlacement,
    val secondAdPlacement: AdPlacement,
    val languages: List<Language>,
    val defaultLanguage: String?,
)

class OnboardingData(private val layoutId: Int, private val pages: List<Page>) {
    fun getLayoutId() = layoutId

    fun getPages() = pages

    /**
     * Sealed, so a page is either a Banner or an Interstitial, and both carry the same layout id
     * and ad placement.
     */
    sealed class Page(private val layoutId: Int, private val adPlacement: AdPlacement) {
        fun getLayoutId() = layoutId

        fun getAdConfig() = adPlacement

        class Banner(layoutId: Int, adPlacement: AdPlacement) : Page(layoutId, adPlacement)

        class Interstitial(layoutId: Int, adPlacement: AdPlacement) : Page(layoutId, adPlacement)
    }
}

class OnboardingConfig(private val prefs: SharedPreferences) {
    /**
     * Stays true until setFirstOpen(false) is stored, so a fresh install counts as a first open.
     */
    fun isFirstOpen() = prefs.getBoolean("first_open", true)

    fun setFirstOpen(firstOpen: Boolean) = prefs.edit().putBoolean("first_open", firstOpen).apply()

    /**
     * Null until a code has been set.
     */
    fun getLanguageCode() = prefs.getString("language_code", null)

    fun setLanguageCode(code: String) = prefs.edit().putString("language_code", code).apply()
}
