/*
 * Passes the push token registration outcome, both the status and any exception from the Sendbird
 * SDK, unchanged to SendbirdApp.handleRegisterResult, where all of the handling happens.
 */
package io.ixteto.app.initializer;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.PushTokenWithStatusHandler;
import com.sendbird.android.push.PushTokenRegistrationStatus;

public final class PushTokenStatusCallback implements PushTokenWithStatusHandler {
    @Override
    public final void onRegistered(PushTokenRegistrationStatus status, SendbirdException exception) {
        SendbirdApp.handleRegisterResult(status, exception);
    }
}
