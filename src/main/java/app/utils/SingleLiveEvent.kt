package app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each set value to the observer only once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Shared by every observer, so only one of them receives each value.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    public override fun setValue(value: T?) {
        // Raised before super.setValue so a callback triggered by that call already sees it.
        pending.set(true)
        super.setValue(value)
    }

    fun call() {
        setValue(null)
    }

    fun postCall() {
        postValue(null)
    }
}
