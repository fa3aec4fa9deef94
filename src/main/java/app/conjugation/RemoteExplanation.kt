/*
 * Pairs a nullable Example and Explanation, both null by default.
 */
package app.conjugation

data class RemoteExplanation(var example: Example? = null,
                             var explanation: Explanation? = null)
