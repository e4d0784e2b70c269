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
        SharedPref.prepare(this)
        initSdk()
        StartupInitializer.init(this)
        initLibrary()
    }

    private fun initSdk(): AdManager {
        val cmAdBlocker = AdManager.getInstance()


        val key =
            "YOUR_API_KEY"

        val adBlockerConfig = AdConfig(
            this,
            0,
            if (BuildFlags.env_dev) "develop" else "production"
        ).apply {
            setApiKey(key)
            setTrackingConfig(TrackingConfig("YOUR_TRACKING_TOKEN"))
        }


        cmAdBlocker.init(this, adBlockerConfig,  false)

        val myModifiers = AdController.getInstance()
        myModifiers.setEnabled(false)
        // Turned back on when the saved preference allows it
        if(SharedPref.get().enabled()) {
            myModifiers.setEnabled(true)
        }


        cmAdBlocker.start()

        return cmAdBlocker
    }


    private fun initLibrary(){
        OnboardingLauncher.init(this)
    }

    companion object {
        private var instance : AppApplication? = null
    }
}
