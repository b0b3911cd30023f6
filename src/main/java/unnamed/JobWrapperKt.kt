package unnamed

// Creates a completable job, optionally attached to the given parent job.
fun createJob(parent: CoroutineJob? = null): CompletableCoroutineJob = CompletableJobImpl(parent)
