@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package flow.safety

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine

// Fold step over the emission context: counts the elements shared with the collect context,
// yields Int.MIN_VALUE on a mismatch and fails when the emitting Job is not a child of the collecting Job.
fun flowInvariantCheck(collectContext: CoroutineContext): (Int, CoroutineContext.Element) -> Int =
    { count, element ->
        val key = element.key
        val collectElement = collectContext[key]
        if (key === Job) {
            // The collect context may have no Job, so collectJob can be null and the walk below
            // then stops only at a non-scope Job or null.
            val collectJob = collectElement as Job?
            var emissionParentJob: Job? = element as Job
            // Walk up through scope coroutines until the collecting Job (or a non-scope Job) is reached
            while (emissionParentJob != null) {
                if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) break
                // Climb one level through the parent handle; a missing handle yields null and ends
                // the loop.
                emissionParentJob = emissionParentJob.parentHandle?.parent
            }
            if (emissionParentJob !== collectJob) {
                error(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                        emissionParentJob + ", expected child of " + collectJob +
                        ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // The Job counts as shared only when the collect context also holds one.
            if (collectJob != null) count + 1 else count
        } else if (element !== collectElement) {
            // Any mismatched element forces the whole fold far below any valid count.
            Int.MIN_VALUE
        } else {
            count + 1
        }
    }
