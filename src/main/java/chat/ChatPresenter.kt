/*
 * Reading view before it is assigned throws UninitializedPropertyAccessException.
 */
package chat

/** The chat screen's presenter: holds the chat view, which must be assigned before it is used. */
class ChatPresenter : Presenter {
    lateinit var view: ChatMvc
}
