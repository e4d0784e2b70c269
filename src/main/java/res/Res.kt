/*
 * Aliases for generated resource ids. Most layout names below point at layout_blank, so those
 * screens inflate the same layout, and env_dev is a fixed true.
 */
package res

import com.elrara.datingApp.R

object BuildFlags {
    val env_dev = true
}

object Layouts {
    val splashScreen = R.layout.activity_splash
    val languageScreen = R.layout.activity_language
    val languageItem = R.layout.item_language
    val onboardingScreen = R.layout.activity_onboarding
    val onboardingPage1 = R.layout.layout_blank
    val onboardingPage2 = R.layout.layout_blank
    val onboardingFullScreenPage = R.layout.layout_blank
    val onboardingLastPage = R.layout.layout_blank
    val nativeAd = R.layout.layout_blank
    val nativeAdLoading = R.layout.layout_blank
    val fullScreenNativeAd = R.layout.layout_blank
    val introScreen = R.layout.layout_blank
    val introItem = R.layout.layout_blank
}

object Ids {
    val splashLogo = R.id.splashLogo
}

object Drawables {
    val flagFrench = R.drawable.flag_fr
    val flagEnglish = R.drawable.flag_en
    val flagHindi = R.drawable.flag_hi
    val flagSpanish = R.drawable.flag_es
    val flagChinese = R.drawable.flag_zh
    val flagPortuguese = R.drawable.flag_pt
    val flagRussian = R.drawable.flag_ru
}

object IntroContent {
    val firstText = R.string.intro_first
    val firstIcon = R.drawable.intro_first
    val secondText = R.string.intro_second
    val secondIcon = R.drawable.intro_second
}
