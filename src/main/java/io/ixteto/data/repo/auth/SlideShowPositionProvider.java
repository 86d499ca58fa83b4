package io.ixteto.data.repo.auth;

import app.crashlytics.CrashReporter;

import com.fenriro.sdk.ve.render.GLEffectsDrawer;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * A stateless class that R8 merged from several no-capture lambdas: the slide show's position
 * provider (only window 0 is valid) and the failure listener of the sign-in's messaging token
 * request. The libraries' lambdas that R8 merged in as well (CameraX, ExoPlayer) are left out,
 * since nothing in the app uses them through this class.
 */
public final class SlideShowPositionProvider implements OnFailureListener, GLEffectsDrawer.TotalPositionProvider {

    public SlideShowPositionProvider() {
    }

    @Override
    public int getTotalPositionFromWindowPosition(int i, int i1) {
        return GLEffectsDrawer.requireZeroWindow(i, i1);
    }

    /**
     * A failure is only recorded; it does not change the sign-in result.
     */
    @Override
    public void onFailure(Exception exception) {
        CrashReporter.INSTANCE.recordError("FirebaseErrorIssue", exception);
    }
}
