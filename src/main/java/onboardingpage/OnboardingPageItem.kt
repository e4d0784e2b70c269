/*
 * Page fragments take their layout id from a "layout" argument set by withLayout, and their
 * position from an "index" argument that setupPager adds. OnboardingPageItem pairs a fragment with
 * an index and an optional ad slot and controller.
 */
package onboardingpage

import adcontrol.AdController
import adslot.AdSlot
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class OnboardingPageItem<T : Fragment>(val fragment: T, val index: Int, val adSlot: AdSlot?, val controller: AdController?)

open class OnboardingPageFragment : Fragment() {
    /**
     * Bundle.getInt gives 0 when "index" is absent.
     */
    fun getIndex() = requireArguments().getInt("index")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(requireArguments().getInt("layout"), container, false)

    companion object {
        fun <T : OnboardingPageFragment> T.withLayout(layoutId: Int) = apply { arguments = bundleOf("layout" to layoutId) }
    }
}
