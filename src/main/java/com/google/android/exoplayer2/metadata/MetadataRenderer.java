/*
 * Turns timed metadata samples from a media stream into player metadata updates. f, the per-render
 * step, reads one sample at a time into the shared buffer M0, decodes it with the decoder N0
 * chosen in t, and flattens wrapped entries through A. The result is held in R0 with a timestamp
 * made relative to the stream offset by B. Once the playback position reaches that timestamp, C
 * hands the metadata to D, either directly or as a message on the handler's looper, and D folds it
 * into the player's metadata and notifies listeners. t must run before samples are decoded,
 * because it sets N0 and the offset S0 that B requires.
 */
package com.google.android.exoplayer2.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.v0_2;

import codec.MetadataDecoder;

import app.bundle.Types;

import java.util.ArrayList;

import media.DecoderInputBuffer;
import media.MetadataDecoderFactory;
import media.MetadataOutput;

import player.BaseRenderer;
import player.Format;
import app.runnable.MediaMetadata;
import player.MediaMetadataBuilder;
import player.PlayerComponentListener;
import player.PlayerImpl;

import support.FormatUtils;

import util.ExoPlayerLibraryInfo;
import util.ListenerSet;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

    /**
     * Input buffer reused for every sample read in f and for every wrapped entry re-decoded in A.
     */
    public final DecoderInputBuffer M0;
    public final MetadataDecoderFactory Z;
    public final MetadataOutput K0;
    /**
     * Null when no looper was given; C then calls D on the rendering thread.
     */
    public final Handler L0;

    /**
     * Set for each stream in t and cleared in n.
     */
    public MetadataDecoder N0;
    /**
     * True once a read sample carries the end-of-input flag; cleared by p.
     */
    public boolean O0;
    /**
     * Reported by isEnded; set only when input has ended and no metadata is pending.
     */
    public boolean P0;

    /**
     * Stream offset from the latest t; starts as the sentinel that B rejects, and n resets it to
     * that sentinel.
     */
    public long S0;
    /**
     * Copied from field M0 of the latest format read and stored on each buffer before decoding.
     */
    public long Q0;

    /**
     * Decoded metadata waiting for the playback position to reach its timestamp; at most one is
     * held, and f reads no new sample while it is set.
     */
    public Metadata R0;

    public MetadataRenderer(MetadataOutput output, Looper looper) {
        super(5);
        MetadataDecoderFactory factory = MetadataDecoderFactory.i0;
        // Throws NullPointerException at once for a null output.
        output.getClass();
        this.K0 = output;
        this.L0 = looper == null ? null :
                new Handler(looper, this);
        this.Z = factory;
        M0 = new DecoderInputBuffer(1);
        S0 = -9223372036854775807L;
    }

    @Override
    public final int y(Format format) {
        // Supported formats report 4 when b1 is zero and 2 otherwise; anything the factory does
        // not support reports 0.
        if (((v0_2) Z).f0(format)) {
            return FormatUtils.create(format.b1 == 0 ? 4 : 2, 0, 0);
        }
        return FormatUtils.create(0, 0, 0);
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final void f(long positionUs, long elapsedRealtimeUs) {
        boolean z;
        do {
            dispatch: {
                // Reads a new sample only when input has not ended and no decoded metadata is
                // waiting.
                if (!O0 && R0 == null) {
                    M0.s();
                    g0_2 formatHolder = b;
                    formatHolder.j();
                    int result = u(formatHolder, M0, 0);
                    // The -4 branch handles a filled buffer; on -5 a format was read into the
                    // holder instead.
                    if (result == -4) {
                        // Flag 4 stops further reads; P0 follows once nothing is pending.
                        if (M0.i(4)) {
                            O0 = true;
                        } else {
                            M0.U = Q0;
                            M0.v();
                            MetadataDecoder metadataDecoder =
                                    this.N0;
                            int i = ExoPlayerLibraryInfo.a;
                            // Decoding may return null, in which case the sample yields no
                            // metadata.
                            Metadata parent = metadataDecoder.c(M0);
                            if (parent != null) {
                                ArrayList<Metadata.Entry> entries =
                                        new ArrayList<>(parent.a.length);
                                // Flattens wrapped entries; if none remain, the sample is dropped
                                // and R0 stays null.
                                A(parent, entries);
                                if (!entries.isEmpty()) {
                                    // Timestamp is the buffer time minus S0; for example,
                                    // 1,250,000 with an offset of 1,000,000 gives 250,000.
                                    R0 = new Metadata(B(M0.e), entries);
                                }
                            }
                        }
                    } else if (result == -5) {
                        Format format = (Format) formatHolder.c;
                        format.getClass();
                        Q0 = format.M0;
                    }
                }
                Metadata pendingMetadata = this.R0;
                z = false;
                // Metadata waits until its timestamp is not after the relative position. With S0
                // at 1,000,000 and positionUs at 1,300,000, metadata at 250,000 is sent now, while
                // metadata at 400,000 waits.
                if (pendingMetadata == null || pendingMetadata.b > B(positionUs)) {
                    break dispatch;
                }
                C(this.R0);
                this.R0 = null;
                // Loops again so that several samples already due are read and sent in one call.
                z = true;
            }
            // Ends the renderer only after the last pending metadata has been sent.
            if (O0 && R0 == null) {
                P0 = true;
            }
        } while (z);
    }

    @Override
    public final boolean isEnded() {
        return P0;
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Only message code 0, posted by C, is expected; any other code throws.
        if (message.what == 0) {
            D((Metadata) message.obj);
            return true;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public final void n() {
        // Drops pending metadata and the decoder and unsets the offset, so t must run again before
        // B can be used.
        R0 = null;
        N0 = null;
        S0 = -9223372036854775807L;
    }

    @Override
    public final void p(long positionUs, boolean joining) {
        // Keeps the decoder and offset but forgets pending metadata and any end-of-input state, so
        // reading resumes from the new position.
        R0 = null;
        O0 = false;
        P0 = false;
    }

    @Override
    public final void t(Format[] formats, long startPositionUs, long offsetUs) {
        Format format = formats[0];
        // The decoder comes from the first format only.
        N0 = ((v0_2) Z).I(format);
        Metadata metadata = R0;
        if (metadata != null) {
            // Rebases pending metadata from the old offset to the new one: at 200, with an old
            // offset of 1,000 and a new one of 1,500, it becomes 200 + 1,000 - 1,500 = -300.
            R0 = metadata.b(metadata.b + S0 - offsetUs);
        }
        S0 = offsetUs;
    }

    public final void C(Metadata metadata) {
        Handler handler = this.L0;
        // With a handler, D runs on that handler's looper thread through message 0; otherwise it
        // runs on the caller's thread.
        if (handler != null) {
            handler.obtainMessage(0, metadata).sendToTarget();
        } else {
            D(metadata);
        }
    }

    // Merges the entries into the player's metadata and notifies its listeners.
    public final void D(Metadata metadata) {
        PlayerComponentListener listener = (PlayerComponentListener) K0;
        PlayerImpl player = listener.player;
        // Starts from the current static metadata, so entries add to it rather than replace it;
        // each entry writes its own fields into the builder.
        MediaMetadataBuilder builder = player.staticMetadata.a();
        for (int i = 0; i < metadata.a.length; ++i) {
            metadata.a[i].D(builder);
        }
        player.staticMetadata = new MediaMetadata(builder);
        MediaMetadata mediaMetadata = player.buildMediaMetadata();
        // Event 14 is issued only when the combined metadata actually changed; event 28, carrying
        // the raw metadata, is issued on every call.
        boolean equals = mediaMetadata.equals(player.mediaMetadata);
        ListenerSet listeners = player.listeners;
        if (!equals) {
            player.mediaMetadata = mediaMetadata;
            listeners.e(14, new c0_2(listener, 27));
        }
        listeners.e(28, new c0_2(metadata, 28));
        listeners.d();
    }

    // Entries that wrap metadata in a decodable format are decoded recursively.
    public final void A(Metadata metadata, ArrayList<Metadata.Entry> decodedMetadata) {
        for (int i = 0; i < metadata.a.length; ++i) {
            Metadata.Entry wrappedMetadataEntry = metadata.a[i];
            Format wrappedMetadataFormat = wrappedMetadataEntry.y();
            // Entries with no wrapped format, or with a format the factory cannot decode, are kept
            // unchanged and in their original order.
            if (wrappedMetadataFormat != null && ((v0_2) Z).f0(wrappedMetadataFormat)) {
                MetadataDecoder decoder = ((v0_2) Z).I(wrappedMetadataFormat);
                byte[] wrappedMetadataBytes = wrappedMetadataEntry.k0();
                wrappedMetadataBytes.getClass();
                // Reuses M0: it is cleared, sized to the wrapped bytes, filled and prepared before
                // decoding, so its earlier content is replaced.
                M0.s();
                M0.u(wrappedMetadataBytes.length);
                M0.c.put(wrappedMetadataBytes);
                M0.v();
                Metadata inPlaceMetadata = decoder.c(M0);
                // Decoded entries are flattened recursively in place of the wrapper; a null decode
                // drops the wrapper entirely.
                if (inPlaceMetadata != null) {
                    A(inPlaceMetadata, decodedMetadata);
                }
            } else {
                decodedMetadata.add(metadata.a[i]);
            }
        }
    }

    public final long B(long timestampUs) {
        // Both the timestamp and S0 must be set, or checkArgument fails; for example, 1,500,000
        // with S0 at 1,000,000 returns 500,000.
        Types.checkArgument(timestampUs != -9223372036854775807L);
        Types.checkArgument(S0 != -9223372036854775807L);
        return timestampUs - S0;
    }
}
