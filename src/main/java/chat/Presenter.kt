package chat

/** A screen's presenter, as the screen holds it. */
interface Presenter
