/*
 * Task that, when run, invokes the listener's a.e() callback unless a failure is already stored on
 * that listener.
 */
package ev;

public final class a0_2 extends o0_2 {
    public final Object c;

    public a0_2(e0_2 listener) {
        super(listener.c.i, 0);
        mv.c_2 tag = mv.a_2.a;
        c = listener;
    }

    @Override
    public final void b() {
        mv.c_2 tag = mv.a_2.a;
        Object target = c;
        e0_2 listener = (e0_2) target;
        f0_2 call = listener.c;
        f0_2 finishingCall = listener.c;
        mv.c_2 callTag = call.e;
        // The mv.b_2 c and a calls before the work are paired with the e call in the finally
        // block, so the closing call still runs if the callback throws.
        mv.b_2.c();
        mv.b_2.a();
        try {
            // The callback is skipped once a failure has been recorded.
            if (((e0_2) target).b == null) {
                try {
                    ((e0_2) target).a.e();
                } catch (Throwable t) {
                    // A throwing callback is not rethrown; its Throwable is wrapped in a status
                    // with a fixed description and handed to e0_2.e.
                    e0_2.e((e0_2) target, dv.y1_2.f.j(t).k("Failed to call onReady."));
                }
            }
        } finally {
            mv.c_2 finishTag = finishingCall.e;
            mv.b_2.e();
        }
    }
}
