/*
 * Wraps one delegate object chosen by the constructor, together with an integer tag, and exposes
 * many unrelated operations that each cast the delegate to the type they need, so only the methods
 * matching the stored object may be called. The largest group handles parsed Matroska/EBML
 * elements: onElementStart opens tracks, cues, seek entries and segments, the typed setters fill
 * the reader's current track, and setBinaryElement splits blocks into laced samples and writes
 * them out. Other groups encode setting sources as a string, read from a wrapped ByteBuffer, peek
 * ID3 tags, compare items for list diffing, react to window insets, route log messages and send
 * telemetry. Only applyWindowInsets and toString branch on the tag, and the static fields cache
 * one reflective lookup shared by all instances.
 */
package delegates;

import app.helpers.AnalyticsHost;
import app.helpers.AnalyticsRuntime;
import app.helpers.LogChannel;
import app.helpers.SettingSource;
import app.helpers.SettingType;
import com.google.android.exoplayer2.util.Assertions;
import app.events3.FragmentFactoryHelper;
import app.runnable.BaseSettingBinding;
import compat.ui.InsetsCompat;
import compat.ui.InsetsListener;
import compat.ui.LoadBannerJob;
import compat.ui.LoadPointsJob;
import compat.util.ObjectsHelper;
import compat.view.ViewCommand;

import android.os.Bundle;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.j2_2;
import androidx.recyclerview.widget.k2_2;
import androidx.recyclerview.widget.o2_2;
import androidx.recyclerview.widget.v2_2;
import androidx.recyclerview.widget.w2_2;
import androidx.recyclerview.widget.x0_2;

import checks.Preconditions;
import collection.LongList;
import colors.ColorHelper;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import fragment.transition.OverlayView;

import index.SegmentIndex;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import matroska.MatroskaReader;
import matroska.TrackInfo;
import matroska.VarintReader;

import media.ApiQualifier;
import media.CreatorsAction;
import media.CryptoInfo;

import segment.SegmentRef;

import shared.SharedResource;

import ui.sheet.CancellableCallback;
import sheet.InsetsCallback;
import sheet.SheetCallback;

import signin.SignInLoader;

import swipe.DismissListener;

import tags.FramePredicate;
import tags.TagDecoder;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import timing.TimestampMap;

/**
 * Each interface method casts delegate to its own expected type without looking at tag, so calling
 * a method on an instance built for another purpose fails with a ClassCastException.
 */
public class TaggedDelegate
        implements
        j2_2,
        k2_2,
        w2_2,
        OverlayView,
        SegmentIndex,
        TimestampMap,
        t_2,
        com.google.android.gms.common.internal.b_2,
        com.google.android.gms.common.internal.c_2,
        zzv,
        InsetsListener,
        ViewCommand {
    /**
     * Cached handle to View's private mViewFlags field, shared by all instances; it stays null
     * when the lookup fails, and setVisibilityFlags then does nothing.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first lookup attempt whether or not it found the field, so the reflective
     * search is made only once.
     */
    public static boolean viewFlagsResolved;
    public static Class cachedClass;
    public static boolean cachedClassResolved;
    public static Method lookupMethod;
    public static boolean lookupResolved;
    public static Method cachedMethod;
    public static boolean cachedMethodResolved;
    /**
     * Chosen by the constructor; applyWindowInsets and toString branch on it (26 and 27 pick the
     * app bar and collapsing toolbar cases, 22 turns on the settings encoding), while the other
     * methods ignore it.
     */
    public int tag;
    /**
     * Its runtime type depends on which constructor ran: a differ, an EnumMap of setting sources,
     * a ByteBuffer, a MatroskaReader, a view, a SparseArray and so on. Only the constructors
     * assign it.
     */
    public Object delegate;

    /**
     * Tag 2 instance whose delegate is read by areItemsTheSame, areContentsTheSame and
     * getChangePayload.
     */
    public TaggedDelegate(final androidx.recyclerview.widget.d_2 differ) {
        super();
        this.tag = 2;
        this.delegate = differ;
    }

    /**
     * Inverse of toString for tag-22 instances: the string must start with '1' and be longer than
     * the number of SettingType constants, and then the character at index i+1 gives the source of
     * the i-th constant in declaration order. Characters past that are ignored, and a character
     * matching no SettingSource code becomes UNSET. With three constants, for example, the string
     * needs at least four characters. A null string throws a NullPointerException at the length
     * check.
     */
    public static TaggedDelegate fromString(final String s) {
        final EnumMap enumMap = new EnumMap(SettingType.class);
        // The length is tested first, so charAt(0) is never reached for an empty string, which
        // falls through to the empty map.
        if (s.length() > SettingType.values().length && s.charAt(0) == '1') {
            int index = 1;
            for (final SettingType type : SettingType.values()) {
                final char code = s.charAt(index++);
                SettingSource source = SettingSource.UNSET;
                for (final SettingSource candidate : SettingSource.values()) {
                    // If two sources shared a code, the first one in declaration order would win
                    // because of the break.
                    if (candidate.code == code) {
                        source = candidate;
                        break;
                    }
                }
                enumMap.put(type, source);
            }
            // The EnumMap constructor copies the parsed entries into a fresh map and sets tag 22.
            return new TaggedDelegate(enumMap);
        }
        // Input that fails the check yields an instance with an empty map, which toString then
        // renders with every entry as UNSET.
        return new TaggedDelegate(22);
    }

    /**
     * Stores the incoming insets on the app bar, collapsing toolbar or bottom sheet that the
     * delegate is, picked by tag.
     */
    @Override
    public final InsetsCompat applyWindowInsets(final View view, final InsetsCompat insets) {
        // Stays null when the view does not fit system windows, so the stored insets are cleared
        // rather than left stale.
        InsetsCompat applied = null;
        switch (this.tag) {
            case 26: {
                final AppBarLayout appBarLayout = (AppBarLayout)this.delegate;
                if (LoadPointsJob.fitsSystemWindows(appBarLayout)) {
                    applied = insets;
                }
                // Comparing first avoids touching the draw flag and requesting a layout pass when
                // the insets did not change.
                if (!ObjectsHelper.equal(appBarLayout.x, applied)) {
                    appBarLayout.x = applied;
                    // The layout keeps drawing only while R0 is non-null and the top inset is
                    // positive; in every other case setWillNotDraw(true) is passed.
                    appBarLayout.setWillNotDraw(!(appBarLayout.R0 != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                // The insets go back unchanged, so the app bar's children still receive them.
                return insets;
            }
            case 27: {
                final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)this.delegate;
                if (LoadPointsJob.fitsSystemWindows(collapsingToolbarLayout)) {
                    applied = insets;
                }
                if (!ObjectsHelper.equal(collapsingToolbarLayout.Y0, applied)) {
                    collapsingToolbarLayout.Y0 = applied;
                    collapsingToolbarLayout.requestLayout();
                }
                // Unlike the app bar case, the result of insets.impl.consume() is returned instead
                // of the incoming insets.
                return insets.impl.consume();
            }
            // Any tag other than 26 and 27 lands here, so the delegate must then be a
            // CancellableCallback.
            default: {
                final CancellableCallback sheet = (CancellableCallback)this.delegate;
                final SheetCallback previous = sheet.insetsCallback;
                if (previous != null) {
                    // The old insets callback is removed before a new one is built, so repeated
                    // insets do not pile up callbacks in behavior.T.
                    sheet.behavior.T.remove(previous);
                }
                sheet.insetsCallback = new InsetsCallback(sheet.container, insets);
                final BottomSheetBehavior behavior = sheet.behavior;
                final SheetCallback callback = sheet.insetsCallback;
                final ArrayList callbacks = behavior.T;
                // The contains check keeps the same callback object from being added to the list
                // twice.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                }
                return insets;
            }
        }
    }

    /**
     * Reads a 4-byte int at an absolute index in the buffer's current byte order, or returns -1
     * when fewer than 4 bytes lie between position and remaining(). With 10 bytes remaining,
     * position 6 is read and position 7 gives -1.
     */
    public final int readInt(final int position) {
        return ((ByteBuffer)this.delegate).remaining() - position >= 4 ? ((ByteBuffer)this.delegate).getInt(position) : -1;
    }

    /**
     * Handles unsigned-integer elements for the MatroskaReader delegate: each id either stores the
     * value on the reader or on reader.currentTrack, or validates it and throws BaseSettingBinding
     * for unsupported values. Unknown ids fall to the empty default and are ignored. Every write
     * to a track field is preceded by reader.requireTrack(id).
     */
    public final void setLongElement(final int id, final long value) throws BaseSettingBinding {
        final MatroskaReader reader = (MatroskaReader)this.delegate;
        // These two encoding checks run before the switch and return at once; only order 0 and
        // scope 1 pass.
        if (id == 20529) {
            if (value != 0L) {
                throw BaseSettingBinding.create("ContentEncodingOrder " + value + " not supported", null);
            }
            return;
        }
        if (id == 20530) {
            if (value != 1L) {
                throw BaseSettingBinding.create("ContentEncodingScope " + value + " not supported", null);
            }
            return;
        }
        switch (id) {
            case 131:
                reader.requireTrack(id);
                reader.currentTrack.type = (int)value;
                break;
            case 136:
                reader.requireTrack(id);
                reader.currentTrack.isDefault = value == 1L;
                break;
            case 155:
                // Block durations, like the cue and cluster times below, go through scaleTimecode
                // instead of being stored raw.
                reader.blockDurationUs = reader.scaleTimecode(value);
                break;
            case 159:
                reader.requireTrack(id);
                reader.currentTrack.channelCount = (int)value;
                break;
            case 176:
                reader.requireTrack(id);
                reader.currentTrack.width = (int)value;
                break;
            case 179:
                reader.requireCues(id);
                // Each cue time is appended to cueTimesUs, which onElementStart recreates when id
                // 475249515 starts.
                reader.cueTimesUs.add(reader.scaleTimecode(value));
                break;
            case 186:
                reader.requireTrack(id);
                reader.currentTrack.height = (int)value;
                break;
            case 215:
                reader.requireTrack(id);
                reader.currentTrack.number = (int)value;
                break;
            case 231:
                reader.clusterTimecodeUs = reader.scaleTimecode(value);
                break;
            case 238:
                reader.blockAdditionalId = (int)value;
                break;
            case 241:
                // Only the first cluster position in each cue point is kept; onElementStart clears
                // the flag for id 187, so later positions in the same cue point are dropped.
                if (!reader.seenClusterPositionForCurrentCuePoint) {
                    reader.requireCues(id);
                    reader.cueClusterPositions.add(value);
                    reader.seenClusterPositionForCurrentCuePoint = true;
                }
                break;
            case 251:
                // The value itself is ignored: the element's presence sets the flag, which
                // onElementStart clears for id 160.
                reader.blockHasReferenceBlock = true;
                break;
            case 16871:
                reader.requireTrack(id);
                reader.currentTrack.blockAddIdType = (int)value;
                break;
            case 16980:
                if (value != 3L) {
                    throw BaseSettingBinding.create("ContentCompAlgo " + value + " not supported", null);
                }
                break;
            case 17029:
                if (value < 1L || value > 2L) {
                    throw BaseSettingBinding.create("DocTypeReadVersion " + value + " not supported", null);
                }
                break;
            case 17143:
                if (value != 1L) {
                    throw BaseSettingBinding.create("EBMLReadVersion " + value + " not supported", null);
                }
                break;
            case 18401:
                if (value != 5L) {
                    throw BaseSettingBinding.create("ContentEncAlgo " + value + " not supported", null);
                }
                break;
            case 18408:
                if (value != 1L) {
                    throw BaseSettingBinding.create("AESSettingsCipherMode " + value + " not supported", null);
                }
                break;
            case 21420:
                // The value is relative to the segment content, so the segment start recorded by
                // onElementStart is added: value 4096 with segmentContentPosition 40 stores 4136.
                reader.seekEntryPosition = value + reader.segmentContentPosition;
                break;
            case 21432: {
                // Maps 0, 1, 3 and 15 to 0, 2, 1 and 3; any other value leaves stereoMode at the
                // -1 set when the track began.
                final int mode = (int)value;
                reader.requireTrack(id);
                if (mode == 0) {
                    reader.currentTrack.stereoMode = 0;
                } else if (mode == 1) {
                    reader.currentTrack.stereoMode = 2;
                } else if (mode == 3) {
                    reader.currentTrack.stereoMode = 1;
                } else if (mode == 15) {
                    reader.currentTrack.stereoMode = 3;
                }
                break;
            }
            case 21680:
                reader.requireTrack(id);
                reader.currentTrack.displayWidth = (int)value;
                break;
            case 21682:
                reader.requireTrack(id);
                reader.currentTrack.displayUnit = (int)value;
                break;
            case 21690:
                reader.requireTrack(id);
                reader.currentTrack.displayHeight = (int)value;
                break;
            case 21930:
                reader.requireTrack(id);
                reader.currentTrack.isForced = value == 1L;
                break;
            case 21945: {
                reader.requireTrack(id);
                // Values 1 and 2 are swapped to 2 and 1; anything else leaves colorRange
                // unchanged, -1 by default.
                final int range = (int)value;
                if (range == 1) {
                    reader.currentTrack.colorRange = 2;
                } else if (range == 2) {
                    reader.currentTrack.colorRange = 1;
                }
                break;
            }
            case 21946: {
                reader.requireTrack(id);
                final int transfer = (int)value;
                // Values 1, 6 and 7 map to 3, 16 to 6 and 18 to 7; any other value becomes -1 and
                // is not stored, so the earlier colorTransfer is kept. For example, 6 passes no
                // branch that changes it and stores 3.
                int colorTransfer = 3;
                if (transfer != 1) {
                    if (transfer == 16) {
                        colorTransfer = 6;
                    } else if (transfer == 18) {
                        colorTransfer = 7;
                    } else if (transfer != 6 && transfer != 7) {
                        colorTransfer = -1;
                    }
                }
                if (colorTransfer != -1) {
                    reader.currentTrack.colorTransfer = colorTransfer;
                }
                break;
            }
            case 21947: {
                reader.requireTrack(id);
                // hasColorInfo becomes true even when ColorHelper returns -1 and colorSpace is
                // left as it was.
                reader.currentTrack.hasColorInfo = true;
                final int colorSpace = ColorHelper.toColorSpace((int)value);
                if (colorSpace != -1) {
                    reader.currentTrack.colorSpace = colorSpace;
                }
                break;
            }
            case 21948:
                reader.requireTrack(id);
                reader.currentTrack.maxContentLuminance = (int)value;
                break;
            case 21949:
                reader.requireTrack(id);
                reader.currentTrack.maxFrameAverageLuminance = (int)value;
                break;
            case 21998:
                reader.requireTrack(id);
                reader.currentTrack.maxBlockAdditionId = (int)value;
                break;
            case 22186:
                reader.requireTrack(id);
                reader.currentTrack.codecDelayNs = value;
                break;
            case 22203:
                reader.requireTrack(id);
                reader.currentTrack.seekPreRollNs = value;
                break;
            case 25188:
                reader.requireTrack(id);
                reader.currentTrack.audioBitDepth = (int)value;
                break;
            case 30114:
                // onElementStart resets discardPaddingNs to 0 at each id-160 element, so this
                // value applies only to the current block group.
                reader.discardPaddingNs = value;
                break;
            case 30321: {
                reader.requireTrack(id);
                final int projection = (int)value;
                // Only 0 to 3 are copied; other values keep projectionType at its default of -1.
                if (projection == 0) {
                    reader.currentTrack.projectionType = 0;
                } else if (projection == 1) {
                    reader.currentTrack.projectionType = 1;
                } else if (projection == 2) {
                    reader.currentTrack.projectionType = 2;
                } else if (projection == 3) {
                    reader.currentTrack.projectionType = 3;
                }
                break;
            }
            case 2352003:
                reader.requireTrack(id);
                // Narrowed to int; setBinaryElement multiplies it by the sample index when timing
                // the samples of an id-163 block.
                reader.currentTrack.defaultSampleDurationNs = (int)value;
                break;
            case 2807729:
                reader.timecodeScale = value;
                break;
            default:
                break;
        }
    }

    public final int remaining() {
        return ((ByteBuffer)this.delegate).remaining();
    }

    /**
     * Builds a SignInLoader for the SignInHubActivity delegate from the set held in o_2.a.
     */
    public final SignInLoader createSignInHelper() {
        final SignInHubActivity signInHubActivity = (SignInHubActivity)this.delegate;
        final Set clients = o_2.a;
        // The empty block only acquires and releases the set's monitor before the set is passed
        // on.
        synchronized (clients) {}
        return new SignInLoader(signInHubActivity, clients);
    }

    /**
     * Changes the order used by later readInt and readShort calls; the array constructor starts in
     * big-endian order.
     */
    public final void setByteOrder(final ByteOrder order) {
        ((ByteBuffer)this.delegate).order(order);
    }

    /**
     * Peeks over consecutive ID3 tags at the start of input and decodes only the first; later tags
     * are stepped over by size. Afterwards the peek is reset and advanced past every tag seen, so
     * further peeking starts after them. Returns null when no tag header is found. For two tags
     * with size fields 100 and 50, the frame lengths are 110 and 60 and the peek ends 170 bytes
     * in.
     */
    public final Metadata readMetadata(final CreatorsAction input, final FramePredicate framePredicate) throws IOException {
        Metadata metadata = null;
        // Running total of header plus body bytes for every tag found.
        int peekedLength = 0;
        while (true) {
            try {
                // Each 10-byte header is peeked into the scratch array; running out of input here
                // ends the scan without an error.
                input.peekFully(0, 10, ((FragmentFactoryHelper)this.delegate).data);
            }
            catch (EOFException ex) {
                break;
            }
            ((FragmentFactoryHelper)this.delegate).setPosition(0);
            // 4801587 is the "ID3" tag header
            if (((FragmentFactoryHelper)this.delegate).readUnsignedInt24() != 4801587) {
                break;
            }
            ((FragmentFactoryHelper)this.delegate).skipBytes(3);
            final int tagSize = ((FragmentFactoryHelper)this.delegate).readSynchSafeInt();
            // The size field excludes the 10-byte header, so it is added back.
            final int frameLength = tagSize + 10;
            if (metadata == null) {
                final byte[] frame = new byte[frameLength];
                // The header already peeked is copied ahead of the body, so the decoder receives
                // the whole tag of frameLength bytes.
                System.arraycopy(((FragmentFactoryHelper)this.delegate).data, 0, frame, 0, 10);
                input.peekFully(10, tagSize, frame);
                metadata = new TagDecoder(framePredicate).decode(frameLength, frame);
            }
            else {
                // Tags after the first are skipped by size without decoding.
                input.advancePeek(tagSize);
            }
            peekedLength += frameLength;
        }
        // Resetting and then advancing leaves the peek cursor just past the last tag, whether or
        // not it was decoded.
        input.resetPeek();
        input.advancePeek(peekedLength);
        return metadata;
    }

    /**
     * Writes a view's private flags directly by reflection. Because & binds tighter than |, the
     * result is flags OR'd with the current value minus bits 0xc: current 0x1C with flags 0x4
     * gives 0x14. Bits of flags outside 0xc are OR'd in as well. When the field is missing or
     * access fails, the view is left untouched.
     */
    public void setVisibilityFlags(final View view, final int flags) {
        if (!viewFlagsResolved) {
            try {
                (viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
            }
            catch (NoSuchFieldException ex) {}
            // Marked resolved even after NoSuchFieldException, so a missing field is not looked up
            // again.
            viewFlagsResolved = true;
        }
        final Field field = viewFlagsField;
        if (field != null) {
            try {
                final int current = field.getInt(view);
                // replaces the visibility bits (0xc) of the view flags
                viewFlagsField.setInt(view, flags | current & ~0xc);
            }
            catch (IllegalAccessException ex) {}
        }
    }

    /**
     * Called when an element begins, with its content position and size; for the ids listed it
     * resets or creates the reader state that the value setters fill afterwards, and other ids are
     * ignored. The reader must already have an extractor output, or checkStateNotNull throws.
     */
    public final void onElementStart(final long contentPosition, final long contentSize, final int id) throws BaseSettingBinding {
        final MatroskaReader reader = (MatroskaReader)this.delegate;
        Assertions.checkStateNotNull(reader.extractorOutput);
        // Each id-160 element starts with no reference block and no discard padding, so values
        // from the previous group do not carry over.
        if (id == 160) {
            reader.blockHasReferenceBlock = false;
            reader.discardPaddingNs = 0L;
        }
        else if (id == 174) {
            // A fresh track replaces currentTrack; -1 marks a field not yet given, and the other
            // values are defaults that later elements overwrite, such as language "eng", one
            // channel at 8000, and luminance limits of 1000 and 200.
            final TrackInfo track = new TrackInfo();
            track.width = -1;
            track.height = -1;
            track.displayWidth = -1;
            track.displayHeight = -1;
            track.displayUnit = 0;
            track.projectionType = -1;
            track.projectionPoseYaw = 0.0F;
            track.projectionPosePitch = 0.0F;
            track.projectionPoseRoll = 0.0F;
            track.projectionData = null;
            track.stereoMode = -1;
            track.hasColorInfo = false;
            track.colorSpace = -1;
            track.colorTransfer = -1;
            track.colorRange = -1;
            track.maxContentLuminance = 1000;
            track.maxFrameAverageLuminance = 200;
            track.primaryRChromaticityX = -1.0F;
            track.primaryRChromaticityY = -1.0F;
            track.primaryGChromaticityX = -1.0F;
            track.primaryGChromaticityY = -1.0F;
            track.primaryBChromaticityX = -1.0F;
            track.primaryBChromaticityY = -1.0F;
            track.whitePointChromaticityX = -1.0F;
            track.whitePointChromaticityY = -1.0F;
            track.maxMasteringLuminance = -1.0F;
            track.minMasteringLuminance = -1.0F;
            track.channelCount = 1;
            track.audioBitDepth = -1;
            track.sampleRate = 8000;
            track.codecDelayNs = 0L;
            track.seekPreRollNs = 0L;
            track.isDefault = true;
            track.language = "eng";
            reader.currentTrack = track;
        }
        else if (id == 187) {
            // Reopens the slot for the first cluster position of this cue point; see
            // setLongElement id 241.
            reader.seenClusterPositionForCurrentCuePoint = false;
        }
        else if (id == 19899) {
            // Both seek entry values start at -1 until the entry's id and position elements set
            // them.
            reader.seekEntryId = -1;
            reader.seekEntryPosition = -1L;
        }
        else if (id == 20533) {
            reader.requireTrack(id);
            reader.currentTrack.hasContentEncryption = true;
        }
        else if (id == 21968) {
            reader.requireTrack(id);
            reader.currentTrack.hasColorInfo = true;
        }
        else if (id != 408125543) {
            if (id != 475249515) {
                // Runs only until a seek map is sent. If cue seeking is enabled and the cues
                // position is known, seekForCues is set and no map is sent here; otherwise a map
                // built from durationUs is sent and sentSeekMap keeps this from running again.
                if (id == 524531317 && !reader.sentSeekMap) {
                    if (reader.seekForCuesEnabled && reader.cuesContentPosition != -1L) {
                        reader.seekForCues = true;
                    }
                    else {
                        reader.extractorOutput.seekMap(new ApiQualifier(reader.durationUs));
                        reader.sentSeekMap = true;
                    }
                }
            }
            else {
                // Each such element starts two new lists with capacity 7, discarding earlier cue
                // data.
                reader.cueTimesUs = new LongList(7);
                reader.cueClusterPositions = new LongList(7);
            }
        }
        else {
            // Only one segment is accepted: a second at a different content position throws, while
            // the same position may be seen again; -1 means none recorded yet.
            final long segmentPosition = reader.segmentContentPosition;
            if (segmentPosition != -1L && segmentPosition != contentPosition) {
                throw BaseSettingBinding.create("Multiple Segment elements not supported", null);
            }
            reader.segmentContentPosition = contentPosition;
            reader.segmentContentSize = contentSize;
        }
    }

    /**
     * Handles string elements for the reader: codec id, track name and language go to the current
     * track after requireTrack, and the document type must be "webm" or "matroska". Other ids are
     * ignored.
     */
    public final void setStringElement(final int id, final String s) throws BaseSettingBinding {
        final MatroskaReader reader = (MatroskaReader)this.delegate;
        if (id == 134) {
            reader.requireTrack(id);
            reader.currentTrack.codecId = s;
        }
        else if (id == 17026) {
            if (!"webm".equals(s) && !"matroska".equals(s)) {
                throw BaseSettingBinding.create("DocType " + s + " not supported", null);
            }
        }
        else if (id == 21358) {
            reader.requireTrack(id);
            reader.currentTrack.name = s;
        }
        else if (id == 2274716) {
            // Replaces the "eng" default set when the track began.
            reader.requireTrack(id);
            reader.currentTrack.language = s;
        }
    }

    /**
     * Maps a numeric status onto a SettingSource for the given type, overwriting any earlier
     * entry: -20 and 0 give API, -10 MANIFEST, 30 INITIALIZATION, and every other code UNSET. For
     * example, 5 stores UNSET.
     */
    public final void setStatusFromCode(final SettingType type, final int code) {
        SettingSource source = SettingSource.UNSET;
        if (code != -20) {
            if (code == -10) {
                source = SettingSource.MANIFEST;
            }
            else if (code != 0) {
                if (code == 30) {
                    source = SettingSource.INITIALIZATION;
                }
            }
            else {
                source = SettingSource.API;
            }
        }
        else {
            source = SettingSource.API;
        }
        ((EnumMap)this.delegate).put(type, source);
    }

    /**
     * Stores the source as given; a null type makes EnumMap.put throw a NullPointerException.
     */
    public final void putStatus(final SettingType type, final SettingSource source) {
        ((EnumMap)this.delegate).put(type, source);
    }

    /**
     * Ignores its argument and returns 0, as getDelay, getSkipDuration and getTimestamp also do.
     */
    @Override
    public final long getStartOffset(final long n) {
        return 0L;
    }

    /**
     * Sends the TelemetryData delegate through the client's service: the data is written into the
     * parcel from service.zaa() and sent with code 1 through zad, and then the completion source
     * is given a null result. Any Throwable, checked ones included, is rethrown unchanged, and the
     * completion source is then left without a result.
     */
    @Override
    public final void accept(final Object client, final Object completionSource) {
        try {
            final TelemetryData telemetryData = (TelemetryData)this.delegate;
            final com.google.android.gms.common.internal.f_2 telemetryClient = (TelemetryClient)client;
            final TaskCompletionSource source = (TaskCompletionSource)completionSource;
            final zaa service = (TelemetryService)telemetryClient.getService();
            final Parcel parcel = service.zaa();
            zac.zad(parcel, telemetryData);
            service.zad(1, parcel);
            source.setResult(null);
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the cause unchanged to the delegate's own b.
     */
    @Override
    public final void b(final int cause) {
        ((com.google.android.gms.common.api.internal.g_2)this.delegate).b(cause);
    }

    /**
     * Forwards the result unchanged to the delegate's c.
     */
    @Override
    public final void c(final ConnectionResult connectionResult) {
        ((q_2)this.delegate).c(connectionResult);
    }

    /**
     * When the behavior's s check accepts the view, moves it one full width sideways, hides it
     * with alpha 0, tells the listener if one is set, and returns true; otherwise nothing changes
     * and false is returned.
     */
    @Override
    public final boolean dismissView(final View view) {
        if (((SwipeDismissBehavior)this.delegate).s(view)) {
            // isRtl is true when getLayoutDirection returns 1, Android's value for right-to-left.
            final boolean isRtl = LoadBannerJob.getLayoutDirection(view) == 1;
            final int direction = ((SwipeDismissBehavior)this.delegate).d;
            // Moves left when d is 0 in a right-to-left layout or 1 in a left-to-right one, and
            // right in every other case; d 0 in a left-to-right layout, for example, shifts by
            // +width.
            view.offsetLeftAndRight(direction == 0 && isRtl || direction == 1 && !isRtl ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            final DismissListener listener = ((SwipeDismissBehavior)this.delegate).b;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first wrapper stored for a global view type in the SparseArray delegate, which
     * the tag-5 constructor creates; a missing or empty list throws IllegalArgumentException.
     */
    @Override
    public final x0_2 e(final int globalViewType) {
        final List list = (List)((SparseArray)this.delegate).get(globalViewType);
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("Cannot find the wrapper for global view type " + globalViewType);
        }
        return (x0_2)list.get(0);
    }

    /**
     * Returns the second argument unchanged and ignores the first.
     */
    @Override
    public final long getTotalDuration(final long n, final long n2) {
        return n2;
    }

    @Override
    public final long getDelay(final long n, final long n2) {
        return 0L;
    }

    /**
     * Returns the same negative constant whatever the arguments.
     */
    @Override
    public final long getNextAvailableTime(final long n, final long n2) {
        return -9223372036854775807L;
    }

    /**
     * Returns the same SegmentRef delegate for every timestamp.
     */
    @Override
    public final SegmentRef getBlockTimestampsForFrameTimestamps(final long n) {
        return (SegmentRef)this.delegate;
    }

    /**
     * Identity mapping: the timestamp comes back unchanged.
     */
    @Override
    public final long getRelativeTimestamp(final long n) {
        return n;
    }

    @Override
    public final long getSkipDuration(final long n, final long n2) {
        return 0L;
    }

    /**
     * Returns a new o2_2 whose b field points back at this instance and whose a field holds the
     * wrapper.
     */
    @Override
    public final v2_2 l(final x0_2 wrapper) {
        final o2_2 lookup = new o2_2();
        lookup.b = this;
        lookup.a = wrapper;
        return lookup;
    }

    /**
     * For a tag-4 instance the delegate is a tag-3 instance whose delegate is the first one, so
     * m() leads from each of the pair to the other.
     */
    @Override
    public final j2_2 m() {
        return (j2_2)this.delegate;
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final void onDrawOverlay(final ViewGroup viewGroup, final View view) {
    }

    @Override
    public final long getTimestamp() {
        return 0L;
    }

    /**
     * Fixed rate of 1 for any input; getDuration below likewise returns 1.
     */
    @Override
    public final long getRate(final long n) {
        return 1L;
    }

    @Override
    public final long getDuration(final long n, final long n2) {
        return 1L;
    }

    /**
     * The bundle is ignored; only the delegate's q is called.
     */
    @Override
    public final void s(final Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2)this.delegate).q();
    }

    /**
     * The delegate must be a View for this call.
     */
    @Override
    public final void setVisibility(final int visibility) {
        ((View)this.delegate).setVisibility(visibility);
    }

    /**
     * Two null items count as the same, one null item gives false, and non-null pairs go to the
     * DiffCallback.
     */
    public final boolean areItemsTheSame(final int oldPosition, final int newPosition) {
        // Items come from the delegate's c list at oldPosition and its d list at newPosition; a
        // position outside a list throws IndexOutOfBoundsException.
        final Object oldItem = ((List)((androidx.recyclerview.widget.d_2)this.delegate).c).get(oldPosition);
        final Object newItem = ((List)((androidx.recyclerview.widget.d_2)this.delegate).d).get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((ItemCallback)((androidx.recyclerview.widget.AsyncListDiffer)((androidx.recyclerview.widget.d_2)this.delegate).f).b.d).areItemsTheSame(oldItem, newItem);
        }
        if (oldItem != null || newItem != null) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Only tag 22 encodes the map; other tags fall back to Object.toString.
        if (this.tag != 22) {
            return super.toString();
        }
        // The leading "1" is what fromString checks for; one code character then follows per
        // SettingType in declaration order, with absent entries written as UNSET, so the result is
        // one character longer than the number of constants.
        final StringBuilder sb = new StringBuilder("1");
        for (final SettingType type : SettingType.values()) {
            SettingSource source = (SettingSource)((EnumMap)this.delegate).get(type);
            if (source == null) {
                source = SettingSource.UNSET;
            }
            sb.append(source.code);
        }
        return sb.toString();
    }

    /**
     * As in areItemsTheSame, a single null item gives false.
     */
    public final boolean areContentsTheSame(final int oldPosition, final int newPosition) {
        final Object oldItem = ((List)((androidx.recyclerview.widget.d_2)this.delegate).c).get(oldPosition);
        final Object newItem = ((List)((androidx.recyclerview.widget.d_2)this.delegate).d).get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((ItemCallback)((androidx.recyclerview.widget.AsyncListDiffer)((androidx.recyclerview.widget.d_2)this.delegate).f).b.d).areContentsTheSame(oldItem, newItem);
        }
        // Reached only when at least one item is null, so the result is true just when both are.
        return oldItem == null && newItem == null;
    }

    /**
     * Handles binary elements for the reader. Ids 161 and 163 carry a block: the track number, the
     * block header and the lace sizes are parsed in stages kept in reader.blockState (0 before the
     * track number, 1 before the header, 2 once sizes are known), and then each sample is written
     * to the track output. The other ids copy or skip raw bytes for the current track or the
     * reader, and an id not listed throws.
     */
    public final void setBinaryElement(final int id, final int contentSize, final CreatorsAction input) throws IOException {
        final MatroskaReader reader = (MatroskaReader)this.delegate;
        final SparseArray tracks = reader.tracks;
        // Index in scratch.data where lace sizes begin: bytes 0 and 1 hold the relative timecode,
        // byte 2 the flags and byte 3 the lace count, while the track number is read separately by
        // the varint reader.
        int headerSize = 4;
        if (id == 161 || id == 163) {
            final FragmentFactoryHelper scratch = reader.scratch;
            // blockState lives on the reader, so a stage already done is skipped if the method
            // runs again before the block is finished.
            if (reader.blockState == 0) {
                final VarintReader varintReader = reader.varintReader;
                reader.blockTrackNumber = (int)varintReader.readUnsignedVarint(input, false, true, 8);
                reader.blockTrackNumberLength = varintReader.length;
                // Reset for each new block; setLongElement id 155 is what sets a real duration.
                reader.blockDurationUs = -9223372036854775807L;
                reader.blockState = 1;
                scratch.reset(0);
            }
            final TrackInfo track = (TrackInfo)tracks.get(reader.blockTrackNumber);
            // Blocks for unknown tracks are skipped whole: with contentSize 100 and a 1-byte track
            // number, 99 bytes are skipped, and the state returns to 0.
            if (track == null) {
                input.skip(contentSize - reader.blockTrackNumberLength);
                reader.blockState = 0;
                return;
            }
            Objects.requireNonNull(track.output);
            if (reader.blockState == 1) {
                reader.readScratch(input, 3);
                // Bits 1 and 2 of the flags byte select lacing: flags 0x86 give (0x86 & 6) >> 1 =
                // 3, EBML lacing.
                final int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    // Without lacing the block holds one sample filling the rest: contentSize 100
                    // with a 1-byte track number leaves 100 - 1 - 3 = 96 bytes.
                    reader.blockSampleCount = 1;
                    int[] sizes = reader.blockSampleSizes;
                    // The sizes array is reused across blocks and replaced only when too small,
                    // growing to at least twice its length.
                    if (sizes == null) {
                        sizes = new int[1];
                    }
                    else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    reader.blockSampleSizes = sizes;
                    sizes[0] = contentSize - reader.blockTrackNumberLength - 3;
                }
                else {
                    reader.readScratch(input, 4);
                    // The lace count byte stores the number of samples minus one, so 2 means 3
                    // samples.
                    final int sampleCount = (scratch.data[3] & 0xff) + 1;
                    reader.blockSampleCount = sampleCount;
                    int[] sizes = reader.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    }
                    else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    reader.blockSampleSizes = sizes;
                    if (lacing == 2) {
                        // fixed-size lacing
                        final int laceSize = contentSize - reader.blockTrackNumberLength - 4;
                        final int count = reader.blockSampleCount;
                        Arrays.fill(sizes, 0, count, laceSize / count);
                    }
                    else if (lacing == 1) {
                        // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte
                        int sampleIndex = 0;
                        // For every sample but the last, bytes are added until one is below 255,
                        // so 255 then 10 give 265 and move headerSize on by 2. The last sample
                        // takes what is left: with contentSize 400, a 1-byte track number, three
                        // samples and lace bytes 255, 10, 20, headerSize ends at 7 and the total
                        // is 285, so the last gets 400 - 1 - 7 - 285 = 107.
                        int totalSize = 0;
                        int lastIndex;
                        while (true) {
                            lastIndex = reader.blockSampleCount - 1;
                            if (sampleIndex >= lastIndex) {
                                break;
                            }
                            reader.blockSampleSizes[sampleIndex] = 0;
                            while (true) {
                                final int nextHeaderSize = headerSize + 1;
                                reader.readScratch(input, nextHeaderSize);
                                final int byteValue = scratch.data[headerSize] & 0xff;
                                final int size = reader.blockSampleSizes[sampleIndex] += byteValue;
                                headerSize = nextHeaderSize;
                                if (byteValue != 255) {
                                    totalSize += size;
                                    sampleIndex++;
                                    break;
                                }
                            }
                        }
                        reader.blockSampleSizes[lastIndex] = contentSize - reader.blockTrackNumberLength - headerSize - totalSize;
                    }
                    else {
                        if (lacing != 3) {
                            throw BaseSettingBinding.create("Unexpected lacing value: " + lacing, null);
                        }
                        // EBML lacing: varint sizes, later ones stored as differences
                        int sampleIndex = 0;
                        int totalSize = 0;
                        int lastIndex;
                        while (true) {
                            lastIndex = reader.blockSampleCount - 1;
                            if (sampleIndex >= lastIndex) {
                                break;
                            }
                            reader.blockSampleSizes[sampleIndex] = 0;
                            int offset = headerSize + 1;
                            reader.readScratch(input, offset);
                            // A zero leading byte has no length bit, so no varint can be read from
                            // it.
                            if (scratch.data[headerSize] == 0) {
                                throw BaseSettingBinding.create("No valid varint length mask found", null);
                            }
                            long readValue = 0L;
                            for (int bit = 0; bit < 8; bit++) {
                                final int lengthMask = 1 << 7 - bit;
                                if ((scratch.data[headerSize] & lengthMask) == 0) {
                                    continue;
                                }
                                final int end = offset + bit;
                                reader.readScratch(input, end);
                                readValue = scratch.data[headerSize] & 0xff & ~lengthMask;
                                for (; offset < end; offset++) {
                                    readValue = readValue << 8 | scratch.data[offset] & 0xff;
                                }
                                if (sampleIndex > 0) {
                                    // Differences carry a bias of 2^(7*length - 1) - 1: for one
                                    // byte that is 63, so 0xBF (value 63) means the same size as
                                    // before and 0x80 (value 0) means 63 smaller.
                                    readValue -= (1L << bit * 7 + 6) - 1L;
                                }
                                break;
                            }
                            headerSize = offset;
                            // Checked before narrowing, because a long varint can exceed the int
                            // range.
                            if (readValue < -2147483648L || readValue > 2147483647L) {
                                throw BaseSettingBinding.create("EBML lacing sample size out of range.", null);
                            }
                            int size = (int)readValue;
                            final int[] laceSizes = reader.blockSampleSizes;
                            if (sampleIndex != 0) {
                                // Adding the previous size turns the difference into an absolute
                                // size.
                                size += laceSizes[sampleIndex - 1];
                            }
                            laceSizes[sampleIndex] = size;
                            totalSize += size;
                            sampleIndex++;
                        }
                        // As with Xiph lacing, the last sample gets whatever the listed sizes and
                        // the header leave.
                        reader.blockSampleSizes[lastIndex] = contentSize - reader.blockTrackNumberLength - headerSize - totalSize;
                    }
                }
                final byte[] header = scratch.data;
                // header[0] is sign-extended, so the timecode is a signed 16-bit value: bytes 0xFF
                // 0xF6 give -10, placing the block before the cluster time.
                final int relativeTimecode = header[1] & 0xff | header[0] << 8;
                final long clusterTimecodeUs = reader.clusterTimecodeUs;
                reader.blockTimeUs = reader.scaleTimecode(relativeTimecode) + clusterTimecodeUs;
                // blockFlags is 1 for any block of a track whose type is 2 and for an id-163 block
                // whose flags byte has bit 0x80; otherwise it is 0, and for id 161 the flags byte
                // is not consulted.
                reader.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                reader.blockState = 2;
                reader.blockSampleIndex = 0;
            }
            // Samples of an id-163 block are written and committed at once, each timed at
            // blockTimeUs plus its index times defaultSampleDurationNs divided by 1000: index 2
            // with 20000000 adds 40000. The state then returns to 0.
            if (id == 163) {
                while (reader.blockSampleIndex < reader.blockSampleCount) {
                    final int sampleSize = reader.writeSampleData(input, track, reader.blockSampleSizes[reader.blockSampleIndex], false);
                    final long blockTimeUs = reader.blockTimeUs;
                    reader.commitSample(track, reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, reader.blockFlags, sampleSize, 0);
                    reader.blockSampleIndex++;
                }
                reader.blockState = 0;
                return;
            }
            // Id-161 samples are written but not committed here; each size slot is replaced by
            // what writeSampleData returns, and blockState stays 2, which the id-165 branch
            // checks.
            while (reader.blockSampleIndex < reader.blockSampleCount) {
                final int[] sizes = reader.blockSampleSizes;
                sizes[reader.blockSampleIndex] = reader.writeSampleData(input, track, sizes[reader.blockSampleIndex], true);
                reader.blockSampleIndex++;
            }
        }
        else if (id == 165) {
            // Acts only while blockState is 2, after a block header was parsed; only additional id
            // 4 on a "V_VP9" track is kept in supplementalData, and other payloads are skipped.
            if (reader.blockState == 2) {
                final TrackInfo track = (TrackInfo)tracks.get(reader.blockTrackNumber);
                if (reader.blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                    final FragmentFactoryHelper supplementalData = reader.supplementalData;
                    supplementalData.reset(contentSize);
                    input.readFully(supplementalData.data, 0, contentSize);
                }
                else {
                    input.skip(contentSize);
                }
            }
        }
        else if (id == 16877) {
            reader.requireTrack(id);
            final TrackInfo track = reader.currentTrack;
            final int blockAddIdType = track.blockAddIdType;
            // Only the two blockAddIdType values stored by setLongElement id 16871 have their
            // bytes kept; any other type is skipped.
            if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                input.skip(contentSize);
            }
            else {
                input.readFully(track.dolbyVisionConfigBytes = new byte[contentSize], 0, contentSize);
            }
        }
        else if (id == 16981) {
            reader.requireTrack(id);
            input.readFully(reader.currentTrack.sampleStrippedBytes = new byte[contentSize], 0, contentSize);
        }
        else if (id == 18402) {
            // The key id bytes are read before requireTrack runs and are stored in a CryptoInfo
            // with the fixed arguments 1, 0 and 0.
            final byte[] encryptionKeyId = new byte[contentSize];
            input.readFully(encryptionKeyId, 0, contentSize);
            reader.requireTrack(id);
            reader.currentTrack.cryptoData = new CryptoInfo(1, encryptionKeyId, 0, 0);
        }
        else if (id == 21419) {
            final FragmentFactoryHelper idBytes = reader.seekEntryIdBytes;
            // The id is right-aligned after the buffer is zero-filled, so a 2-byte id fills the
            // last two bytes and the first two stay zero, and the value is then read from position
            // 0.
            Arrays.fill(idBytes.data, (byte)0);
            input.readFully(idBytes.data, 4 - contentSize, contentSize);
            idBytes.setPosition(0);
            reader.seekEntryId = (int)idBytes.readUnsignedInt();
        }
        else if (id == 25506) {
            reader.requireTrack(id);
            input.readFully(reader.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize);
        }
        else if (id == 30322) {
            reader.requireTrack(id);
            input.readFully(reader.currentTrack.projectionData = new byte[contentSize], 0, contentSize);
        }
        else {
            // Binary elements outside this list are rejected, so the caller must send only these
            // ids here.
            throw BaseSettingBinding.create("Unexpected id: " + id, null);
        }
    }

    /**
     * Handles floating-point elements: sample rate and duration are truncated toward zero, so
     * 44100.0 becomes 44100 and a duration of 1234.9 becomes 1234, while the chromaticity,
     * luminance and projection pose values are narrowed to float. Each track field is written
     * after requireTrack, and unknown ids are ignored.
     */
    public final void setFloatElement(final double value, final int id) throws BaseSettingBinding {
        final MatroskaReader reader = (MatroskaReader)this.delegate;
        switch (id) {
            case 181:
                reader.requireTrack(id);
                reader.currentTrack.sampleRate = (int)value;
                break;
            case 17545:
                reader.durationTimecode = (long)value;
                break;
            case 21969:
                reader.requireTrack(id);
                reader.currentTrack.primaryRChromaticityX = (float)value;
                break;
            case 21970:
                reader.requireTrack(id);
                reader.currentTrack.primaryRChromaticityY = (float)value;
                break;
            case 21971:
                reader.requireTrack(id);
                reader.currentTrack.primaryGChromaticityX = (float)value;
                break;
            case 21972:
                reader.requireTrack(id);
                reader.currentTrack.primaryGChromaticityY = (float)value;
                break;
            case 21973:
                reader.requireTrack(id);
                reader.currentTrack.primaryBChromaticityX = (float)value;
                break;
            case 21974:
                reader.requireTrack(id);
                reader.currentTrack.primaryBChromaticityY = (float)value;
                break;
            case 21975:
                reader.requireTrack(id);
                reader.currentTrack.whitePointChromaticityX = (float)value;
                break;
            case 21976:
                reader.requireTrack(id);
                reader.currentTrack.whitePointChromaticityY = (float)value;
                break;
            case 21977:
                reader.requireTrack(id);
                reader.currentTrack.maxMasteringLuminance = (float)value;
                break;
            case 21978:
                reader.requireTrack(id);
                reader.currentTrack.minMasteringLuminance = (float)value;
                break;
            case 30323:
                reader.requireTrack(id);
                reader.currentTrack.projectionPoseYaw = (float)value;
                break;
            case 30324:
                reader.requireTrack(id);
                reader.currentTrack.projectionPosePitch = (float)value;
                break;
            case 30325:
                reader.requireTrack(id);
                reader.currentTrack.projectionPoseRoll = (float)value;
                break;
            default:
                break;
        }
    }

    public final SharedResource getResource() {
        return (SharedResource)this.delegate;
    }

    public final Object getChangePayload(final int oldPosition, final int newPosition) {
        final Object oldItem = ((List)((androidx.recyclerview.widget.d_2)this.delegate).c).get(oldPosition);
        final Object newItem = ((List)((androidx.recyclerview.widget.d_2)this.delegate).d).get(newPosition);
        // Unlike the two comparison methods, a null item is not allowed here and fails with
        // AssertionError.
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        return ((ItemCallback)((androidx.recyclerview.widget.AsyncListDiffer)((androidx.recyclerview.widget.d_2)this.delegate).f).b.d).getChangePayload(oldItem, newItem);
    }

    /**
     * Same rule as readInt for 2 bytes: with 5 bytes remaining, position 3 is read and position 4
     * gives -1.
     */
    public final short readShort(final int position) {
        if (((ByteBuffer)this.delegate).remaining() - position >= 2) {
            return ((ByteBuffer)this.delegate).getShort(position);
        }
        return -1;
    }

    /**
     * Picks a channel from the delegate's logger by level, then passes the message on with up to
     * three arguments. For ERROR and WARN the service flag is checked before remote, so a service
     * message goes to the service channel even when remote is also true. Levels other than the
     * four named use the info channel.
     */
    @Override
    public final void zza(final zzs level, final String message, final List args, final boolean service, final boolean remote) {
        LogChannel channel;
        switch (level) {
            case DEBUG:
                channel = ((AnalyticsRuntime)this.delegate).getLogger().debug;
                break;
            case ERROR:
                if (service) {
                    channel = ((AnalyticsRuntime)this.delegate).getLogger().serviceError;
                }
                else if (!remote) {
                    channel = ((AnalyticsRuntime)this.delegate).getLogger().localError;
                }
                else {
                    channel = ((AnalyticsRuntime)this.delegate).getLogger().remoteError;
                }
                break;
            case WARN:
                if (service) {
                    channel = ((AnalyticsRuntime)this.delegate).getLogger().serviceWarning;
                }
                else if (!remote) {
                    channel = ((AnalyticsRuntime)this.delegate).getLogger().localWarning;
                }
                else {
                    channel = ((AnalyticsRuntime)this.delegate).getLogger().remoteWarning;
                }
                break;
            case VERBOSE:
                channel = ((AnalyticsRuntime)this.delegate).getLogger().verbose;
                break;
            default:
                channel = ((AnalyticsRuntime)this.delegate).getLogger().info;
                break;
        }
        // One to three arguments use the matching call; zero or more than three arguments log the
        // message alone and drop the arguments. logWithTwoArgs takes the first argument ahead of
        // the message.
        final int size = args.size();
        if (size == 1) {
            channel.logWithArg(message, args.get(0));
            return;
        }
        if (size != 2) {
            if (size != 3) {
                channel.log(message);
                return;
            }
            channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
        }
        else {
            channel.logWithTwoArgs(args.get(0), message, args.get(1));
        }
    }

    public TaggedDelegate(final SignInHubActivity activity) {
        super();
        this.tag = 17;
        this.delegate = activity;
    }

    public TaggedDelegate(final LocationSettingsResult locationSettingsResult) {
        super();
        this.tag = 21;
        this.delegate = locationSettingsResult;
    }

    /**
     * General form: stores any object under any tag, with no check that the two fit together.
     */
    public TaggedDelegate(final Object value, final int tag) {
        super();
        this.tag = tag;
        this.delegate = value;
    }

    public TaggedDelegate(final AnalyticsHost host) {
        super();
        this.tag = 23;
        // A null host fails here rather than at a later use.
        Preconditions.checkNotNull(host);
        this.delegate = host;
    }

    /**
     * Builds its own delegate from the tag: 4 makes a tag-3 instance pointing back at this one, 5
     * a SparseArray for e(), 14 a 10-byte FragmentFactoryHelper that readMetadata uses for
     * headers, 22 an empty setting map, and every other tag except 8 a HashMap. Tag 8 leaves the
     * delegate null.
     */
    public TaggedDelegate(final int tag) {
        super();
        this.tag = tag;
        switch (tag) {
            case 4:
                this.delegate = new TaggedDelegate(this, 3);
                break;
            case 5:
                this.delegate = new SparseArray();
                break;
            case 8:
                break;
            case 14:
                this.delegate = new FragmentFactoryHelper(10);
                break;
            case 22:
                this.delegate = new EnumMap(SettingType.class);
                break;
            default:
                this.delegate = new HashMap();
                break;
        }
    }

    /**
     * Copies the entries into a new EnumMap, so later changes to the argument do not reach this
     * instance; a null argument throws.
     */
    public TaggedDelegate(final EnumMap statuses) {
        super();
        this.tag = 22;
        final EnumMap value = new EnumMap(SettingType.class);
        this.delegate = value;
        value.putAll(statuses);
    }

    /**
     * Tag 7 keeps the view group's overlay, not the group itself.
     */
    public TaggedDelegate(final ViewGroup viewGroup) {
        super();
        this.tag = 7;
        this.delegate = viewGroup.getOverlay();
    }

    /**
     * The buffer is backed by the array, so later writes to it show up in reads, and a limit above
     * the array length throws IllegalArgumentException. Indices passed to readInt and readShort
     * count from the start of the array.
     */
    public TaggedDelegate(final byte[] array, final int limit) {
        super();
        this.tag = 12;
        this.delegate = ByteBuffer.wrap(array).order(ByteOrder.BIG_ENDIAN).limit(limit);
    }

    /**
     * Tag 15 instance for the Matroska element callbacks.
     */
    public TaggedDelegate(final MatroskaReader reader) {
        this((Object)reader, 15);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable leaves unchanged; the
        // RuntimeException return type lets accept write throw rethrow(thrown) so the compiler
        // sees that path end.
        throw (T)thrown;
    }
}
