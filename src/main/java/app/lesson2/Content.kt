/*
 * Carries one grammar-card block between screens as a Parcelable. The constructor arguments become
 * the read-only properties, and only charactersToggle can change afterwards. writeToParcel writes
 * the fields in the same order in which createFromParcel passes its reads to the constructor,
 * including the nested Column, Merged and Component objects.
 */
package app.lesson2

import android.os.Parcel
import android.os.Parcelable

/**
 * One block of a grammar card (text, example, section title, grammar pattern or table), in the
 * support language picked when it was mapped, with the target language and character set to show
 * it in.
 */
class Content(
    activeTargetLanguage: String? = null,
    activeTargetLanguageVariant: String? = null,
    activeCharSet: Int = 0,
    val contentType: String? = null,
    text: String? = null,
    romaji: String? = null,
    hiraganaKatakana: String? = null,
    mixed: String? = null,
    val columns: List<Column>? = null,
    val merged: Merged? = null,
    val components: List<Component>? = null,
    audio: String? = null,
    audioSlow: String? = null,
    translation: String? = null,
) : Parcelable {
    val target_language = activeTargetLanguage
    val target_language_variant = activeTargetLanguageVariant
    /**
     * This is the only mutable field, and it is written with its current value, so a character-set
     * change made before parceling survives the trip.
     */
    var charactersToggle = activeCharSet
    val contentText = text
    val contentRomaji = romaji
    val contentHiraganaKatakana = hiraganaKatakana
    val contentMixed = mixed
    @JvmField val contentAudio = audio
    @JvmField val contentAudioSlow = audioSlow
    val contentTranslation = translation

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the argument order in createFromParcel exactly; swapping two
     * writes would silently swap those fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(target_language)
        parcel.writeString(target_language_variant)
        parcel.writeInt(charactersToggle)
        parcel.writeString(contentType)
        parcel.writeString(contentText)
        parcel.writeString(contentRomaji)
        parcel.writeString(contentHiraganaKatakana)
        parcel.writeString(contentMixed)
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // missing table or component list stays null.
        parcel.writeTypedList(columns)
        // The typed-object write records whether merged is present, so a null Merged is restored
        // as null.
        parcel.writeTypedObject(merged, flags)
        parcel.writeTypedList(components)
        parcel.writeString(contentAudio)
        parcel.writeString(contentAudioSlow)
        parcel.writeString(contentTranslation)
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel) = Content(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(Column.CREATOR),
            parcel.readTypedObject(Merged.CREATOR),
            parcel.createTypedArrayList(Component.CREATOR),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        /**
         * Required by Parcelable.Creator and used for arrays of parceled Content.
         */
        override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
    }
}
