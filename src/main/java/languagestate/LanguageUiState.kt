/*
 * A single state variant holding the chosen language, or null before any choice.
 */
package languagestate

import model.Language

sealed class LanguageUiState {
    class Data(private val selectedLanguage: Language?) : LanguageUiState() {
        fun getSelectedLanguage() = selectedLanguage
    }
}
