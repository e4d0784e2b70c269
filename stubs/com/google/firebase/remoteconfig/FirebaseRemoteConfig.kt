// Stand-in for Firebase Remote Config (not served here): no fetch, the defaults are the values.
package com.google.firebase.remoteconfig

object FirebaseRemoteConfig {
    private var values: Map<String, Any> = emptyMap()

    fun getInstance() = this

    fun setDefaultsAsync(defaults: Map<String, Any>) {
        values = defaults
    }

    fun getString(key: String) = values[key]?.toString() ?: ""

    /**
     * Only "true" in any case gives true here, while Firebase also accepts 1, yes and on.
     */
    fun getBoolean(key: String) = getString(key).toBoolean()
}
