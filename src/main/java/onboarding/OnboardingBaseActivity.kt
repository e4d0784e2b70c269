/*
 * Base onboarding pager: onCreate sets the layout, then setupViews wires the subclass's pages to
 * its ViewPager through setupPager. The Next button advances, and past the last page it calls
 * onOnboardingFinished and finishes. Back steps one page back only after setupBackPress(true).
 */
package onboarding

import adcontrol.AdController
import adslot.AdSlot
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import config.OnboardingConfig
import onboardingpage.OnboardingPageItem
import resources.R

abstract class OnboardingBaseActivity : FragmentActivity() {
    /**
     * Off by default, so back closes the activity as usual.
     */
    private var enableBackPress = false

    abstract fun getLayoutId(): Int

    abstract fun createPages(): List<OnboardingPageItem<*>>

    abstract fun getPrefs(): OnboardingConfig

    abstract fun getViewPager(): ViewPager

    abstract fun onOnboardingFinished()

    fun setupBackPress(enableBackPress: Boolean) {
        this.enableBackPress = enableBackPress
    }

    fun createAdController(adSlot: AdSlot) = AdController.getInstance().control(adSlot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setupViews(savedInstanceState)
    }

    open fun setupViews(savedInstanceState: Bundle?) {
        setupPager(getViewPager(), createPages(), ::onOnboardingFinished)
    }

    @Deprecated("Back press turns the pages back when enabled")
    override fun onBackPressed() {
        val viewPager = getViewPager()
        if (enableBackPress && viewPager.currentItem > 0) viewPager.currentItem -= 1 else super.onBackPressed()
    }
}

// The Next button turns the pages, and past the last one ends the onboarding.
fun FragmentActivity.setupPager(viewPager: ViewPager, pages: List<OnboardingPageItem<*>>, onFinished: () -> Unit) {
    // With this behaviour only the shown page reaches onResume, so page onResume hooks run for the
    // current page alone.
    viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = pages.size

        // Adds "index" to the arguments that withLayout already set; a fragment without arguments
        // makes requireArguments throw. Each position returns the same fragment instance from the
        // list.
        override fun getItem(position: Int) = pages[position].fragment.apply { requireArguments().putInt("index", position) }
    }
    findViewById<View>(R.id.btnNext).setOnClickListener {
        // With four pages, Next moves from 0 to 1, 2 and 3; the next tap at 3 calls onFinished and
        // then finishes.
        if (viewPager.currentItem < pages.size - 1) {
            viewPager.currentItem += 1
        } else {
            onFinished()
            finish()
        }
    }
}
