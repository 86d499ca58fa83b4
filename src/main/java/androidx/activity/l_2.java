/*
 * Runs a submitted Runnable during the next draw of the activity's decor view. r attaches this
 * object as a draw listener, once. execute stores the runnable and then either forces a redraw or,
 * when not yet attached, posts a k_2 for the next animation frame. onDraw runs the stored
 * runnable. It detaches once the activity's FullyDrawnReporter shows its flag set, or once ten
 * seconds pass with nothing pending.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

public final class l_2 implements j_2, ViewTreeObserver.OnDrawListener, Runnable {
    /**
     * Holds a single runnable, so a second execute before the next draw replaces the first one.
     */
    public Runnable b;
    public final ComponentActivity d;
    // Time after which the draw listener is dropped when nothing is pending.
    public final long a;
    /**
     * True while this object is registered as a draw listener.
     */
    public boolean c;

    public l_2(FragmentActivity activity) {
        this.d = activity;
        this.a = SystemClock.uptimeMillis() + 10000L;
        this.c = false;
    }

    @Override
    public final void r(View view) {
        if (!this.c) {
            this.c = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.b = runnable;
        View v = this.d.getWindow().getDecorView();
        if (this.c) {
            // invalidate may only be called on the main thread; postInvalidate schedules the
            // redraw from any other thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                v.invalidate();
            } else {
                v.postInvalidate();
            }
        } else {
            v.postOnAnimation(new k_2(this, 0));
        }
    }

    @Override
    public final void onDraw() {
        Runnable r1 = this.b;
        if (r1 != null) {
            r1.run();
            this.b = null;
            FullyDrawnReporter reporter = this.d.mFullyDrawnReporter;
            boolean reported;
            // The reporter's flag is read under its lock object b, since the flag can be set from
            // elsewhere.
            synchronized (reporter.b) {
                reported = reporter.c;
            }
            if (reported) {
                this.c = false;
                // Removal is posted instead of done here, because ViewTreeObserver rejects
                // removing an OnDrawListener while draw listeners are being dispatched. run
                // performs the removal later.
                this.d.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > this.a) {
            this.c = false;
            this.d.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.d.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
