package app.home

/** Passes every effect of the view model to [EffectCollector]. */
suspend fun HomeNavFragment.flowCollect() {
    // Kind 0 casts the owner to HomeNavFragment and each effect to ShowUpdatePopup.
    viewModel.effects.collect(EffectCollector(0, this))
}
