package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpActivity
import io.ixteto.th.R
import app.binding.FragmentSignupBinding
import app.util2.CoroutineLauncher
import kotlinx.coroutines.flow.collectLatest

    /**
     * Each side effect carries a string resource id. The snackbar sits below the top by the dp58
     * dimension.
     */
    suspend fun SignUpActivity.collectSignUpMessages() =
        viewModel.sideEffects.collectLatest { action ->
            CoroutineLauncher.showStyledSnackBar(
                activity = this,
                view = (binding as FragmentSignupBinding).root,
                text = this.getString(action.label),
                marginTop = this.resources.getDimension(R.dimen.dp58).toInt()
            )
        }
