/*
 * Splash base: onCreate sets the layout, lets the subclass build its views and apply Remote
 * Config, then starts the onboarding flow at once, with no fetch awaited here.
 * onRemoteConfigFetched hands the subclass's config, saved code and finish callback to
 * OnboardingLauncher.start, then closes the splash.
 */
package splash

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import onboarding.OnboardingFlowConfig
import onboarding.OnboardingLauncher

abstract class BaseSplashActivity : FragmentActivity() {
    abstract fun getLayoutId(): Int

    abstract fun getSavedLanguageCode(): String?

    abstract fun createFlowConfig(): OnboardingFlowConfig

    abstract fun onFlowFinished(context: Context, extras: Bundle?)

    abstract fun initViews(savedInstanceState: Bundle?)

    abstract fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initViews(savedInstanceState)
        applyRemoteConfig(FirebaseRemoteConfig.getInstance())
        // Runs after applyRemoteConfig, so createFlowConfig and the launcher's template choice see
        // the values set there.
        onRemoteConfigFetched()
    }

    open fun onRemoteConfigFetched() {
        OnboardingLauncher.start(this, createFlowConfig(), getSavedLanguageCode(), ::onFlowFinished)
        finish()
    }
}
