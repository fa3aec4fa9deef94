/*
 * Forwards single calls to ViewStructure and AutofillValue. Callers can read a structure's
 * autofill id, test whether a value is a date, list, text or toggle, read its text, and set hints,
 * the type, or a virtual child id under a parent. No method adds logic beyond its delegated call.
 */
package autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillValues {
    fun getAutofillId(structure: ViewStructure): AutofillId? =
        structure.autofillId

    fun isDate(value: AutofillValue): Boolean = value.isDate

    fun isList(value: AutofillValue): Boolean = value.isList

    fun isText(value: AutofillValue): Boolean = value.isText

    fun isToggle(value: AutofillValue): Boolean = value.isToggle

    fun setAutofillHints(
        structure: ViewStructure,
        hints: Array<String>
    ) {
        structure.setAutofillHints(hints)
    }

    fun setAutofillId(
        structure: ViewStructure,
        parent: AutofillId,
        virtualId: Int
    ) {
        structure.setAutofillId(parent, virtualId)
    }

    fun setAutofillType(
        structure: ViewStructure,
        type: Int
    ) {
        structure.setAutofillType(type)
    }

    fun getText(value: AutofillValue): CharSequence = value.textValue
}
