/*
 * Maps message metadata to Firebase Realtime Database keys such as gender_identity and
 * parsing_version, with get and set annotations so reads and writes both use the snake_case names.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

data class Metadata(

    @get:PropertyName( value= "gender_identity")
    @set:PropertyName( value= "gender_identity")
    var genderIdentity: String? = null,

    @get:PropertyName( value= "intent_name")
    @set:PropertyName( value= "intent_name")
    var intentName: String? = null,

    @get:PropertyName( value= "is_test_on")
    @set:PropertyName( value= "is_test_on")
    var isTestOn: Boolean = false,

    @get:PropertyName( value= "language_code")
    @set:PropertyName( value= "language_code")
    var languageCode: String? = null,

    @get:PropertyName( value= "language_variant")
    @set:PropertyName( value= "language_variant")
    var languageVariant: String? = null,

    @get:PropertyName( value= "parsing_version")
    @set:PropertyName( value= "parsing_version")
    var parsingVersion: String? = null,

    @get:PropertyName( value= "support_language")
    @set:PropertyName( value= "support_language")
    var supportLanguage: String? = null

) {
    /**
     * Positional arguments fill the first six properties, so this no-argument form sets empty
     * strings and isTestOn false, while supportLanguage keeps its null default.
     */
    constructor() : this("", "", false, "", "", "")
}
