package app.profile.flow

/**
 * Collects the refresh flow for [ProfileFollowViewModel].
 */
internal class StateCollector(private val owner: ProfileFollowViewModel) {

    suspend operator fun invoke() {
        // This suspends for as long as refreshFlow emits, so the caller's scope sets how long it
        // lasts.
        owner.fenriroAppViewModel.refreshFlow
            .collect(ProfileEventCollector(owner))
    }

}
