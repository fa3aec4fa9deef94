/*
 * Stores the data environment at the selected spinner position in the fragment; the list must be
 * in the same order as the spinner's adapter.
 */
package exercises.tester

import android.view.View
import android.widget.AdapterView

class DataEnvironmentSelectionListener(
    private val fragment: ExerciseTesterFragment,
    private val dataEnvironments: List<String>,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.dataEnvironment = dataEnvironments[position]
    }

    /**
     * Clearing the selection keeps the last stored environment.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
