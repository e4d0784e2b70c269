/*
 * Runs the first language-picking screen of a first-open flow. On create, it collects the base
 * class's language state through a wrapper that drops states with no selected language, then
 * starts ad and screen preloads that are each switched on by config. Base-class item selections
 * are cast to Language, and are logged and routed to VslFOLanguage2Activity only when the second
 * language screen is enabled. Confirming a language logs both the selection and the confirmation
 * events.
 */
package com.elrino.firstopen.vsltemplate1.language

import adslot.AdSlot
import ads.AdFlowProvider
import ads.FlowNavigator
import ads.LanguageStartupHelper
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import language.LanguageBaseActivity
import model.Language
import languagestate.LanguageUiState
import remoteconfig.AppConfig
import selection.ActivityEvent
import tracking.FirstOpenTracker

class VslFOLanguage1Activity : LanguageBaseActivity() {

    override fun onLanguageConfirmed() {
        FirstOpenTracker.logLanguageSelected()
        FirstOpenTracker.logLanguageConfirmed()
    }

    override fun createAdSlot(): AdSlot? {
        return AdFlowProvider.createLanguageAdSlot()
    }

    override fun onItemSelected(item: ActivityEvent) {
        // The cast throws ClassCastException if the event is not a Language.
        onLanguageSelected(item as Language)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Calling collect with no action only keeps the state subscribed for the life of
            // lifecycleScope; the states that pass the filter are discarded here.
            LanguageFlowWrapper(getLanguageState()).collect()
        }
        // launch returns at once, so the preload checks run without waiting for the state
        // collection.
        runStartupChecks()
    }

    private fun runStartupChecks() {
        // Each of the three checks reads AppConfig on its own, so any combination of preloads can
        // start.
        if (AppConfig.getInstance().isSecondLanguageScreenEnabled()) {
            lifecycleScope.launch { LanguageStartupHelper.preload(this@VslFOLanguage1Activity) }
        }
        if (AppConfig.getInstance().isPreloadFirstPageAdEnabled()) {
            // Step 0 is requested here, while the onboarding screen requests steps 1 and 3 in its
            // handleStepResult.
            FlowNavigator.preloadNativeAd(this, step = 0)
        }
        if (AppConfig.getInstance().isPreloadFromLanguageEnabled()) {
            FlowNavigator.preloadFromLanguage(this)
        }
    }

    fun onLanguageSelected(language: Language) {
        // When the second screen is disabled, a selection does nothing here: it is neither logged
        // nor navigated.
        if (AppConfig.getInstance().isSecondLanguageScreenEnabled()) {
            FirstOpenTracker.logLanguageSelected()
            navigateTo(VslFOLanguage2Activity::class.java)
        }
    }

    /**
     * Wraps the language state flow so that downstream collectors only receive
     * states that have a selected language.
     */
    class LanguageFlowWrapper(
        private val source: Flow<LanguageUiState.Data>,
    ) : Flow<LanguageUiState.Data> {
        /**
         * Each call wraps the caller's collector, so the filter applies separately to every
         * collection of the source.
         */
        override suspend fun collect(collector: FlowCollector<LanguageUiState.Data>) {
            source.collect(NonNullFilter(collector))
        }
    }

    /**
     * Forwards only [LanguageUiState.Data] values whose selected language is non-null.
     */
    class NonNullFilter(
        private val downstream: FlowCollector<LanguageUiState.Data>,
    ) : FlowCollector<LanguageUiState.Data> {
        override suspend fun emit(value: LanguageUiState.Data) {
            // States whose selected language is null are dropped silently rather than forwarded.
            if (value.getSelectedLanguage() != null) downstream.emit(value)
        }
    }
}
