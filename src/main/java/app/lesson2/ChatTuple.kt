/*
 * Groups three nullable values; only the third is fixed after construction.
 */
package app.lesson2

data class ChatTuple(var component1 : Pair<List<ChatMessage.Response>, ChatMessage?>? = null,
                     var component2 : List<Response>? = null,
    val component3 : Nudge? = null) {
}
