package lambdas

import app.viewmodel.BaseViewModel
import app.viewmodel.hideLoading
import kotlinx.coroutines.flow.FlowCollector

/**
 * A view model's flow completion step (R8's group by [kind]): 18, the AR sheet's effects, hides
 * the loading that their start step showed.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> ViewModelFlowLambda(continuation: Any?, viewModel: BaseViewModel<*>, kind: Int): suspend FlowCollector<T>.(Throwable?) -> Unit =
    { viewModel.hideLoading() }
