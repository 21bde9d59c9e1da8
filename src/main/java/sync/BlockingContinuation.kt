/*
 * Bridges a suspend call to a blocking thread: resumeWith stores the outcome and wakes waiters on
 * this monitor, and awaitResult waits there until a result exists, then returns or rethrows it.
 */
package sync

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Continuation that lets a thread block until it has been resumed, using wait()/notifyAll().
 */
class BlockingContinuation : Continuation<Unit> {
    override val context: CoroutineContext get() = EmptyCoroutineContext
    var result: Result<Unit>? = null
    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            this.result = result
            (this as Object).notifyAll()
        }
    }
    @Throws(java.lang.InterruptedException::class)
    fun awaitResult() {
        synchronized(this) {
            // The loop re-checks after spurious wakeups.
            while (result == null) (this as Object).wait()
            result!!.getOrThrow()
        }
    }
}
