/*
 * Gives the UI the services repository's isReady result; Koin resolves the repository lazily on
 * first use.
 */
package app.services

import androidx.lifecycle.ViewModel
import app.data.ServicesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ServicesViewModel : ViewModel(), KoinComponent {

    private val repository by inject<ServicesRepository>()

    fun isReady() = repository.isReady()

}
