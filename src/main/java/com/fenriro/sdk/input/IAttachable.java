package com.fenriro.sdk.input;

/**
 * attach and detach should be paired; attach starts the frame flow.
 */
public interface IAttachable {
    /**
     * Starts receiving frames.
     */
    void attach();

    /**
     * Stops receiving frames.
     */
    void detach();
}
