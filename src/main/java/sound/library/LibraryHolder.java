/*
 * Holds one SoundLibraryFragment reference, fixed at construction in a final field.
 */
package sound.library;

public final class LibraryHolder {
    public final SoundLibraryFragment viewModel;

    public LibraryHolder(SoundLibraryFragment soundLibraryFragment) {
        this.viewModel = soundLibraryFragment;
    }
}
