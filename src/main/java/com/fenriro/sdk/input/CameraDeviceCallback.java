package com.fenriro.sdk.input;

import common.CameraDeviceListener;
import common.CameraEvent;

/**
 * Kind 0 forwards camera events with mirroring; any other kind forwards them without it.
 */
public final class CameraDeviceCallback implements CameraDeviceListener {
    public final int kind;
    public final CameraDevice device;

    public CameraDeviceCallback(CameraDevice device, int kind) {
        this.kind = kind;
        this.device = device;
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onEvent(CameraEvent event) {
        switch (this.kind) {
            case 0:
                CameraDevice.forwardWithMirroring(this.device, event);
                break;
            default:
                CameraDevice.forwardWithoutMirroring(this.device, event);
                break;
        }

    }
}
