/*
 * Banner page of template 1's onboarding: each time it resumes, it passes its pager index to
 * VslFOOnboardingActivity, and the cast throws under any other host.
 */
package com.elrino.firstopen.vsltemplate1.onboarding

import config.OnboardingData
import onboardingpage.OnboardingPageFragment
import onboardingpage.OnboardingPageFragment.Companion.withLayout

class OnboardingContentScreen : OnboardingPageFragment() {

    override fun onResume() {
        super.onResume()
        (requireActivity() as VslFOOnboardingActivity).handleStepResult(getIndex())
    }

    companion object {
        fun newInstance(page: OnboardingData.Page.Banner) = OnboardingContentScreen().withLayout(page.getLayoutId())
    }
}
