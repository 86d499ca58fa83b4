package app.benefits

import androidx.lifecycle.viewModelScope
import io.ixteto.ui.fragments.main.benefits.model.BenefitsRefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import galmerex.GalmeRexViewModel
import app.viewmodel.BaseViewModel

class BenefitsViewModel(val getEventsUseCase: GalmeRexViewModel) :
    BaseViewModel() {

    val eventState = MutableStateFlow<Any?>(null)

    val uiState: StateFlow<Any?> = eventState.asStateFlow()

    override fun onStart() {
        // The first load runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            BenefitsEventsCollector(this@BenefitsViewModel)(this)
        }
    }

    override suspend fun handleEvent(event: Any?) {
        if (event is BenefitsRefreshEvent) {
            // Each refresh starts a new collection; earlier ones are not cancelled and may still
            // be running.
            viewModelScope.launch {
                BenefitsEventsCollector(this@BenefitsViewModel)(this)
            }
        }
    }
}
