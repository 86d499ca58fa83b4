package app.brisano

import io.ixteto.core.data.model.Profile

/**
 * AddProfileJob
 *
 * Adds the given Profile to the list of selected profiles in the ViewModel.
 * If a profile with the same id is already selected, nothing happens; otherwise a new list
 * holding the current selection plus the profile is emitted.
 *
 * @param profile The Profile to be added to the selected profiles list.
 */
suspend fun UploadBrisaNoViewModel.addProfileJob(profile: Profile) {
    // Check if the profile with the same ID already exists in the selected profiles
    if (selectedTagsFlow.value.any { it.id == profile.id }) return // Return if found

    // Build the new list: all currently selected profiles followed by the new profile
    val updatedSelectedProfiles = buildList<Profile> {
        // Copying the current value into a fresh list means the flow sees a new instance. Mutating
        // the existing list in place could go unnoticed, since StateFlow-style flows skip
        // emissions equal to the current value.
        addAll(selectedTagsFlow.value)
        // The new profile is appended, so earlier selections keep their order.
        add(profile)
    }

    // Emit the updated list of selected profiles
    selectedTagsFlow.emit(updatedSelectedProfiles)
}
