/*
 * Adapts the Sendbird disconnect callback, which carries no error of its own. It stores an earlier
 * exception at construction and passes it to a logging or result handler picked by the type
 * number.
 */
package io.ixteto.app.initializer;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.DisconnectHandler;

public final class SendbirdDisconnectAdapter implements DisconnectHandler {
    public final int type;
    public final SendbirdException error;

    public SendbirdDisconnectAdapter(int type, SendbirdException error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public final void onDisconnected() {
        int i = this.type;
        SendbirdException error = this.error;
        switch (i) {
            case 0:
                SendbirdApp$unregisterPushToken$3.logDisconnectResult(error);
                return;
            // Every type except 0 reaches SendbirdApp.handleDisconnectResult with whatever error
            // was stored when the adapter was built.
            default:
                SendbirdApp.handleDisconnectResult(error);
                return;
        }
    }
}
