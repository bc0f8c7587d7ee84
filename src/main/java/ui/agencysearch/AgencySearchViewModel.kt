/*
 * Holds the agency search state for the screen. loadAgencies queries the repository in
 * viewModelScope and routes the outcome to one of three streams: grouped agencies, a direct
 * result, or an error string resource. onScreenTap counts a streak of quick taps; on a long enough
 * streak it subscribes the device to a messaging topic and emits events the screen can react to.
 */
package ui.agencysearch

import android.view.MotionEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repositories.AgencyRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.cytafen.pushapp.R
import com.cytafen.pushapp.api.model.AgencyList
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.utils.SingleLiveEvent

class AgencySearchViewModel : ViewModel(), KoinComponent {
	private val errorMessageSource = MutableLiveData<Int>()
	val errorMessages: LiveData<Int> = errorMessageSource

	private val groupedAgenciesSource = MutableLiveData<AgencyList>()
	val groupedAgencies: LiveData<AgencyList> = groupedAgenciesSource

	private val agencyResultsSource = SingleLiveEvent<AgencyList>()
	val agencyResults: LiveData<AgencyList> = agencyResultsSource

	private val testPushEventSource = SingleLiveEvent<Any>()
	val testPushEvents: LiveData<Any> = testPushEventSource

	private val easterEggSource = SingleLiveEvent<Any>()
	val easterEggEvents: LiveData<Any> = easterEggSource

	// Used for easter egg
	private var tapCount = 0
	private var lastTapTime = 0L

	private val repository: AgencyRepository by inject()

	/**
	 * easterEggEvents is emitted before the subscription starts; testPushEvents is emitted only
	 * after Firebase reports success, and nothing is emitted on failure.
	 */
	private fun subscribeToTestPushes() {
		easterEggSource.call()
		FirebaseMessaging.getInstance().subscribeToTopic("cytafen_test_pushes").addOnSuccessListener { testPushEventSource.call() }
	}

	private fun processAgencies(agencyList: AgencyList) {
		if (agencyList.agencies.isNotEmpty()) {
			// Grouping needs at least two distinct ids: two entries sharing one id go to
			// agencyResults, while ids "a" and "b" go to groupedAgencies.
			if (agencyList.agencies.size > 1 && agencyList.agencies.groupBy { it.id }.size > 1) {
				groupedAgenciesSource.value = agencyList
			} else {
				agencyResultsSource.value = agencyList
			}
		} else {
			// An empty successful response gets its own message, distinct from the one for a
			// failed request.
			errorMessageSource.value = R.string.error_loading_agencies_empty
		}
	}

	fun onScreenTap(event: MotionEvent?) {
		// Only the press part of a gesture counts, and a null event is ignored as well.
		if (event?.action != MotionEvent.ACTION_DOWN) return

		val now = System.currentTimeMillis()

		// A gap over 700 ms restarts the streak at 0, so the first tap counts 0 and the 21st quick
		// tap reaches 20.
		if (now - lastTapTime > 700) {
			tapCount = 0
		} else {
			tapCount++
		}

		lastTapTime = now

		// Checking equality rather than >= runs the subscription once per streak; later quick taps
		// pass 20 without repeating it.
		if (tapCount == 20) {
			subscribeToTestPushes()
		}
	}

	fun loadAgencies(searchTerm: String) {
		viewModelScope.launch {
			when (val result = repository.searchAgencies(searchTerm)) {
				is AgencyRepository.Result.Success -> {
					processAgencies(result.agencyList)
				}
				is AgencyRepository.Result.Failure -> {
					errorMessageSource.value = R.string.error_loading_agencies
				}
			}
		}
	}

	companion object {
	}
}
