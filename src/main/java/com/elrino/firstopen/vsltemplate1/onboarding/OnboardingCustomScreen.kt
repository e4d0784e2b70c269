/*
 * Interstitial page of template 1's onboarding: it only inflates the page's layout, without the
 * banner page's report on resume.
 */
package com.elrino.firstopen.vsltemplate1.onboarding

import config.OnboardingData
import onboardingpage.OnboardingPageFragment
import onboardingpage.OnboardingPageFragment.Companion.withLayout

class OnboardingCustomScreen : OnboardingPageFragment() {

    companion object {
        fun newInstance(page: OnboardingData.Page.Interstitial) = OnboardingCustomScreen().withLayout(page.getLayoutId())
    }
}
