/*
 * Abstract subtype of fn.b0_2 that declares no members of its own.
 */
package androidx.lifecycle

abstract class g : fn.b0_2
