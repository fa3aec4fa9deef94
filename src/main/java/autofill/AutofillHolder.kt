/*
 * Binds a view to its autofill tree. Construction fails unless an AutofillManager is available,
 * and it marks the view as important for autofill.
 */
package autofill

import android.view.View
import android.view.autofill.AutofillManager

class AutofillHolder(
    val view: View,
    val autofillTree: AutofillTree
) : AutofillTarget {
    val autofillManager: AutofillManager = checkNotNull(
        value = view.context.getSystemService(
            AutofillManager::class.java
        )
    ) { "Autofill service could not be located." }

    init {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
