/*
 * Banner page of template 2's onboarding: each resume reports its pager index to
 * VslTemplate2OnboardingActivity, and the cast throws under any other host.
 */
package com.elrino.firstopen.vsltemplate2.onboarding

import config.OnboardingData
import onboardingpage.OnboardingPageFragment
import onboardingpage.OnboardingPageFragment.Companion.withLayout

class OnboardingImagePage : OnboardingPageFragment() {

    override fun onResume() {
        super.onResume()
        (requireActivity() as VslTemplate2OnboardingActivity).handleStepResult(getIndex())
    }

    companion object {
        fun createImagePage(page: OnboardingData.Page.Banner) = OnboardingImagePage().withLayout(page.getLayoutId())
    }
}
