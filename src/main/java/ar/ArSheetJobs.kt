package ar

import app.viewmodel.showLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import mellevio.ArEffectLoader

// The AR sheet's jobs and its view model's flow steps under the names they are used by.

/** While the sheet is started, its list follows the view model's effects. */
fun ArLifecycleFunction(fragment: ArBottomSheetFragment): suspend CoroutineScope.() -> Unit =
    { ArEffectCollector(fragment).collect() }

/** Each list of effects goes to the sheet's adapter. */
fun ArEffectSubscriber(fragment: ArBottomSheetFragment): suspend (List<ArEffectItem>) -> Unit =
    { items -> fragment.submitEffects(items) }

/** The effects load through the loader's flow. */
fun ArEffectLoader.load(params: mellevio.ArNameParams) = invoke(params)

/** Loading shows while the effects load (the flow's start step). */
@Suppress("UNUSED_PARAMETER")
fun OtherProfileListener(viewModel: ArSoundViewModel, continuation: Any?): suspend FlowCollector<List<ArEffectItem>>.() -> Unit =
    { viewModel.showLoading() }

/** The choice of an effect in the sheet, under the name the view model handles it by. */
typealias SelectArEvent = SelectAR

/** Keeps [value] under [key] in the saved state (the sheet's argument form: value first). */
fun androidx.lifecycle.SavedStateHandle.put(value: Any?, key: String) = set(key, value)
