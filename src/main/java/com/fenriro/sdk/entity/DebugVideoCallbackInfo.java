/*
 * An immutable value handed to DebugVideoCallbackListener that pairs a DebugVideoState code with a
 * message.
 */
package com.fenriro.sdk.entity;

import androidx.annotation.NonNull;

public class DebugVideoCallbackInfo {

    private final int state;
    private final String message;

    @NonNull
    @Override
    public String toString() {
        return "DebugVideoCallbackInfo{" +
                "state=" + state +
                ", message='" + message + '\'' +
                '}';
    }

    public DebugVideoCallbackInfo(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    /**
     * @return true if recording failed to start or finished successfully
     */
    public boolean isRecordFinished(){
        // STARTED_OK and ALREADY_RECORDING both give false, which separates a final callback from
        // an intermediate one.
        return state == DebugVideoState.START_ERROR || state == DebugVideoState.DONE_OK;
    }
}
