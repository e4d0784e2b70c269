// Stand-in for Firebase Remote Config (Firebase is not served here). No fetch: the values given
// through setDefaultsAsync are the fetched ones.
package com.google.firebase.remoteconfig

object FirebaseRemoteConfig {
    private var values: Map<String, Any> = emptyMap()

    fun getInstance() = this

    fun setDefaultsAsync(defaults: Map<String, Any>) {
        values = defaults
    }

    fun getString(key: String) = values[key]?.toString() ?: ""

    fun getBoolean(key: String) = getString(key).toBoolean()
}
