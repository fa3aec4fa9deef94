/*
 * Preview screen data: a language plus title and subtitle text.
 */
package onboarding3

import app.languages.Language

data class PreviewUIData(val tutors: Language, val subTitle: String, val title: String)
