/*
 * Holds an element's previous and next neighbours, defaulting both to o_2.K.
 */
package app.cyvalia

import y5.o_2

class Links(val prev: Any?, val next: Any?) {
    constructor() : this(o_2.K, o_2.K)
    constructor(prev: Any?) : this(prev, o_2.K)
}
