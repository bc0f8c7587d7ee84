/*
 * Lets observers receive one-shot signals: triggerEvent fires the SingleLiveEvent, which is
 * exposed read-only as liveEvent.
 */
package app.overtime

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.utils.SingleLiveEvent

class EventViewModel : ViewModel() {

    private val event = SingleLiveEvent<Any>()

    val liveEvent: LiveData<Any> = event

    fun triggerEvent() {
        event.call()
    }
}
