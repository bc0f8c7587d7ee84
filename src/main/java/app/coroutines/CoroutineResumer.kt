/*
 * Starts coroutines on the intercepted, cancellable resume path, for a bare continuation, a
 * suspend lambda or a suspend lambda with a receiver. Each starter catches anything thrown while
 * starting and passes it to resumeWithException. That resumes the given continuation with the
 * failure and then throws it again, so the error both reaches that continuation and escapes the
 * starter.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Resumes the continuation with the failure, then rethrows it to the caller.
internal fun resumeWithException(continuation: Continuation<*>, exception: Throwable) {
    continuation.resumeWithExceptionRethrow(exception)
}

private fun Continuation<*>.resumeWithExceptionRethrow(exception: Throwable) {
    resumeWith(Result.failure(exception))
    // This throw happens inside the starters' catch blocks, so it escapes them: a failed start
    // never returns normally.
    throw exception
}

fun Continuation<Unit>.startCoroutineCancellable(
    caller: Continuation<*>
) = try {
    // A failure here resumes the caller, not this continuation, because this one may never have
    // started running.
    intercepted().resumeCancellableWith(Result.success(Unit))
} catch (e: Throwable) {
    resumeWithException(caller, e)
}

fun <T> (suspend () -> T).startCoroutineFromBlock(
    completion: Continuation<T>
) = try {
    createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
} catch (e: Throwable) {
    resumeWithException(completion, e)
}

fun <R, T> startCoroutineWithReceiver(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) = try {
    // onCancellation is handed to resumeCancellableWith together with the first Unit resume; when
    // it is null, nothing extra runs.
    block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
} catch (e: Throwable) {
    resumeWithException(completion, e)
}
