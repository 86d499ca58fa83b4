/*
 * Adapts the Sendbird completion callback to one of three SendbirdApp result routines. The routine
 * is picked by a mode number fixed at construction, so one class serves several completion points.
 */
package io.ixteto.app.initializer;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;

public final class SendbirdCompletionAdapter implements CompletionHandler {
    public final int mode;

    public SendbirdCompletionAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onResult(SendbirdException exception) {
        int i = this.mode;
        switch (i) {
            case 0:
                SendbirdApp$unregisterPushToken$3.disconnectAfterUnregister(exception);
                return;
            case 1:
                SendbirdApp.handleReleaseResult(exception);
                return;
            // Any mode other than 0 or 1, including a negative one, goes to the unregister result
            // handler.
            default:
                SendbirdApp.handleUnregisterResult(exception);
                return;
        }
    }
}
