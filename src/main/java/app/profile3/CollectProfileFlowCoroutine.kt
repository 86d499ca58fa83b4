package app.profile3

import kotlinx.coroutines.flow.collectLatest

suspend fun LoginViewModel.collectProfile() {
    // Newer profiles cancel the handling of earlier ones.
    profileFlow.collectLatest(SentCodeEntry(this, null))
}
