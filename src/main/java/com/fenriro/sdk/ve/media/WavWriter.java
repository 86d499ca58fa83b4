package com.fenriro.sdk.ve.media;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.ext.CoreTimeUtils;
import com.fenriro.sdk.ve.ext.TimeUtils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A helper class with static methods to generate WAV files from raw 16-bit PCM data.
 */
public final class WavWriter {

    private static final String TAG = "WavWriter";

    /**
     * Generates WAV file using byte array with PCM data, channels count and sample rate.
     *
     * @param audio array
     * @param channels count
     * @param output file
     * @param sampleRate in Hz
     */
    public static boolean makeWav(@NonNull File output, @NonNull byte[] audio, int channels, int sampleRate) {
        return writeWav(output, channels, sampleRate, audio);
    }

    /**
     * Generates WAV file using buffer with PCM data, channels count and sample rate.
     *
     * @param output WAV file
     * @param channels channels count
     * @param sampleRate sample rate in Hz
     * @param audio data in buffer
     */
    public static boolean writeWav(@NonNull File output, int channels, int sampleRate, @NonNull ByteBuffer audio) {
        ((Buffer) audio).rewind();
        byte[] audioBytes = new byte[audio.remaining()];
        audio.get(audioBytes);
        ((Buffer) audio).rewind();

        return writeWav(output, channels, sampleRate, audioBytes);
    }

    /**
     * Places the PCM chunks into a buffer of the given duration, beginning at the given start time,
     * and writes it as WAV. Bytes that don't fit into the buffer are dropped.
     *
     * @param output wav
     * @param encodedAudioData audio chunks
     * @param channels for output wav
     * @param sampleRate for output wav
     * @param startTimeNanos position of the first chunk in the output
     * @param durationTimeNanos duration of the output
     */
    public static boolean makeWav(@NonNull File output, @NonNull List<byte[]> encodedAudioData, int channels,
                                  int sampleRate, long startTimeNanos, long durationTimeNanos) {
        final ByteBuffer audioData =
                TimeUtils.allocateAudioBuffer(durationTimeNanos, channels, sampleRate);
        ((Buffer) audioData).position(
                TimeUtils.audioTimeSec2BufferPosition(CoreTimeUtils.nano2sec(startTimeNanos), channels, sampleRate));

        for (int i = 0; i < encodedAudioData.size(); i++) {
            final byte[] chunk = encodedAudioData.get(i);
            // Chunks are put back to back with no timing gaps; only the first ones that fit are
            // stored in full.
            if (audioData.remaining() >= chunk.length) {
                audioData.put(chunk);
            } else {
                final int putCount = Math.min(audioData.remaining(), chunk.length);
                for (int j = 0; j < putCount; j++) {
                    audioData.put(chunk[j]);
                }
            }
        }

        return writeWav(output, channels, sampleRate, audioData);
    }

    /**
     * Each sample is 16 bits (saving in a short).
     *
     * @param output file
     * @param audio audio
     * @param channelsCount is The number of audio channels in this media segment
     * @param sampleRate in Hz
     */
    private static boolean writeWav(@NonNull File output, int channelsCount, int sampleRate, @NonNull byte[] audio) {
        // Two bytes per sample, e.g. 44100 Hz stereo gives 176400 bytes per second.
        final int byteRate = sampleRate * channelsCount * 16 / 8;
        final short channels = (short) channelsCount;
        final short BlockAlign = (short) (channels * 16 / 8);
        // Verify the audio byte array fill up totally one or more blocks with BlockAlign byte length
        // Cut remaining audio bytes that not fed in block, in output file
        final int size = (audio.length / BlockAlign) * BlockAlign;
        try (final OutputStream os = new BufferedOutputStream(new FileOutputStream(output));
             final DataOutputStream dos = new DataOutputStream(os)) {
            final int pcmDataSize = size;
            final int bitsPerSample = (short) 16;
            final int wavHeaderSize = 36;
            // RIFF size counts everything after the first 8 bytes: the 36 header bytes plus the
            // PCM data.
            final int totalDataLen = pcmDataSize + wavHeaderSize;
            final int subChunk1Size = 16;
            final short audioFormat = 1;
            dos.writeBytes("RIFF");
            dos.write(intToByteArray(totalDataLen), 0, 4);
            dos.writeBytes("WAVE");
            dos.writeBytes("fmt ");
            dos.write(intToByteArray(subChunk1Size), 0, 4);
            dos.write(shortToByteArray(audioFormat), 0, 2);
            dos.write(shortToByteArray(channels), 0, 2);
            dos.write(intToByteArray(sampleRate), 0, 4);
            dos.write(intToByteArray(byteRate), 0, 4);
            dos.write(shortToByteArray(BlockAlign), 0, 2);
            dos.write(shortToByteArray((short) bitsPerSample), 0, 2);
            dos.writeBytes("data");
            dos.write(intToByteArray(pcmDataSize), 0, 4);
            // Writes only the whole frames declared in the header; trailing bytes that don't
            // fill a frame are left out.
            dos.write(audio, 0, size);
            dos.flush();
            dos.close();
            return true;
        } catch (IOException e) {
            // Writing failed, the caller gets false
        }
        // Reached only after an IOException; the stream is closed by then.
        return false;
    }

    /**
     * WAV header fields are little-endian, while DataOutputStream writes big-endian, so the bytes
     * are ordered here by hand.
     */
    private static byte[] intToByteArray(int value) {
        return new byte[]{(byte) (value & 0xff), (byte) ((value >> 8) & 0xff),
                (byte) ((value >> 16) & 0xff), (byte) ((value >> 24) & 0xff)};
    }

    private static byte[] shortToByteArray(short value) {
        return new byte[]{(byte) (value & 0xff), (byte) ((value >>> 8) & 0xff)};
    }
}
