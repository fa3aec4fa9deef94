package views

/** ViewFinder under the name some files use. */
typealias ViewLookup = ViewFinder
