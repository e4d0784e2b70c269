/*
 * Onboarding base driven by properties: onCreate optionally goes full-screen, inflates the layout,
 * then initViews builds the pager through setupPager, which calls navigateNext after the last page
 * before finishing.
 */
package pager

import adcontrol.AdController
import adslot.AdSlot
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import config.OnboardingConfig
import onboarding.setupPager
import onboardingpage.OnboardingPageItem

abstract class BaseOnboardingActivity : FragmentActivity() {
    private var fullScreen = false

    abstract val layout: Int

    abstract val viewPager: ViewPager

    abstract val config: OnboardingConfig

    abstract fun buildPages(): List<OnboardingPageItem<*>>

    abstract fun navigateNext()

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    fun createAdView(adSlot: AdSlot) = AdController.getInstance().control(adSlot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fullScreen is read here, after super.onCreate, so setFullScreen(true) must be called
        // before this point, for example at the start of the subclass's onCreate.
        if (fullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(layout)
        initViews(savedInstanceState)
    }

    open fun initViews(savedInstanceState: Bundle?) = setupPager(viewPager, buildPages(), ::navigateNext)
}
