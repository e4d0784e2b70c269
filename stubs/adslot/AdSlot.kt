// Stand-in for the ad SDK's ad slot (no ad network here): it loads nothing, and logs the call.
package adslot

import android.util.Log

class AdSlot(val adUnitId: String) {
    fun load() {
        Log.d("AdSlot", "load $adUnitId")
    }
}
