// Stand-in for the ad SDK's manager (no ad network here): it loads and shows nothing, and logs each call.
package admanager

import adconfig.AdConfig
import android.content.Context
import android.util.Log

object AdManager {
    fun getInstance() = this

    fun init(context: Context, config: AdConfig, debug: Boolean) {
        Log.d("AdManager", "init ${config.environment}")
    }

    fun start() {
        Log.d("AdManager", "start")
    }

    fun setTestMode(testMode: Boolean) {
        Log.d("AdManager", "test mode $testMode")
    }
}
