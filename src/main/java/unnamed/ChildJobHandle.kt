/*
 * Links childJob to the job that owns this node: owner cancellation reaches
 * childJob.parentCancelled, and child cancellation reaches the owner's childCancelled.
 */
package unnamed

internal class ChildJobHandle(
    @JvmField val childJob: CancellableChild
) : JobNodeBase(), ChildHandleLink {
    override fun onChildCancelled(cause: Throwable): Boolean = ownerJob().childCancelled(cause)
    override fun getParent(): CoroutineJob? = ownerJob()
    override fun invoke(cause: Any?): Any = cancelParent(cause as Throwable?)
    override fun cancelParent(cause: Throwable?): Unit = childJob.parentCancelled(ownerJob())
}
