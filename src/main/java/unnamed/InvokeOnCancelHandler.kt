package unnamed

// Cancel handler that forwards the cancellation cause to the given lambda.
internal class InvokeOnCancelHandler(private val handler: (Throwable?) -> Unit) : BaseCancelHandler() {
    override fun onCancel(e: Throwable?) = handler.invoke(e)
    /**
     * A non-null cause that is not a Throwable throws ClassCastException before the handler runs.
     */
    override fun invoke(cause: Any?): Any = onCancel(cause as Throwable?)
    override fun toString() = "InvokeOnCancel[${handler.classSimpleName}@${this.hexAddress}]"
}
