/*
 * Builds the onboarding pager from config-provided onboarding data. The layout id and the page
 * list both come from one lazily loaded OnboardingData. Each Banner page gets an ad slot binder,
 * seeded with any ad preloaded for its index, plus an ad controller, while Interstitial pages get
 * a custom screen with no ad. setupViews checks that the pager and dots views exist, runs the base
 * setup, then links the indicator to the pager. On finish, the first-open flag is cleared and the
 * next screen starts with the incoming extras plus the saved language code, while handleStepResult
 * starts config-gated preloads for later steps.
 */
package com.elrino.firstopen.vsltemplate1.onboarding

import ads.FlowNavigator
import ads.OnboardingAdSlotFactory
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlinx.coroutines.launch
import navigation.OnboardingConfigProvider
import onboarding.OnboardingBaseActivity
import config.OnboardingData
import onboardingpage.OnboardingPageItem
import remoteconfig.AppConfig
import resources.R
import settings.SettingsProvider
import tracking.FirstOpenTracker

class VslFOOnboardingActivity : OnboardingBaseActivity() {

    /**
     * The config is read once on first use, so getLayoutId and createPages see the same
     * OnboardingData for this activity's lifetime.
     */
    private val itemsLazy by lazy(ItemsSupplier)

    private object ItemsSupplier : () -> OnboardingData {
        override fun invoke(): OnboardingData =
            OnboardingConfigProvider.getConfig().getOnboardingData()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // require throws IllegalArgumentException with this message when the view is missing,
        // failing before the base setup touches the pager.
        require(findViewById<View>(R.id.viewPagerOnboarding) != null) {
            "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml"
        }
        require(findViewById<View>(R.id.indicatorPageOnboarding) != null) {
            "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml"
        }

        super.setupViews(savedInstanceState)
        // The indicator is attached only after the base setup has run.
        getDotsIndicator().attachTo(getViewPager())
    }

    override fun getLayoutId() = getItems().getLayoutId()

    override fun createPages(): List<OnboardingPageItem<*>> {
        // The page index doubles as the ad slot index and the preloaded-ad key; for example, a
        // Banner at index 2 is built with FlowNavigator.getPreloadedAd(2).
        return getItems().getPages().mapIndexed { index, item ->
            when (item) {
                is OnboardingData.Page.Banner -> {
                    val binder = OnboardingAdSlotFactory.create(
                        index,
                        item.getAdConfig().getAdUnitId(),
                        FlowNavigator.getPreloadedAd(index)
                    )
                    OnboardingPageItem(
                        OnboardingContentScreen.newInstance(item),
                        index,
                        binder,
                        createAdController(binder)
                    )
                }

                is OnboardingData.Page.Interstitial -> OnboardingPageItem(OnboardingCustomScreen.newInstance(item), index, null, null)

                else -> throw IllegalStateException("No type declare for ${item::class.java.simpleName}")
            }
        }
    }

    private fun getItems(): OnboardingData = itemsLazy

    override fun getPrefs() = SettingsProvider.getPrefs()

    fun getDotsIndicator(): DotsIndicator = findViewById(R.id.indicatorPageOnboarding)

    override fun getViewPager(): ViewPager = findViewById(R.id.viewPagerOnboarding)

    override fun onOnboardingFinished() {
        FirstOpenTracker.logOnboardingFinished()
        // The first-open flag is cleared before the next screen is started.
        getPrefs().setFirstOpen(false)
        // The incoming extras bundle is reused and changed in place when present; otherwise an
        // empty one is made. The language code is then put under the provider's key, replacing any
        // value already there.
        val bundle = intent.extras ?: bundleOf()
        OnboardingConfigProvider.startNextScreen(this, bundle.apply {
            putString(OnboardingConfigProvider.getLanguageExtraKey(), getPrefs().getLanguageCode())
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Back-press handling is set up before super.onCreate runs the base creation.
        setupBackPress(enableBackPress = true)
        super.onCreate(savedInstanceState)
    }

    // Starts the ad preloads tied to the given onboarding step.
    fun handleStepResult(step: Int) {
        // Only steps 0 and 1 act; any other step does nothing. Step 0 may preload the step 1
        // native ad, and step 1 may preload the step 3 one, so no step 2 preload is requested
        // here.
        when (step) {
            0 -> {
                if (AppConfig.getInstance().isPreloadSecondPageAdEnabled()) {
                    FlowNavigator.preloadNativeAd(this, step = 1)
                }
                if (AppConfig.getInstance().isPreloadFromFirstPageEnabled()) {
                    FlowNavigator.preloadFromFirstPage(this)
                }
            }

            1 -> {
                // The second-page load runs in a coroutine and only when FlowNavigator reports it
                // can load.
                if (FlowNavigator.canLoadFromSecondPage()) {
                    lifecycleScope.launch {
                        FlowNavigator.loadFromSecondPage(this@VslFOOnboardingActivity)
                    }
                }
                if (AppConfig.getInstance().isPreloadFourthPageAdEnabled()) {
                    FlowNavigator.preloadNativeAd(this, step = 3)
                }
            }
        }
    }
}
