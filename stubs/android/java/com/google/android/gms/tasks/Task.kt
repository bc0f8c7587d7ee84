// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks), for the
// firebase-messaging stand-in beside it: the result of a call that has already completed.
package com.google.android.gms.tasks

class Task<T>(private val result: T) {
    /**
     * The task has already succeeded, so the listener runs at once.
     */
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        // The real Task posts listeners to the main thread instead.
        listener.onSuccess(result)
        return this
    }
}
