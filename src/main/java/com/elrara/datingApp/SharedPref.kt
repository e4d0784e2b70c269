/*
 * Singleton over the private "app" preferences file. prepare must run before get, because reading
 * the lateinit instance earlier throws.
 */
package com.elrara.datingApp

import android.content.Context
import android.content.SharedPreferences

class SharedPref private constructor(private val prefs: SharedPreferences) {
    fun enabled() = prefs.getBoolean("enabled", true)

    /**
     * An unset language comes back as "" rather than null, so callers need no null check.
     */
    fun savedLanguage() = prefs.getString("language", null) ?: ""

    fun setLanguage(code: String) = prefs.edit().putString("language", code).apply()

    fun setRemoteValue(value: String) = prefs.edit().putString("remote_value", value).apply()

    companion object {
        private lateinit var instance: SharedPref

        fun prepare(context: Context) {
            instance = SharedPref(context.getSharedPreferences("app", Context.MODE_PRIVATE))
        }

        fun get() = instance
    }
}
