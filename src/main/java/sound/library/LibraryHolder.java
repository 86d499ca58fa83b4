package sound.library;

import calendar.model.CountState;

/**
 * Holds a reference to the library fragment and nothing else.
 */
public final class LibraryHolder {
    public final SoundLibraryFragment viewModel;

    public LibraryHolder(SoundLibraryFragment soundLibraryFragment) {
        this.viewModel = soundLibraryFragment;
    }

    /** A day cell of the page tapped. */
    public final void onItemClicked(CountState item) {
        this.viewModel.onItemClicked(item);
    }
}
