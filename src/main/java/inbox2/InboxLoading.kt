package inbox2

import app.viewmodel.loading
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import kotlinx.coroutines.flow.Flow

/** The inbox view model's loading flags (BaseViewModel's loading), for the screen's spinner. */
val BaseInboxViewModel.loadingFlow: Flow<Boolean> get() = loading
