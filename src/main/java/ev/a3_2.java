/*
 * Call wrapper that picks its target only when started: o() asks d for a selection, then either
 * fails the call through a close task on the executor or creates the real call on channel e and
 * starts it. The created call is kept in j, which a() forwards cancellation to and r() returns.
 */
package ev;

import java.util.concurrent.Executor;

public final class a3_2 extends dv.b0_2 {
    public dv.g_2 j;
    public final dv.j0_2 d;
    public final dv.f_2 e;
    public final dv.k1_2 g;
    public final Executor f;
    public dv.e_2 i;
    public final dv.v_2 h;

    public a3_2(dv.j0_2 d, f3_2 channel, Executor executor, dv.k1_2 method, dv.e_2 callOptions) {
        this.d = d;
        e = channel;
        g = method;
        // An executor set in the call options wins over the constructor argument, and the options
        // are rebuilt to carry the executor finally chosen.
        Executor optionsExecutor = callOptions.b;
        if (optionsExecutor != null) {
            executor = optionsExecutor;
        }
        f = executor;
        dv.d_2 builder = dv.e_2.b(callOptions);
        builder.b = executor;
        i = new dv.e_2(builder);
        h = dv.v_2.b();
    }

    @Override
    public final void a(String message, Throwable cause) {
        // Before o() has run j is null, so the message and cause are dropped.
        dv.g_2 delegate = this.j;
        if (delegate != null) {
            delegate.a(message, cause);
        }
    }

    @Override
    public final void o(dv.c0_2 listener, dv.h1_2 headers) {
        dv.e_2 options = i;
        dv.k1_2 method = g;
        gc.l_2.p(method, "method");
        gc.l_2.p(headers, "headers");
        gc.l_2.p(options, "callOptions");
        androidx.appcompat.app.d_2 selection = this.d.a();
        dv.y1_2 status = (dv.y1_2) selection.b;
        if (!status.i()) {
            // Selection failed: close the listener on the executor and keep a no-op delegate.
            dv.y1_2 callStatus = u1_2.i(status);
            b0_2 closeTask = new b0_2(this, listener, callStatus);
            f.execute(closeTask);
            j = l3_2.i0;
            return;
        }
        dv.h_2 interceptor = (dv.h_2) selection.d;
        // When the selection's config has info for this method, it is added to the options under
        // key q3_2.g before the call is created.
        q3_2 methodInfo = ((s3_2) selection.c).c(method);
        if (methodInfo != null) {
            i = i.e(q3_2.g, methodInfo);
        }
        dv.f_2 channel = e;
        // With an interceptor, the channel's call is wrapped in kv.g_2 together with it; without
        // one the channel's call is used directly.
        if (interceptor != null) {
            dv.e_2 currentOptions = i;
            kv.h_2 wrapped = (kv.h_2) interceptor;
            j = new kv.g_2(wrapped, channel.h(method, currentOptions));
        } else {
            j = channel.h(method, i);
        }
        j.o(listener, headers);
    }

    @Override
    public final dv.g_2 r() {
        return j;
    }
}
