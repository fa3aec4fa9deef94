package util

/** ViewFinder (views.ViewFinder) under the name the files of this package use. */
typealias ViewFinder = views.ViewFinder
