/*
 * Hosts the onboarding pager, whose layout and page list both come from one lazily read
 * OnboardingData. onCreate requests full screen before the base setup. initViews checks that the
 * pager and dots views exist before the base class builds the pages and the indicator is attached.
 * buildPages turns each data entry into a pager item. Banner entries get an image page with an ad
 * slot and ad view keyed by their index, and Interstitial entries get a text page with no ad.
 * navigateNext clears the first-open flag, passes the stored language code on and starts the next
 * screen. handleStepResult starts ad flows for step indices 0 and 1.
 */
package com.elrino.firstopen.vsltemplate2.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import pager.BaseOnboardingActivity
import navigation.OnboardingConfigProvider
import settings.SettingsProvider
import ads.AdSlots
import ads.InterstitialFlow
import appconfig.AppConfig
import config.OnboardingConfig
import config.OnboardingData
import onboardingpage.OnboardingPageItem
import tracking.FirstOpenTracker
import firstopen.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlinx.coroutines.launch

class VslTemplate2OnboardingActivity : BaseOnboardingActivity() {

    /**
     * Lazy, so the config is fetched once, on first use by layout or buildPages.
     */
    private val pages by lazy { OnboardingConfigProvider.getConfig().getOnboardingData() }

    override val layout: Int
        get() = pages.getLayoutId()

    /**
     * Looked up on every access rather than cached.
     */
    override val viewPager: ViewPager
        get() = findViewById(R.id.viewPagerOnboarding)

    val dotsIndicator: DotsIndicator
        get() = findViewById(R.id.indicatorPageOnboarding)

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen(true)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // require throws IllegalArgumentException with this message when the inflated layout lacks
        // the view. This fails with a clear reason instead of at the first property read.
        require(findViewById<View>(R.id.viewPagerOnboarding) != null) {
            "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml"
        }
        require(findViewById<View>(R.id.indicatorPageOnboarding) != null) {
            "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml"
        }
        super.initViews(savedInstanceState)
        // Runs after the base initViews, so the pager already exists when the indicator is
        // attached.
        dotsIndicator.attachTo(viewPager)
    }

    /**
     * The index is the entry's position in the data list. For example, a Banner third in the list
     * gets index 2 and an ad slot keyed by InterstitialFlow.keyFor(2).
     */
    override fun buildPages(): List<OnboardingPageItem<*>> = pages.getPages().mapIndexed { index, item ->
        when (item) {
            is OnboardingData.Page.Banner -> {
                val slot = AdSlots.create(
                    index = index,
                    adUnitId = item.getAdConfig().getAdUnitId(),
                    key = InterstitialFlow.keyFor(index)
                )
                OnboardingPageItem(
                    OnboardingImagePage.createImagePage(item),
                    index,
                    slot,
                    createAdView(slot)
                )
            }

            is OnboardingData.Page.Interstitial -> {
                OnboardingPageItem(
                    OnboardingTextPage.createTextPage(item),
                    index,
                    null,
                    null
                )
            }

            else -> error("No type declare for ${item::class.java.simpleName}")
        }
    }

    override val config: OnboardingConfig
        get() = SettingsProvider.getPrefs()

    override fun navigateNext() {
        FirstOpenTracker.trackOnboardingStart()
        // The flag is cleared before leaving, so the saved prefs no longer mark a first open.
        config.setFirstOpen(false)
        // An intent without extras starts from an empty bundle, so the language code is always
        // put.
        val extras = intent.extras ?: bundleOf()
        extras.putString(OnboardingConfigProvider.getLanguageExtraKey(), config.getLanguageCode())
        OnboardingConfigProvider.startNextScreen(this, extras)
    }

    fun handleStepResult(index: Int) {
        // Any index other than 0 or 1 starts no ads.
        when (index) {
            0 -> {
                if (AppConfig.get().isInterOnboardingEnabled()) {
                    InterstitialFlow.showInterstitial(this, 1)
                }
                if (AppConfig.get().isNativeOnboardingEnabled()) {
                    InterstitialFlow.showOnboardingNative(this)
                }
            }

            1 -> {
                // loadAd is only started while isReady is true, and it runs in a coroutine bound
                // to this activity.
                if (InterstitialFlow.isReady) {
                    lifecycleScope.launch { InterstitialFlow.loadAd(this@VslTemplate2OnboardingActivity) }
                }
                if (AppConfig.get().isInterStepTwoEnabled()) {
                    InterstitialFlow.showInterstitial(this, 3)
                }
            }
        }
    }
}
