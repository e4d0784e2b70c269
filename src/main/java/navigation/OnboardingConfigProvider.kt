/*
 * Global holder for the flow config and its finish callback. setup, run by
 * OnboardingLauncher.start, must come before getConfig and startNextScreen, whose lateinit reads
 * throw otherwise.
 */
package navigation

import android.content.Context
import android.os.Bundle
import onboarding.OnboardingFlowConfig

object OnboardingConfigProvider {
    private lateinit var config: OnboardingFlowConfig
    private lateinit var onFlowFinished: (Context, Bundle?) -> Unit

    fun setup(config: OnboardingFlowConfig, onFlowFinished: (Context, Bundle?) -> Unit) {
        this.config = config
        this.onFlowFinished = onFlowFinished
    }

    fun getConfig() = config

    fun getLanguageExtraKey() = "language_code"

    fun startNextScreen(context: Context, extras: Bundle) = onFlowFinished(context, extras)
}
