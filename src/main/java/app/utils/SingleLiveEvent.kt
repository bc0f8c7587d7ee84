package app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.e0_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each set value to the observer only once.
 */
class SingleLiveEvent<T> : e0_2<T>() {
    /**
     * Shared by every observer, so only one of them receives each value.
     */
    private val pending = AtomicBoolean(false)

    override fun h(owner: LifecycleOwner, observer: Observer<in T>) {
        super.h(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    public override fun n(value: T?) {
        // Raised before super.n so a callback triggered by that call already sees it.
        pending.set(true)
        super.n(value)
    }

    fun setNullValue() {
        n(null)
    }

    fun postNullValue() {
        l(null)
    }
}
