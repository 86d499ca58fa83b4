/*
 * Handles the back press on the music detail screen. If the screen was opened from a search
 * result, it first tracks a SoundEvent with the search keyword. Either way it closes the activity
 * with RESULT_CANCELED.
 */
package musicdetail;

import app.sound.event.SoundEvent;
import android.app.Activity;
import androidx.activity.OnBackPressedCallback;
import app.prefs2.AuthLocalRepoImpl;
import io.ixteto.core.data.model.AnalyticSoundScreen;
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final VEMusicDetailActivity activity;

    public BackPressCallback(VEMusicDetailActivity vEMusicDetailActivity) {
        // Passing true enables the callback from creation, so it intercepts back presses without a
        // later setEnabled call.
        super(true);
        this.activity = vEMusicDetailActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        int defaultValue = VEMusicDetailActivity.DEFAULT_VALUE;
        VEMusicDetailActivity vEMusicDetailActivity = this.activity;
        MusicDetailViewModel viewModel = vEMusicDetailActivity.getViewModel();
        // Reads the screen kind from the view model's saved state under the key "screen". If the
        // key is missing, Recommend is used, which skips tracking.
        AnalyticSoundScreen soundScreen = (AnalyticSoundScreen) viewModel.getSavedState().get("screen");
        if (soundScreen == null) {
            soundScreen = AnalyticSoundScreen.Recommend.INSTANCE;
        }
        AnalyticSoundScreen.SearchResult searchResult;
        if (soundScreen instanceof AnalyticSoundScreen.SearchResult) {
            searchResult = (AnalyticSoundScreen.SearchResult) soundScreen;
        } else {
            searchResult = null;
        }
        // Only a SearchResult screen is tracked. The event carries the cached profile id, the
        // search keyword and the literal 11.
        if (searchResult != null) {
            lz.f0_2.trackEvent(new SoundEvent(((AuthLocalRepoImpl) viewModel.getAuthLocalRepo()).getCachingProfileId(), searchResult.getSearchKeyword(), 11));
        }
        // The canceled result is set before finish so the calling screen receives it.
        vEMusicDetailActivity.setResult(Activity.RESULT_CANCELED);
        vEMusicDetailActivity.finish();
    }
}
