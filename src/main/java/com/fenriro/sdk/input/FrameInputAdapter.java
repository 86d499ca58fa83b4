/*
 * Adapts CameraDevice frame callbacks to an IInput, forwarding each FrameProvider to CameraInput
 * or PhotoInput according to the kind given at construction.
 */
package com.fenriro.sdk.input;

public final class FrameInputAdapter implements CameraDevice.ICapturedFrameInput {
    public final int kind;
    public final IInput input;

    public FrameInputAdapter(IInput input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final void onFrame(CameraDevice.FrameProvider provider) {
        // Kind 0 requires a CameraInput and any other kind a PhotoInput; a mismatched input throws
        // ClassCastException on the first frame.
        switch (this.kind) {
            case 0:
                CameraInput.forwardFrame((CameraInput) this.input, provider);
                break;
            default:
                PhotoInput.forwardFrame((PhotoInput) this.input, provider);
                break;
        }

    }
}
