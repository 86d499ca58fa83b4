package io.ixteto.data.repo.auth;

import com.fenriro.sdk.ve.render.GLEffectsDrawer;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class SlideShowPositionProvider implements OnFailureListener, eb.h_2, GLEffectsDrawer.TotalPositionProvider, y.k0_2, v8.m_2 {
    public SlideShowPositionProvider(x6.b_2 source, float value) {
    }

    public SlideShowPositionProvider() {
    }

    /**
     * getClass() is called only to check for null: a null argument throws NullPointerException.
     */
    @Override
    public void invoke(Object obj) {
        ((x6.c_2) obj).getClass();
    }

    /**
     * The cast throws ClassCastException unless the argument is a k7.t_2 or null.
     */
    @Override
    public Object apply(Object obj) {
        return (k7.t_2) obj;
    }

    @Override
    public void g(y.l0_2 resourceSupplier) {
        try {
            // An IllegalStateException from opening or closing the resource is swallowed; anything
            // else is rethrown unchanged.
            try (AutoCloseable closeable = resourceSupplier.b()) {
                Objects.toString(closeable);
            } catch (IllegalStateException e) {
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public int getTotalPositionFromWindowPosition(int i, int i1) {
        return GLEffectsDrawer.a(i, i1);
    }

    @Override
    public void onFailure(Exception exception) {
        AuthFailureHandler.handle(exception);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
