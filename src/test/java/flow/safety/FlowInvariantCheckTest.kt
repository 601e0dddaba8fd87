/*
 * Checks the fold step flowInvariantCheck builds from a collector's context: folded over an
 * emitting context it must total the collector's element count on a match, go negative when an
 * element differs, and throw IllegalStateException for a Job outside the collector's.
 */
package flow.safety

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.coroutines.coroutineContext

class FlowInvariantCheckTest {
    @Test
    fun countsTheElementsSharedWithTheCollectContext() = runBlocking(CoroutineName("collector")) {
        val collectContext = coroutineContext
        val size = collectContext.fold(0) { count, _ -> count + 1 }
        assertEquals(size, collectContext.fold(0, flowInvariantCheck(collectContext)))
        // An emission from a scope inside the collector still belongs to it.
        coroutineScope {
            // coroutineScope brings its own Job, a child of the collector's, yet the count must
            // still match.
            assertEquals(size, coroutineContext.fold(0, flowInvariantCheck(collectContext)))
        }
    }

    @Test
    fun aDifferentElementIsAMismatch() = runBlocking(CoroutineName("collector")) {
        val collectContext = coroutineContext
        val emitted = collectContext + CoroutineName("other")
        assert(emitted.fold(0, flowInvariantCheck(collectContext)) < 0)
    }

    @Test
    fun anEmissionFromAForeignJobFails() = runBlocking {
        val collectContext = coroutineContext
        val foreign = collectContext + Job()
        assertThrows(IllegalStateException::class.java) {
            foreign.fold(0, flowInvariantCheck(collectContext))
        }
        // Makes the block, and so the test method, return Unit instead of the result of
        // assertThrows, as JUnit needs void test methods.
        Unit
    }
}
