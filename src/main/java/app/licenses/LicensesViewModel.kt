/*
 * ViewModel that holds an AttributionSource repository as a public property and has no other
 * members.
 */
package app.licenses

import androidx.lifecycle.ViewModel
import app.attribution.AttributionSource

class LicensesViewModel(val repository: AttributionSource) : ViewModel() {
}
