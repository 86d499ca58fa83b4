package login

import io.ixteto.ui.v2.login.LoginActivity

// Passes each loading state on to LoginActivity.showLoading.
class LoadingVisibilityReference(private val activity: LoginActivity) : suspend (Boolean) -> Unit {
  override suspend fun invoke(bl: Boolean) {
    // Runs once for each loading value it receives from the view model's loading flow.
    activity.showLoading(bl)
  }
}
