package app.brisano

import app.events2.EmptyTagData
import app.events2.ProfileTagData
import io.ixteto.core.data.model.Profile

/**
 * EmitProfilesJob
 *
 * A function that emits a list of search result data to the UI based on the provided list of profiles.
 * It handles the case where the list of profiles is empty and maps each profile to its corresponding UI data model.
 *
 * @param profiles The list of Profiles to emit as search results.
 *
 * This function utilizes the searchResultsFlow of the ViewModel to emit either an EmptyTagData instance
 * if no profiles are found or a list of ProfileTagData instances for each profile.
 */
suspend fun UploadBrisaNoViewModel.emitProfilesJob(profiles: List<Profile>) {
    // Check if the list of profiles is empty
    if (profiles.isEmpty()) {
        // Emit an EmptyTagData instance to indicate no results
        searchResultsFlow.emit(listOf(EmptyTagData()))
    } else {
        // Map the list of profiles to a list of ProfileTagData and emit it
        searchResultsFlow.emit(profiles.mapIndexed { index, profile ->
            ProfileTagData(index.toString(), profile) // Create ProfileTagData for each profile
        })
    }
}
