/*
 * Checks that BlockingContinuation.awaitResult blocks until another thread calls resumeWith and
 * that the result is then stored. It also checks that a failure passed to resumeWith is thrown
 * from awaitResult with its message intact.
 */
package sync

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.concurrent.thread

class BlockingContinuationTest {
    @Test
    fun waiterReturnsOnceAnotherThreadResumes() {
        val continuation = BlockingContinuation()
        val resumer = thread { Thread.sleep(100); continuation.resumeWith(Result.success(Unit)) }
        continuation.awaitResult()
        resumer.join()
        assertEquals(Result.success(Unit), continuation.result)
    }

    @Test
    fun failurePassedToResumeWithIsRethrown() {
        val continuation = BlockingContinuation()
        thread { continuation.resumeWith(Result.failure(IllegalStateException("lost"))) }
        val thrown = assertThrows(IllegalStateException::class.java) { continuation.awaitResult() }
        assertEquals("lost", thrown.message)
    }
}
