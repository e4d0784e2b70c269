/*
 * Exposes start-up flow switches as named boolean getters. Each call reads one Remote Config key
 * through remoteconfig.AppConfig.flag, so nothing is cached here, and get() returns this same
 * object.
 */
package appconfig

import remoteconfig.AppConfig.flag

object AppConfig {
    fun get() = this

    fun isStartupEnabled() = flag("startup_enabled")

    fun isOnboardingEnabled() = flag("onboarding_enabled")

    fun isRateEnabled() = flag("rate_enabled")

    fun isInterLanguageEnabled() = flag("inter_language_enabled")

    fun isNativeLanguageEnabled() = flag("native_language_enabled")

    fun isInterOnboardingEnabled() = flag("inter_onboarding_enabled")

    fun isNativeOnboardingEnabled() = flag("native_onboarding_enabled")

    fun isInterStepTwoEnabled() = flag("inter_step_two_enabled")
}
