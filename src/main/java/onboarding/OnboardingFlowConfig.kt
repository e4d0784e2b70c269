/*
 * Bundles the ad, language, onboarding and intro settings handed to OnboardingConfigProvider, with
 * no logic.
 */
package onboarding

import config.AppOpenAdConfig
import config.LanguageConfig
import config.OnboardingData
import intro.IntroConfig

class OnboardingFlowConfig(
    val appOpenAd: AppOpenAdConfig,
    private val language: LanguageConfig,
    private val onboarding: OnboardingData,
    val intro: IntroConfig,
) {
    fun getLanguageConfig() = language

    fun getOnboardingData() = onboarding
}
