package io.ixteto.ui.v2.videogrid.profile.personal.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.profile3.EffectFunctionAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the personal profile view model's effects while the view is started, through the
 * screen's effect collector (EffectFunctionAdapter kind 1: a new avatar is loaded into the header).
 */
internal fun PersonalProfileMainFragment.observeEvents(events: Flow<Any?>) {
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect(EffectFunctionAdapter(this@observeEvents, 1))
        }
    }
}
