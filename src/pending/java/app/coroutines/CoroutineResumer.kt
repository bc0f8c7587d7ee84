package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.g_2

// Resumes the continuation with the failure, then rethrows it to the caller.
internal fun resumeWithException(continuation: Continuation<*>, exception: Throwable) {
    continuation.resumeWithExceptionRethrow(exception)
}

private fun Continuation<*>.resumeWithExceptionRethrow(exception: Throwable) {
    resumeWith(Result.failure(exception))
    throw exception
}

fun kotlin.coroutines.Continuation<kotlin.Unit>.startCoroutineCancellable(
    caller: kotlin.coroutines.Continuation<*>
) = try {
    // If intercepting or resuming throws, the caller receives the error, not this continuation.
    g_2.c(intercepted(), Result.success(Unit), null, 2, null)
} catch (e: Throwable) {
    resumeWithException(caller, e)
}

fun <T> (suspend () -> T).startCoroutineFromBlock(
    completion: kotlin.coroutines.Continuation<T>
) = try {
    // The coroutine is created unintercepted first; intercepted() then wraps it with the
    // interceptor from the completion's context.
    g_2.c(createCoroutineUnintercepted(completion).intercepted(), Result.success(Unit), null, 2, null)
} catch (e: Throwable) {
    resumeWithException(completion, e)
}

fun <R, T> startCoroutineWithReceiver(
    receiver: suspend R.() -> T,
    receiverBox: R,
    completion: kotlin.coroutines.Continuation<T>,
    onCancellation: ((cause: Throwable) -> kotlin.Unit)? = null
) = try {
    // Unlike the two starters above, this one passes onCancellation through.
    g_2.b(receiver.createCoroutineUnintercepted(receiverBox, completion).intercepted(), Result.success(Unit), onCancellation)
} catch (e: Throwable) {
    resumeWithException(completion, e)
}
