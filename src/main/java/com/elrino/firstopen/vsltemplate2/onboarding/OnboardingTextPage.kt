/*
 * Interstitial page of template 2's onboarding: it only inflates the page's layout and reports
 * nothing on resume.
 */
package com.elrino.firstopen.vsltemplate2.onboarding

import config.OnboardingData
import onboardingpage.OnboardingPageFragment
import onboardingpage.OnboardingPageFragment.Companion.withLayout

class OnboardingTextPage : OnboardingPageFragment() {

    companion object {
        fun createTextPage(page: OnboardingData.Page.Interstitial) = OnboardingTextPage().withLayout(page.getLayoutId())
    }
}
