// Stand-in for the first-open analytics (no analytics service here): it logs each event.
package tracking

import android.util.Log

object FirstOpenTracker {
    private fun log(event: String) {
        Log.d("FirstOpenTracker", event)
    }

    fun logLanguageSelected() = log("language selected")

    fun logLanguageConfirmed() = log("language confirmed")

    fun logOnboardingFinished() = log("onboarding finished")

    fun trackSelection() = log("selection")

    fun trackScreenOpen() = log("screen open")

    fun trackOnboardingStart() = log("onboarding start")
}
