/*
 * Robolectric tests of the first-open flow. Each test sets Remote Config values, runs the splash,
 * follows each started activity in turn and checks logs, preferences and the next screen. Remote
 * values apply because the stub returns defaults as values, and the ad and tracking stubs log
 * their calls, so logs(tag) shows which ad work ran.
 */
package com.elrara.datingApp

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage1Activity
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage2Activity
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language2Activity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import settings.SettingsProvider

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads SettingsProvider's current prefs object.
     */
    private val prefs get() = SettingsProvider.getPrefs()

    private fun splash(vararg remote: Pair<String, Any>): SplashActivity {
        // Setting the defaults replaces all earlier values, so only the given pairs are set.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*remote))
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    private fun <T : Activity> start(type: Class<T>) = Robolectric.buildActivity(type).setup().get()

    private fun <T : Activity> next(type: Class<T>): T {
        // Takes the oldest started intent off the queue, checks that it targets the expected
        // class, then builds that activity with it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    private fun Activity.click(id: Int) = findViewById<android.view.View>(id)!!.performClick()

    private fun Activity.row(index: Int) = findViewById<ViewGroup>(R.id.languageList)!!.getChildAt(index)

    @Test
    fun appStart() {
        // No activity is built, so these logs come from application start-up alone, with ads first
        // disabled and then enabled.
        assertEquals(listOf("init develop", "start"), logs("AdManager"))
        assertEquals(listOf("enabled false", "enabled true"), logs("AdController"))
        assertTrue(prefs.isFirstOpen())
    }

    @Test
    fun splashSavesRemoteValueAndOpensLanguageOnFirstOpen() {
        // The splash finishes itself, stores the KEY_YOUR_REMOTE value under "remote_value", and
        // with no template set opens template 1.
        assertTrue(splash("KEY_YOUR_REMOTE" to "blue").isFinishing)
        assertEquals("blue", app.getSharedPreferences("app", Context.MODE_PRIVATE).getString("remote_value", null))
        next(VslFOLanguage1Activity::class.java)
    }

    @Test
    fun fifthLogoTapSetsTestMode() {
        val splash = splash()
        // Four taps leave the log unchanged; only the fifth switches test mode on.
        repeat(4) { splash.click(R.id.splashLogo) }
        assertEquals(listOf("init develop", "start"), logs("AdManager"))
        splash.click(R.id.splashLogo)
        assertEquals("test mode true", logs("AdManager").last())
    }

    @Test
    fun laterStartOpensMainWithSavedLanguage() {
        // Not a first open, so the launcher goes straight to the finish callback, which opens
        // MainActivity.
        prefs.setFirstOpen(false)
        SharedPref.get().setLanguage("pt")
        splash()
        assertTrue(logs("SplashActivity").contains("Selected language code: pt"))
        next(MainActivity::class.java)
    }

    @Test
    fun languagePickThenDoneOpensOnboarding() {
        splash()
        val screen = next(VslFOLanguage1Activity::class.java)
        // Nothing is preselected in this config, so Done starts nothing yet.
        screen.click(R.id.btnDone)
        assertNull(shadowOf(app).nextStartedActivity)
        // Row 3 holds "es"; tapping it selects only that row and saves the code.
        screen.row(3).performClick()
        assertTrue(screen.row(3).isSelected && !screen.row(0).isSelected)
        assertEquals("es", screen.getLanguageState().value.getSelectedLanguage()!!.code)
        assertEquals("es", prefs.getLanguageCode())
        assertNull(shadowOf(app).nextStartedActivity)
        screen.click(R.id.btnDone)
        assertTrue(screen.isFinishing)
        next(VslFOOnboardingActivity::class.java)
    }

    @Test
    fun secondLanguageScreenOpensWithThePick() {
        // With this flag, the first screen's tap opens the second language screen, which
        // preselects the saved row and loads its second placement's ad unit.
        splash("second_language_screen_enabled" to true)
        next(VslFOLanguage1Activity::class.java).row(3).performClick()
        val second = next(VslFOLanguage2Activity::class.java)
        assertTrue(second.row(3).isSelected)
        assertTrue(logs("AdSlot").contains("load YOUR_AD_UNIT_ID_3"))
        second.click(R.id.btnDone)
        next(VslFOOnboardingActivity::class.java)
    }

    @Test
    fun onboardingBackPressThenToTheEndOpensMainWithLanguage() {
        // Built directly, not through the launcher; with this flag the onboarding preloads native
        // ad 1 on start. Back from page 1 returns to 0, three Next taps reach the last page, and
        // the fourth ends the flow.
        splash("preload_second_page_ad_enabled" to true)
        prefs.setLanguageCode("es")
        val screen = start(VslFOOnboardingActivity::class.java)
        assertEquals(listOf("preload native ad 1"), logs("Ads"))
        screen.click(R.id.btnNext)
        @Suppress("DEPRECATION") screen.onBackPressed()
        assertEquals(0, screen.getViewPager().currentItem)
        repeat(3) { screen.click(R.id.btnNext) }
        assertEquals(3, screen.getViewPager().currentItem)
        screen.click(R.id.btnNext)
        next(MainActivity::class.java)
        // Ending the flow saved the chosen code into SharedPref and cleared the first-open flag.
        assertEquals("es", SharedPref.get().savedLanguage())
        assertTrue(!prefs.isFirstOpen())
    }

    @Test
    fun templateTwoLanguagePickOpensItsScreens() {
        // With only these two keys set, a row tap on template 2's first screen leads to its second
        // screen.
        splash("onboarding_template" to "2", "startup_enabled" to true)
        next(VslTemplate2Language1Activity::class.java).row(3).performClick()
        val second = next(VslTemplate2Language2Activity::class.java)
        assertTrue(second.row(3).isSelected)
        second.click(R.id.btnDone)
        next(VslTemplate2OnboardingActivity::class.java)
    }

    @Test
    fun templateTwoOnboardingToTheEndOpensMain() {
        splash("onboarding_template" to "2")
        prefs.setLanguageCode("hi")
        val screen = start(VslTemplate2OnboardingActivity::class.java)
        // Template 2's onboarding also has four pages: three taps reach the last one, and the
        // fourth ends the flow and opens MainActivity with "hi" saved.
        repeat(4) { screen.click(R.id.btnNext) }
        next(MainActivity::class.java)
        assertEquals("hi", SharedPref.get().savedLanguage())
    }
}
