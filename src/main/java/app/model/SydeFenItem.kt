package app.model

/** One row of the subscribe preview: its picture and its title and text (from remote config). */
data class SydeFenItem(val imageRes: Int, val title: String, val text: String)
