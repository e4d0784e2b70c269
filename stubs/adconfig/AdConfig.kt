// Stand-in for the ad SDK's configuration (no ad network here): it keeps the environment, and logs each call.
package adconfig

import android.content.Context
import android.util.Log

class AdConfig(context: Context, adType: Int, val environment: String) {
    fun setApiKey(apiKey: String) {
        Log.d("AdConfig", "api key $apiKey")
    }

    fun setTrackingConfig(trackingConfig: TrackingConfig) {
        Log.d("AdConfig", "tracking token ${trackingConfig.token}")
    }
}

class TrackingConfig(val token: String)
