/*
 * Closes its delegate channel when the coroutine finishes, and passes the failure cause when there
 * is one.
 */
package unnamed

internal class MessageActor<E>(
    context: ContextBase,
    channel: MessageChannel<E>
) : ChannelCoroutineBase<E>(context, channel, true, true), ChannelProducer<E> {
    override fun handleOnCompletion0(e: Throwable, handled: Boolean) {
        // Reports e as uncaught only when the channel does not accept it on close and nothing else
        // has handled it.
        if (!delegateChannel().closeChannel(e) && !handled) {
            handleUncaughtException(context, e)
        }
    }

    override fun onCompleted(value: Unit) {
        delegateChannel().closeChannel()
    }

    override val isActive: Boolean
        get() = super.isActive
}
