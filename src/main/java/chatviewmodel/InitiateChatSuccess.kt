/*
 * Only logs a successful chat initiation and ignores the Boolean result.
 */
package chatviewmodel

object InitiateChatSuccess : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        ho.a_2.a("Initiate Chat Success")
    }
}
