/*
 * Entry point to the first-open flow: init prepares the preferences, and start stores the config
 * and then chooses the route. Later opens go straight to the finish callback, while first opens
 * pick the template by a Remote Config string.
 */
package onboarding

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage1Activity
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import navigation.OnboardingConfigProvider
import settings.SettingsProvider

object OnboardingLauncher {
    fun init(application: Application) = SettingsProvider.init(application)

    fun getLanguageKey() = OnboardingConfigProvider.getLanguageExtraKey()

    fun start(
        activity: Activity,
        config: OnboardingFlowConfig,
        savedLanguageCode: String?,
        onFlowFinished: (Context, Bundle?) -> Unit,
    ) {
        // Stored before any branch, so later screens can read the config and the finish callback.
        OnboardingConfigProvider.setup(config, onFlowFinished)
        if (!SettingsProvider.getPrefs().isFirstOpen()) {
            // The saved code may be null, in which case the bundle carries a null value under the
            // language key.
            onFlowFinished(activity, bundleOf(getLanguageKey() to savedLanguageCode))
        } else if (FirebaseRemoteConfig.getInstance().getString("onboarding_template") == "2") {
            activity.startActivity(Intent(activity, VslTemplate2Language1Activity::class.java))
        } else {
            activity.startActivity(Intent(activity, VslFOLanguage1Activity::class.java))
        }
    }
}
