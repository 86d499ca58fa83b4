package app.profile3

import t4.collectLatest

suspend fun LoginViewModel.collectProfile() {
    // Newer profiles cancel the handling of earlier ones.
    profileFlow.collectLatest(SentCodeEntry(this, null))
}
