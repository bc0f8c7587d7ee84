// A copy of kotlinx.coroutines' undispatched start; the internals it reaches are the libraries' own, so their
// visibility errors are suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutines

import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.unboxState

/**
 * Runs the block on the current thread at once, with no dispatch. The block either returns
 * COROUTINE_SUSPENDED or its final value.
 */
fun <T> Function1<Continuation<T>, Any?>.startCoroutineUndispatched(
    completion: Continuation<T>
) {
    // All later resumes go to the continuation returned by the debug probe, not to the raw
    // completion.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        // The block runs with the completion's thread context installed
        val context = completion.context
        // The returned old value is restored in the finally block, even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            invoke(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw becomes a failed resume, and the early return stops the result check
        // below from resuming a second time.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }

    // A suspended block resumes actualCompletion itself later, so resuming here would complete it
    // twice.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Follows the same steps as startCoroutineUndispatched, with the receiver passed as the block's
 * first argument.
 */
fun <R, T> Function2<R, Continuation<T>, Any?>.startCoroutineUndispatchedWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        // The block runs with the completion's thread context installed
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }

    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Does not resume a completion; it returns COROUTINE_SUSPENDED or the plain final value to the
 * caller, or throws the failure.
 */
fun <T, R> callUndispatchedWithReceiver(coroutine: ScopeCoroutine<in T>, receiver: R, block: Function2<R, Continuation<T>, Any?>): Any? {
    val result = try {
        block.invoke(receiver, coroutine) // This is an undispatched start of a coroutine
    } catch (e: Throwable) {
        // Wrapping the exception lets makeCompletingOnce record it as the coroutine's failed
        // state.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // Children are still running, so the scope finishes later and the caller must treat this as
    // suspended.
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }

    if (state is CompletedExceptionally) {
        val exception = state.cause
        val frame = coroutine.uCont
        // The stack is rebuilt only when recovery is enabled and uCont is a stack frame; otherwise
        // the cause is thrown unchanged.
        val recoveredException = if (RECOVER_STACK_TRACES && frame is CoroutineStackFrame)
            recoverStackTrace(exception, frame)
        else exception

        throw recoveredException
    }
    // Unwraps the completed state into the value of type T.
    return state.unboxState()
}
