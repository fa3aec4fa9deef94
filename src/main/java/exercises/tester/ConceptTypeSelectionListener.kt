/*
 * Stores the concept type at the selected spinner position in the fragment; the list must be in
 * the same order as the spinner's adapter.
 */
package exercises.tester

import android.view.View
import android.widget.AdapterView

class ConceptTypeSelectionListener(
    private val fragment: ExerciseTesterFragment,
    private val conceptTypes: List<String>,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.conceptType = conceptTypes[position]
    }

    /**
     * Clearing the selection keeps the last stored type.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
