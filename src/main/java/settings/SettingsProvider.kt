/*
 * Holds the OnboardingConfig over the "first_open" preferences file; init must run before
 * getPrefs, whose lateinit read throws otherwise.
 */
package settings

import android.content.Context
import config.OnboardingConfig

object SettingsProvider {
    private lateinit var prefs: OnboardingConfig

    fun init(context: Context) {
        prefs = OnboardingConfig(context.getSharedPreferences("first_open", Context.MODE_PRIVATE))
    }

    fun getPrefs() = prefs
}
