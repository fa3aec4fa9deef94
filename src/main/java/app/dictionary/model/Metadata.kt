package app.dictionary.model

import pc.h_2

/**
 * Each getter and setter pair shares one snake_case key.
 */
data class Metadata(

    @get:h_2( value= "gender_identity")
    @set:h_2( value= "gender_identity")
    var genderIdentity: String? = null,

    @get:h_2( value= "intent_name")
    @set:h_2( value= "intent_name")
    var intentName: String? = null,

    @get:h_2( value= "is_test_on")
    @set:h_2( value= "is_test_on")
    var isTestOn: Boolean = false,

    @get:h_2( value= "language_code")
    @set:h_2( value= "language_code")
    var languageCode: String? = null,

    @get:h_2( value= "language_variant")
    @set:h_2( value= "language_variant")
    var languageVariant: String? = null,

    @get:h_2( value= "parsing_version")
    @set:h_2( value= "parsing_version")
    var parsingVersion: String? = null,

    @get:h_2( value= "support_language")
    @set:h_2( value= "support_language")
    var supportLanguage: String? = null

) {
    /**
     * The no-argument constructor fills only the first six parameters: five strings become empty
     * and isTestOn becomes false. supportLanguage stays null, so it differs from the other
     * strings.
     */
    constructor() : this("", "", false, "", "", "")
}
