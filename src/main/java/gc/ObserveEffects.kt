package gc

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.main.ui.BaseBindingFragment
import io.ixteto.base.fragment.BaseBindingFragmentEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands the screen's effects from [effects] to [BaseBindingFragment.handleEffect] while its view is started. */
fun BaseBindingFragment<*>.observeEffects(effects: Flow<*>) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            effects.collect { effect -> if (effect is BaseBindingFragmentEffect) handleEffect(effect) }
        }
    }
}
