package app.writing.mvc

/** The writing tab's presenter (app.writing.ui.WritingPresenterHolder) under the name some callers use. */
typealias WritingPresenterImpl = app.writing.ui.WritingPresenterHolder
