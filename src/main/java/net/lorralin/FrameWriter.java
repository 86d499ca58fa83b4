/*
 * Declares the writes a connection makes as protocol frames: preface, settings and their
 * acknowledgement, headers, data, ping, stream reset, go-away and window update. flush pushes
 * buffered output, and close comes from Closeable.
 */
package net.lorralin;

import androidx.recyclerview.widget.j0_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okio.Buffer;

public interface FrameWriter extends Closeable {
    void ackSettings(j0_2 settings) throws IOException;

    void connectionPreface() throws IOException;

    void data(int streamId, int byteCount, Buffer source, boolean last) throws IOException;

    void flush() throws IOException;

    void goAway(ErrorCode errorCode, byte[] debugData);

    void headers(boolean last, int streamId, List headers) throws IOException;

    int maxDataLength();

    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void settings(j0_2 settings) throws IOException;

    void windowUpdate(int streamId, long increment);
}
