/*
 * Declares a channel that takes elements by suspending send or by trySend, whose result offer
 * turns into true, false or a thrown exception.
 */
package unnamed

interface SendChannel<in E> {
    suspend fun send(element: E)
    fun trySend(element: E): Any
    fun offer(element: E): Boolean {
        val r = trySend(element)
        if (ResultBox.isSuccess(r)) return true
        val e = ResultBox.exceptionOrNull(r)
        if (e != null) throw ExceptionRecovery.recoverStackTrace(e)
        return false
    }
    fun close(cause: Throwable? = null): Boolean
}
