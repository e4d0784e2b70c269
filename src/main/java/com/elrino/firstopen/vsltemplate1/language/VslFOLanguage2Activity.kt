/*
 * Template 1's second language screen: it loads the second placement's first ad unit, logs the
 * confirmation before the base navigates on, and adds nothing to row taps.
 */
package com.elrino.firstopen.vsltemplate1.language

import adslot.AdSlot
import language.LanguageBaseActivity
import selection.ActivityEvent
import tracking.FirstOpenTracker

class VslFOLanguage2Activity : LanguageBaseActivity() {

    override fun onLanguageConfirmed() {
        FirstOpenTracker.logLanguageConfirmed()
    }

    override fun createAdSlot() = AdSlot(languageConfig.secondAdPlacement.getAdUnitId())

    override fun onItemSelected(item: ActivityEvent) {}
}
