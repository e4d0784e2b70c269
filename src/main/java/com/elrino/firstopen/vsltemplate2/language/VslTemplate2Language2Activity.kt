/*
 * Template 2's second language screen: it loads the second placement's first ad unit, tracks a
 * screen open on confirmation before the base navigates on, and ignores row events.
 */
package com.elrino.firstopen.vsltemplate2.language

import adslot.AdSlot
import base.BaseLanguageActivity
import selection.ActivityEvent
import tracking.FirstOpenTracker

class VslTemplate2Language2Activity : BaseLanguageActivity() {

    override fun onScreenReady() {
        FirstOpenTracker.trackScreenOpen()
    }

    override fun createAdSlot() = AdSlot(languageConfig.secondAdPlacement.getAdUnitId())

    override fun onEvent(event: ActivityEvent) {}
}
