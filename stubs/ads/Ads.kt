// Stand-ins for the first-open library's ad flows (no ad network here): they log each call and have no ad.
package ads

import adslot.AdSlot
import android.app.Activity
import android.util.Log
import navigation.OnboardingConfigProvider

private fun log(message: String) {
    Log.d("Ads", message)
}

private fun languageAdSlot() = AdSlot(OnboardingConfigProvider.getConfig().getLanguageConfig().adPlacement.getAdUnitId())

object AdFlowProvider {
    fun createLanguageAdSlot(): AdSlot? = languageAdSlot()
}

object AdRegistry {
    fun getAdSlot() = languageAdSlot()
}

object OnboardingAdSlotFactory {
    fun create(index: Int, adUnitId: String, preloadedAd: Any?) = AdSlot(adUnitId)
}

object AdSlots {
    fun create(index: Int, adUnitId: String, key: String) = AdSlot(adUnitId)
}

object LanguageStartupHelper {
    fun preload(activity: Activity) = log("preload second language screen")
}

object FlowNavigator {
    fun preloadNativeAd(activity: Activity, step: Int) = log("preload native ad $step")

    fun preloadFromLanguage(activity: Activity) = log("preload from language")

    fun preloadFromFirstPage(activity: Activity) = log("preload from first page")

    fun getPreloadedAd(index: Int): Any? = null

    fun canLoadFromSecondPage() = false

    fun loadFromSecondPage(activity: Activity) = log("load from second page")
}

object InterstitialFlow {
    val isReady = false

    fun keyFor(index: Int) = "onboarding_$index"

    fun showInterstitial(activity: Activity, step: Int) = log("show interstitial $step")

    fun showNative(activity: Activity) = log("show native")

    fun showOnboardingNative(activity: Activity) = log("show onboarding native")

    fun loadAd(activity: Activity) = log("load ad")
}

object StartupFlow {
    fun runFlow(activity: Activity) = log("run startup flow")
}

object RatePrompt {
    fun show(activity: Activity) = log("show rate prompt")
}
