/*
 * Holds a nullable type string and a nullable Item, both mutable.
 */
package app.conjugation

data class Definition(var type: String?,
            var items: Item?)
