/*
 * Holds the agency detail screen's state. loadAgency fetches the main agency and posts it to
 * agencyDetail, while loadAgencyDetailExtensions starts one load per id and sets each found agency
 * on extensions, one value at a time. Any not-found result triggers events through call() with no
 * payload. Loads run through the launch helper and a use case injected by Koin.
 */
package ui.agencydetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.launch
import app.usecases.GetAgencyUseCase
import com.cytafen.pushapp.api.model.AgencyDetail
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.utils.SingleLiveEvent

class AgencyDetailViewModel : ViewModel(), KoinComponent {

    private val mutableEvents = SingleLiveEvent<Any>()
    val events: LiveData<Any> get() = mutableEvents

    private val mutableAgencyDetail = MutableLiveData<AgencyDetail.Agency>()
    val agencyDetail: LiveData<AgencyDetail.Agency> get() = mutableAgencyDetail

    private val mutableExtensions = MutableLiveData<AgencyDetail.Agency>()
    /**
     * Holds only the latest extension, so an observer must collect values itself; with ids "a" and
     * "b" it receives two separate values.
     */
    val extensions: LiveData<AgencyDetail.Agency> get() = mutableExtensions

    fun loadAgency(ogsId: String) {
        launch {
            when (val result = getAgencyUseCase.loadAgency(ogsId)) {
                is GetAgencyUseCase.LoadResult.Found -> {
                    mutableAgencyDetail.postValue(result.agency)
                }
                is GetAgencyUseCase.LoadResult.NotFound -> {
                    mutableEvents.call()
                }
            }
        }
    }

    fun loadAgencyDetailExtensions(ids: Array<String>?) {
        ids?.forEach { id ->
            launch {
                when (val result = getAgencyUseCase.loadAgencyDetailExtensions(id)) {
                    is GetAgencyUseCase.LoadResult.Found -> {
                        // Assigning value directly must happen on the main thread, unlike the
                        // postValue used in loadAgency.
                        mutableExtensions.value = result.agency
                    }
                    is GetAgencyUseCase.LoadResult.NotFound -> {
                        mutableEvents.call()
                    }
                }
            }
        }
    }

    /**
     * Koin resolves this lazily on first access, so declaring it below the methods that use it
     * works.
     */
    private val getAgencyUseCase : GetAgencyUseCase by inject()
}
