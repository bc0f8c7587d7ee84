package app.coroutines

import h9.e_2
import h9.h_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.e2_2
import kotlinx.coroutines.internal.c0_2
import kotlinx.coroutines.internal.w_2
import kotlinx.coroutines.internal.x_2
import kotlinx.coroutines.q0_2

/**
 * Runs the block on the current thread right away, without dispatching. The completion is resumed
 * here only if the block ends without suspending.
 */
fun <T> Function1<kotlin.coroutines.Continuation<T>, kotlin.Any?>.startCoroutineUndispatched(
    completion: kotlin.coroutines.Continuation<T>
) {
    val actualCompletion = h_2.a(completion)
    val result = try {
        // The block runs with the completion's thread context installed
        val context = completion.context
        val oldValue = c0_2.c(context, null)
        try {
            invoke(actualCompletion)
        } finally {
            // Restored in finally, so the previous value returns even when the block throws.
            c0_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension goes to the completion. The return keeps it from
        // being resumed a second time.
        actualCompletion.resumeWith(kotlin.Result.failure(e))
        return
    }

    // After a suspension the block resumes the completion itself later, so resuming here would
    // resume it twice.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(kotlin.Result.success(result as T))
    }
}

/**
 * Same flow as startCoroutineUndispatched, with an explicit receiver.
 */
fun <R, T> Function2<R, kotlin.coroutines.Continuation<T>, kotlin.Any?>.startCoroutineUndispatchedWithReceiver(
    receiver: R,
    completion: kotlin.coroutines.Continuation<T>
) {
    val actualCompletion = h_2.a(completion)
    val result = try {
        // The block runs with the completion's thread context installed
        val context = completion.context
        val oldValue = c0_2.c(context, null)
        try {
            invoke(receiver, actualCompletion)
        } finally {
            c0_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(kotlin.Result.failure(e))
        return
    }

    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(kotlin.Result.success(result as T))
    }
}

/**
 * Returns a finished result directly, returns COROUTINE_SUSPENDED while the block or the coroutine
 * is still pending, and rethrows a failure state.
 */
fun <T, R> callUndispatchedWithReceiver(coroutine: w_2<in T>, receiver: R, block: Function2<R, Continuation<T>, kotlin.Any?>): kotlin.Any? {
    val result = try {
        block.invoke(receiver, coroutine) // This is an undispatched start of a coroutine
    } catch (e: Throwable) {
        b0_2(e, false, 2, null)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.e0(result)
    if (state === e2_2.b) {
        return COROUTINE_SUSPENDED
    }

    if (state is b0_2) {
        val exception = state.a
        val frame = coroutine.h
        val recoveredException = if (q0_2.d() && frame is e_2)
            x_2.a(exception, frame)
        else exception

        throw recoveredException
    }
    return e2_2.h(state)
}
