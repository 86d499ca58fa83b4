package com.fenriro.sdk.entity;

/**
 * A finished recording: its file and its length in milliseconds.
 */
public final class RecordedVideoInfo {
    private final long recordedLength;
    private final String filePath;

    public RecordedVideoInfo(long recordedLength, String filePath) {
        this.recordedLength = recordedLength;
        this.filePath = filePath;
    }

    public long getRecordedLength() {
        return recordedLength;
    }

    public String getFilePath() {
        return filePath;
    }
}
