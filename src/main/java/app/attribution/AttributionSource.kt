package app.attribution

import app.model.ContentLicense

/**
 * Interface for a source from which attributions can be sourced from.
 *
 */
interface AttributionSource {
    /**
     * Sources attributions from a pre specified source
     */
    fun getAttributions(): List<ContentLicense>
}
