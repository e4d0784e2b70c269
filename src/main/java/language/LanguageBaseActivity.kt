/*
 * Base language picker: onCreate adds one row per configured language to languageList and
 * preselects the saved or default code. Each selection, tapped or preselected, marks that row
 * alone, publishes it through the state flow and saves its code. Done then calls
 * onLanguageConfirmed, opens onboardingScreen and finishes.
 */
package language

import adslot.AdSlot
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import languagestate.LanguageUiState
import model.Language
import navigation.OnboardingConfigProvider
import resources.R
import selection.ActivityEvent
import settings.SettingsProvider

abstract class LanguageBaseActivity : FragmentActivity() {
    open val onboardingScreen: Class<*> = VslFOOnboardingActivity::class.java
    /**
     * Lazy and first read in onCreate, so OnboardingConfigProvider.setup must already have run, or
     * the lateinit read throws.
     */
    protected val languageConfig by lazy { OnboardingConfigProvider.getConfig().getLanguageConfig() }
    private val languageState = MutableStateFlow(LanguageUiState.Data(null))

    abstract fun onLanguageConfirmed()

    abstract fun createAdSlot(): AdSlot?

    abstract fun onItemSelected(item: ActivityEvent)

    fun getLanguageState(): StateFlow<LanguageUiState.Data> = languageState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(languageConfig.layoutId)
        val list = findViewById<ViewGroup>(R.id.languageList)
        // A saved code wins over the default; if both are null, no row matches and nothing starts
        // selected.
        val picked = SettingsProvider.getPrefs().getLanguageCode() ?: languageConfig.defaultLanguage
        for (language in languageConfig.languages) {
            val row = layoutInflater.inflate(languageConfig.itemLayoutId, list, false)
            row.findViewById<ImageView>(R.id.languageFlag).setImageResource(language.flag)
            row.findViewById<TextView>(R.id.languageName).text = language.name
            row.setOnClickListener {
                select(list, row, language)
                onItemSelected(language)
            }
            list.addView(row)
            // Preselecting goes through select, so the default code is also written to prefs. With
            // duplicate codes, the last matching row ends up selected.
            if (language.code == picked) select(list, row, language)
        }
        findViewById<View>(R.id.btnDone).setOnClickListener {
            // Without a selection, Done does nothing and the screen stays.
            if (languageState.value.getSelectedLanguage() != null) {
                onLanguageConfirmed()
                navigateTo(onboardingScreen)
            }
        }
        createAdSlot()?.load()
    }

    private fun select(list: ViewGroup, row: View, language: Language) {
        list.children.forEach { it.isSelected = it == row }
        languageState.value = LanguageUiState.Data(language)
        SettingsProvider.getPrefs().setLanguageCode(language.code)
    }

    fun navigateTo(screen: Class<*>) {
        startActivity(Intent(this, screen))
        // Finishing keeps the picker off the back stack, so back from the next screen does not
        // return here.
        finish()
    }
}
