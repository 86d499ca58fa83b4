/*
 * Analyzes camera frames by passing each ImageProxy to a static CameraDevice forwarding method,
 * choosing mirroring or not from the kind fixed at construction.
 */
package com.fenriro.sdk.input;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class CameraDeviceCallback implements ImageAnalysis.Analyzer {
    public final int kind;
    public final CameraDevice device;

    public CameraDeviceCallback(CameraDevice device, int kind) {
        this.kind = kind;
        this.device = device;
    }

    public final void onClosed() {
    }

    @Override
    public final void analyze(ImageProxy event) {
        // Only kind 0 takes the mirroring path; every other value falls to the default.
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
