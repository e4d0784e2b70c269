/*
 * Runs the first language-selection screen on top of BaseLanguageActivity. It supplies the ad
 * slot, records tracking once the screen is ready, and keeps the language flow collected for the
 * activity's lifetime. It also decides from AppConfig flags which startup, rating or ad flows to
 * start. Selection events arrive through onEvent and move on to VslTemplate2Language2Activity only
 * when startup is enabled.
 */
package com.elrino.firstopen.vsltemplate2.language

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import ads.AdRegistry
import ads.InterstitialFlow
import ads.RatePrompt
import ads.StartupFlow
import appconfig.AppConfig
import base.BaseLanguageActivity
import selection.ActivityEvent
import model.Language
import adslot.AdSlot
import tracking.FirstOpenTracker
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class VslTemplate2Language1Activity : BaseLanguageActivity() {

    override fun createAdSlot(): AdSlot = AdRegistry.getAdSlot()

    override fun onScreenReady() {
        FirstOpenTracker.trackSelection()
        FirstOpenTracker.trackScreenOpen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed. collect() has no action and just keeps the filtered flow running.
        lifecycleScope.launch {
            // Only states that carry a value are let through
            languageFlow().filter { it.getSelectedLanguage() != null }.collect()
        }
        checkStartupFlows()
    }

    override fun onEvent(event: ActivityEvent) {
        // The cast throws ClassCastException if an event of any other ActivityEvent type reaches
        // here.
        onLanguageSelected(event as Language)
    }

    private fun checkStartupFlows() {
        if (AppConfig.get().isStartupEnabled()) {
            lifecycleScope.launch { StartupFlow.runFlow(this@VslTemplate2Language1Activity) }
        }

        // The onboarding flag picks exactly one branch. With onboarding on, only the rate prompt
        // can show. With it off, the interstitial and native ads are checked independently, so
        // both may show.
        if (AppConfig.get().isOnboardingEnabled()) {
            if (AppConfig.get().isRateEnabled()) {
                RatePrompt.show(this)
            }
        } else {
            if (AppConfig.get().isInterLanguageEnabled()) {
                InterstitialFlow.showInterstitial(this, 0)
            }
            if (AppConfig.get().isNativeLanguageEnabled()) {
                InterstitialFlow.showNative(this)
            }
        }
    }

    fun onLanguageSelected(language: Language) {
        // With startup disabled, a selection neither tracks nor navigates.
        if (AppConfig.get().isStartupEnabled()) {
            FirstOpenTracker.trackSelection()
            openScreen(VslTemplate2Language2Activity::class.java)
        }
    }
}
