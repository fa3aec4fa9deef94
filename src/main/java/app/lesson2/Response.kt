/*
 * Models three kinds of chat response: an instruction, a correction and a suggestion. Each has a
 * mutable charactersToggle and a current target language and variant. The abstract
 * setCharactersToggle lets callers change the toggle without knowing the subtype. Only Instruction
 * can be written to an Android Parcel. Its writer and creator must keep the same field order, with
 * a presence marker and a count before each list.
 */
package app.lesson2

import android.os.Parcel
import android.os.Parcelable
import app.dictionary.model.CyclerMessage

sealed class Response {

    /**
     * The property setter is renamed on the JVM because its default name,
     * setCharactersToggle(int), would clash with the override of the abstract method below.
     */
    data class Instruction(@set:JvmName("updateCharactersToggle") var charactersToggle :Int = 0,
                           val messageType: String? = null,
                           var currentTargetLanguage:String = "",
                           var currentTargetLanguageVariant:String = "",
                           val text: String? = null,
                           val instructionRomaji: String? = null,
                           val instructionHiraganaKatakana: String? = null,
                           val instructionMixed: String? = null,
                           val cardType: String? = null,
                           val mainCardId:String? = null,
                           val cards : List<Card>? = null,
                           var cyclerViews: List<CyclerMessage>? = null) : Response(), Parcelable {
        /**
         * Assignment goes through the renamed property setter, so this method does not call
         * itself.
         */
        override fun setCharactersToggle(toggle: Int) {
            charactersToggle = toggle
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            // Field order here must match the argument order in createFromParcel exactly, because
            // strings are read back by position.
            parcel.writeInt(charactersToggle)
            parcel.writeString(messageType)
            parcel.writeString(currentTargetLanguage)
            parcel.writeString(currentTargetLanguageVariant)
            parcel.writeString(text)
            parcel.writeString(instructionRomaji)
            parcel.writeString(instructionHiraganaKatakana)
            parcel.writeString(instructionMixed)
            parcel.writeString(cardType)
            parcel.writeString(mainCardId)
            // Marker 0 means null; otherwise marker 1, the size, then each card, so an empty list
            // round-trips as empty rather than null.
            if (cards == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(cards.size)
                cards.forEach {
                    it.writeToParcel(parcel, p1)
                }
            }
            if (cyclerViews == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // cyclerViews is a var, so Kotlin cannot smart-cast it after the null check and
                // the !! is needed.
                parcel.writeInt(cyclerViews!!.size)
                cyclerViews!!.forEach {
                    it.writeToParcel(parcel, p1)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Instruction> {
            override fun createFromParcel(parcel: Parcel): Instruction {
                // A null read for currentTargetLanguage or its variant falls back to an empty
                // string, since both properties are non-null.
                return Instruction(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<Card>().apply{
                        // The count written before the cards tells how many Card records to
                        // rebuild.
                        val size = parcel.readInt()
                        (0 until size).forEach{
                            this.add(Card.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else ArrayList<CyclerMessage>().apply{
                        val size = parcel.readInt()
                        (0 until size).forEach{
                            this.add(CyclerMessage.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Instruction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same toggle and language fields as Instruction but is not Parcelable, so it cannot
     * be put in a Parcel as is.
     */
    data class Correction(@set:JvmName("updateCharactersToggle") var charactersToggle :Int = 0,
                          val messageType: String? = null,
                          var currentTargetLanguage:String = "",
                          var currentTargetLanguageVariant:String = "",
                          val text: String? = null,
                          val correctionRomaji: String? = null,
                          val correctionHiraganaKatakana: String? = null,
                          val correctionMixed: String? = null,
                          val cardType: String? = null,
                          val mainCardId:String? = null,
                          val cards : List<Card>? = null) : Response() {
        override fun setCharactersToggle(toggle: Int) {
            charactersToggle = toggle
        }
    }

    /**
     * Not Parcelable; adds pronunciation, translation and two audio strings in place of cards.
     */
    data class Suggestion(@set:JvmName("updateCharactersToggle") var charactersToggle: Int = 0,
                          val messageType: String? = null,
                          var currentTargetLanguage:String = "",
                          var currentTargetLanguageVariant:String = "",
                          val text: String? = null,
                          val suggestionMixed : String? = null,
                          val suggestionRomaji : String? = null,
                          val suggestionHiraganaKatakana: String? = null,
                          val suggestionPronunciation : String? = null,
                          val suggestionTranslation : String? = null,
                          val suggestionAudio: String? = null,
                          val suggestionAudioSlow: String? = null) : Response() {
        override fun setCharactersToggle(toggle: Int) {
            charactersToggle = toggle
        }
    }

    /**
     * Implemented by every subtype, so a caller holding a Response can update the toggle without
     * checking its kind.
     */
    abstract fun setCharactersToggle(toggle:Int)
}
