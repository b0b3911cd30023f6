/*
 * A CoroutineJob that carries a T result, read through value or the suspending await.
 */
package unnamed

interface AwaitableValue<T> : CoroutineJob {
    val value: T
    suspend fun await(): T
}
