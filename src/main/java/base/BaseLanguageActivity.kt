/*
 * Adapts LanguageBaseActivity for template 2. Done leads to VslTemplate2OnboardingActivity, the
 * base's confirm and row-tap callbacks go on to onScreenReady and onEvent, and languageFlow and
 * openScreen re-expose the base's state and navigation.
 */
package base

import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import language.LanguageBaseActivity
import selection.ActivityEvent

abstract class BaseLanguageActivity : LanguageBaseActivity() {
    override val onboardingScreen: Class<*> = VslTemplate2OnboardingActivity::class.java

    abstract fun onScreenReady()

    abstract fun onEvent(event: ActivityEvent)

    override fun onLanguageConfirmed() = onScreenReady()

    override fun onItemSelected(item: ActivityEvent) = onEvent(item)

    fun languageFlow() = getLanguageState()

    fun openScreen(screen: Class<*>) = navigateTo(screen)
}
