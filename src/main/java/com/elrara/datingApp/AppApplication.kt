/*
 * Runs once per process start: it keeps the application instance, readies shared preferences, sets
 * up and starts the ad manager, then runs the startup and onboarding initializers in that order.
 */
package com.elrara.datingApp

import adconfig.AdConfig
import adconfig.TrackingConfig
import adcontrol.AdController
import admanager.AdManager
import android.app.Application
import onboarding.OnboardingLauncher
import res.BuildFlags
import startup.StartupInitializer

class AppApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // Must come before initSdk, which reads SharedPref.get().enabled() to decide whether ads
        // stay on.
        SharedPref.prepare(this)
        initSdk()
        StartupInitializer.init(this)
        initLibrary()
    }

    private fun initSdk(): AdManager {
        val adManager = AdManager.getInstance()


        val adConfig = AdConfig(
            this,
            0,
            if (BuildFlags.env_dev) "develop" else "production"
        ).apply {
            setApiKey("YOUR_API_KEY")
            setTrackingConfig(TrackingConfig("YOUR_TRACKING_TOKEN"))
        }


        adManager.init(this, adConfig,  false)

        val adController = AdController.getInstance()
        // Disabling first means the controller ends up enabled only when the saved preference says
        // so.
        adController.setEnabled(false)
        // Turned back on when the saved preference allows it
        if(SharedPref.get().enabled()) {
            adController.setEnabled(true)
        }


        adManager.start()

        // onCreate ignores this return value.
        return adManager
    }


    private fun initLibrary(){
        OnboardingLauncher.init(this)
    }

    companion object {
        private var instance : AppApplication? = null
    }
}
