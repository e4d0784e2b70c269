// Stand-in for the ad SDK's controller (no ad network here): it shows nothing, and logs each call.
package adcontrol

import adslot.AdSlot
import android.util.Log

object AdController {
    fun getInstance() = this

    fun setEnabled(enabled: Boolean) {
        Log.d("AdController", "enabled $enabled")
    }

    fun control(adSlot: AdSlot) = apply { Log.d("AdController", "control ${adSlot.adUnitId}") }
}
