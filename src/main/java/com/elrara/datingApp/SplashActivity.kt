/*
 * Splash screen that hands the base splash activity its onboarding setup and reacts when that flow
 * ends. createFlowConfig gathers four builders into one config: app-open ad units, a language
 * picker with seven languages, four onboarding pages and a two-item intro. When the flow finishes,
 * onFlowFinished stores the chosen language code in SharedPref and opens MainActivity. The saved
 * language is read back from SharedPref through getSavedLanguageCode, and a remote config string
 * is copied into SharedPref. Taps on the logo are counted so that the fifth tap turns on the ad
 * manager's test mode.
 */
package com.elrara.datingApp

import admanager.AdManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AdPlacement
import config.AppOpenAdConfig
import config.LanguageConfig
import config.OnboardingData
import intro.IntroConfig
import model.IntroItem
import model.Language
import onboarding.OnboardingFlowConfig
import onboarding.OnboardingLauncher
import res.Drawables
import res.Ids
import res.IntroContent
import res.Layouts
import splash.BaseSplashActivity

class SplashActivity : BaseSplashActivity() {
    /**
     * Counts logo taps for the whole life of this activity and is never reset, so test mode is
     * switched on only at the moment the count equals 5, and later taps do not switch it again.
     */
    private var clickCount = 0
    private var firstRun = true

    /**
     * The two AdPlacements each pair a list of ad unit ids with the native ad layout and its
     * loading layout; the second list holds four ids and the first holds two. Each Language pairs
     * a flag drawable, a display name and a short code such as "fr". The final argument is passed
     * as null.
     */
    private fun buildLanguageConfig(): LanguageConfig {
        return LanguageConfig(
            Layouts.languageScreen,
            Layouts.languageItem,
            AdPlacement(
                listOf(
                    "YOUR_AD_UNIT_ID_1",
                    "YOUR_AD_UNIT_ID_2"
                ),
                Layouts.nativeAd,
                Layouts.nativeAdLoading
            ),
            AdPlacement(
                listOf(
                    "YOUR_AD_UNIT_ID_3",
                    "YOUR_AD_UNIT_ID_4",
                    "YOUR_AD_UNIT_ID_5",
                    "YOUR_AD_UNIT_ID_6"
                ),
                Layouts.nativeAd,
                Layouts.nativeAdLoading
            ),
            listOf(
                Language(
                    Drawables.flagFrench,
                    "Français",
                    "fr"
                ),
                Language(
                    Drawables.flagEnglish,
                    "English",
                    "en"
                ),
                Language(
                    Drawables.flagHindi,
                    "हिन्दी",
                    "hi"
                ),
                Language(
                    Drawables.flagSpanish,
                    "Española",
                    "es"
                ),
                Language(
                    Drawables.flagChinese,
                    "Chinese",
                    "zh"
                ),
                Language(
                    Drawables.flagPortuguese,
                    "Português",
                    "pt"
                ),
                Language(
                    Drawables.flagRussian,
                    "Русский",
                    "ru"
                ),
            ),
            null
        )
    }

    /**
     * Pages are given in this order: two Banner pages, then a full-screen Interstitial page, then
     * a last Banner page. The Interstitial placement passes only a full-screen ad layout, with no
     * loading layout.
     */
    private fun buildOnboardingData(): OnboardingData {
        return OnboardingData(
            Layouts.onboardingScreen,
            listOf(
                OnboardingData.Page.Banner(
                    Layouts.onboardingPage1,
                    AdPlacement(
                        listOf(
                            "YOUR_AD_UNIT_ID_7",
                            "YOUR_AD_UNIT_ID_8"
                        ),
                        Layouts.nativeAd,
                        Layouts.nativeAdLoading
                    ),
                ),
                OnboardingData.Page.Banner(
                    Layouts.onboardingPage2,
                    AdPlacement(
                        listOf(
                            "YOUR_AD_UNIT_ID_9",
                            "YOUR_AD_UNIT_ID_10"
                        ),
                        Layouts.nativeAd,
                        Layouts.nativeAdLoading
                    ),
                ),
                OnboardingData.Page.Interstitial(
                    Layouts.onboardingFullScreenPage,
                    AdPlacement(
                        listOf(
                            "YOUR_AD_UNIT_ID_11",
                            "YOUR_AD_UNIT_ID_12",
                            "YOUR_AD_UNIT_ID_13",
                            "YOUR_AD_UNIT_ID_14"
                        ),
                        Layouts.fullScreenNativeAd
                    ),
                ),
                OnboardingData.Page.Banner(
                    Layouts.onboardingLastPage,
                    AdPlacement(
                        listOf(
                            "YOUR_AD_UNIT_ID_15",
                            "YOUR_AD_UNIT_ID_16"
                        ),
                        Layouts.nativeAd,
                        Layouts.nativeAdLoading
                    ),
                )
            )
        )
    }

    /**
     * The intro has two items, each pairing a text with an icon, followed by two native-ad
     * placements with two ad unit ids each.
     */
    private fun buildIntroConfig(): IntroConfig {
        return IntroConfig(
            Layouts.introScreen,
            Layouts.introItem,
            listOf(
                IntroItem(IntroContent.firstText, IntroContent.firstIcon),
                IntroItem(IntroContent.secondText, IntroContent.secondIcon),
            ),
            AdPlacement(
                listOf(
                    "YOUR_AD_UNIT_ID_17",
                    "YOUR_AD_UNIT_ID_18"
                ),
                Layouts.nativeAd,
                Layouts.nativeAdLoading
            ),
            AdPlacement(
                listOf(
                    "YOUR_AD_UNIT_ID_19",
                    "YOUR_AD_UNIT_ID_20"
                ),
                Layouts.nativeAd,
                Layouts.nativeAdLoading
            )
        )
    }

    /**
     * Builds two id lists, one with two entries and one with five; AppOpenAdConfig decides what
     * role each list plays.
     */
    private fun buildAppOpenAdConfig(): AppOpenAdConfig {
        return AppOpenAdConfig(
            listOf(
                "YOUR_AD_UNIT_ID_21",
                "YOUR_AD_UNIT_ID_22"
            ),
            listOf(
                "YOUR_AD_UNIT_ID_23",
                "YOUR_AD_UNIT_ID_24",
                "YOUR_AD_UNIT_ID_25",
                "YOUR_AD_UNIT_ID_26",
                "YOUR_AD_UNIT_ID_27"
            )
        )
    }

    override fun getSavedLanguageCode(): String? {
        val code = SharedPref.get().savedLanguage()
        // An empty saved value becomes null. For example, "" gives null and "fr" gives "fr", so
        // the base class never receives an empty code.
        return code.ifEmpty { null }
    }

    override fun createFlowConfig(): OnboardingFlowConfig {
        // Arguments are positional, so this order must stay: app-open ads, language, onboarding,
        // intro.
        return OnboardingFlowConfig(
            buildAppOpenAdConfig(),
            buildLanguageConfig(),
            buildOnboardingData(),
            buildIntroConfig()
        )
    }

    override fun onFlowFinished(context: Context, extras: Bundle?) {
        // Null extras or a missing key both give null here. In that case the saved language stays
        // unchanged, and MainActivity is still started.
        val code = extras?.getString(OnboardingLauncher.getLanguageKey())
        Log.d("SplashActivity", "Selected language code: $code")

        if (code != null) {
            SharedPref.get().setLanguage(code)
        }
        // Starts MainActivity through the passed context, not through this activity.
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The fifth tap on the logo switches the ad manager into test mode
        findViewById<ImageView>(Ids.splashLogo).setOnClickListener {
            // Printed before the increment, so the first tap shows 0.
            println("------------------------HERE $clickCount---------------------------")
            clickCount += 1
            if (clickCount == 5) {
                AdManager.getInstance().setTestMode(true)
            }
        }
    }

    override fun onRemoteConfigFetched() {
        // The base class handling runs before the log line.
        super.onRemoteConfigFetched()
        Log.d("SplashActivity", "Firebase remote config fetched.")
    }

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // Copies the string value stored under this remote config key into SharedPref.
        SharedPref.get().setRemoteValue(remoteConfig.getString("KEY_YOUR_REMOTE"))
    }

    override fun getLayoutId() = Layouts.splashScreen
}
