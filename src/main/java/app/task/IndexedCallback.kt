/*
 * Serves as one object behind many callback interfaces, where the constructor's kind number picks
 * which branch each method runs. The same kind value means different things in each method, so a
 * caller must pair the kind with the interface it calls through. fromBundle rebuilds rating, cue,
 * selection-override, track-override and color objects from Bundles whose keys are base-36 field
 * indices. apply answers boolean or byte-array queries on Voids, lists and Cursors, and accept
 * fires drm key events. The companion createExtractor picks a container extractor from a format's
 * mime type.
 */
package app.task

import analytics.AnalyticsListener
import analytics.EventTime
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import androidx.databinding.CreateWeakListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.WeakListener
import androidx.databinding.u_2
import arch.Mapper
import app.bundle.Types
import chunk.ExtractorBundle
import com.google.firebase.database.collection.ImmutableSortedMap
import config.Settings
import cue.Cue
import drm.EventDispatcher
import extractor.TrackOutput
import id3.FramePredicate
import media.BundleCreator
import media.Bundled
import media.HeartRating
import media.PercentageRating
import media.Rating
import media.StarRating
import media.ThumbRating
import media.TrackFormat
import mkv.MatroskaExtractor
import mp4.FragmentedExtractor
import primitives.IntArrayList
import selection.SelectionOverride
import selection.TrackOverride
import source.TrackGroup
import store.EventStore
import store.StoreFunction
import app.events3.EventFunction
import util.MimeTypeUtil
import util.ValueConsumer
import video.ColorInfo
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections

// One implementation shared by many callbacks; [kind] selects the behaviour.
class IndexedCallback(@JvmField val kind: Int) : Mapper<Any?, Any?>, CreateWeakListener,
    StoreFunction<Any?, Any?>, BundleCreator<Bundled>, ValueConsumer<Any?>, FramePredicate,
    ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>, EventFunction<Any?> {

    constructor(eventTime: EventTime?, value: Int, kind: Int) : this(kind)

    /**
     * Builds a u_2 from the binding, field id and queue and returns its c member. The queue must
     * be non-null because of the !! assertion.
     */
    override fun create(
        viewDataBinding: ViewDataBinding?,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>?
    ): WeakListener<*>? {
        return u_2(viewDataBinding, localFieldId, referenceQueue!!).c
    }

    // Accepts COMM and MLLT frames (COM and MLL in version 2 tags).
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Each comparison checks one identifier byte. When majorVersion is 2 the fourth byte is
        // not checked, so three-character identifiers also pass.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
    }

    override fun invoke(p0: Any?) {
        // only the null check on the listener remains
        when (kind) {
            0 -> (p0 as AnalyticsListener).javaClass
            else -> (p0 as AnalyticsListener).javaClass
        }
    }

    override fun translate(p0: Any?): Any? {
        return ImmutableSortedMap.Builder.a(p0)
    }

    /**
     * Every branch reads keys made by Integer.toString(n, 36), so field n is stored under "0"
     * through "9" and then "a", "b" and so on. Any kind not listed falls through to the ColorInfo
     * branch.
     */
    override fun fromBundle(bundle: Bundle): Bundled {
        when (kind) {
            14 -> {
                // Key "0" holds the rating style and must equal this branch's own value. The -1
                // default makes a bundle without it fail the check.
                Types.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0)
                // The rated-style object is built from key "2" only when the key "1" flag is true.
                // Otherwise the no-argument constructor is used and key "2" is ignored.
                return if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    HeartRating(bundle.getBoolean(Integer.toString(2, 36), false))
                } else {
                    HeartRating()
                }
            }
            15 -> {
                Types.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1)
                val floatExtra = bundle.getFloat(Integer.toString(1, 36), -1f)

                // -1f is both the read default and the sign of an absent value. A stored -1f
                // therefore also gives the no-argument PercentageRating.
                return if (floatExtra == -1f) {
                    PercentageRating()
                } else {
                    PercentageRating(floatExtra)
                }
            }
            17 -> {
                // Dispatches on the style in key "0" to the matching creator, which checks that
                // style again. Example: style 2 goes to StarRating, and style 7 throws
                // IllegalArgumentException.
                val rating: Rating = when (val ratingStyleExtra = bundle.getInt(Integer.toString(0, 36), -1)) {
                    0 -> HeartRating.CREATOR.fromBundle(bundle) as Rating
                    1 -> PercentageRating.CREATOR.fromBundle(bundle) as Rating
                    2 -> StarRating.CREATOR.fromBundle(bundle) as Rating
                    3 -> ThumbRating.CREATOR.fromBundle(bundle) as Rating
                    else -> throw IllegalArgumentException("Unknown RatingType: $ratingStyleExtra")
                }

                return rating
            }
            18 -> {
                Types.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2)
                // The first StarRating argument defaults to 5 when key "1" is missing. The float
                // in key "2" is passed only when it differs from -1f.
                val percentageExtra = bundle.getInt(Integer.toString(1, 36), 5)
                val floatExtra = bundle.getFloat(Integer.toString(2, 36), -1.0f)

                return if (floatExtra == -1f) {
                    StarRating(percentageExtra)
                } else {
                    StarRating(percentageExtra, floatExtra)
                }
            }
            19 -> {
                Types.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3)
               return if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false))
                } else {
                    ThumbRating()
                }
            }
            25 -> {
                val empty = Cue.EMPTY
                // Fields are read positionally into the Cue constructor, so the argument order
                // must match it. Absent keys fall back to negative Float.MAX_VALUE,
                // Integer.MIN_VALUE or the other literal defaults shown.
                return Cue(
                    bundle.getCharSequence(Integer.toString(0, 36)),
                    bundle.getSerializable(Integer.toString(1, 36)) as Layout.Alignment?,
                    bundle.getSerializable(Integer.toString(2, 36)) as Layout.Alignment?,
                    bundle.getParcelable(Integer.toString(3, 36)) as Bitmap?,
                    if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
                        // Keys "4" and "5" are read only as a pair. Example: a bundle with "4" but
                        // no "5" yields -3.4028235E38f and Integer.MIN_VALUE for both.
                        bundle.getFloat(Integer.toString(4, 36))
                    } else {
                        -3.4028235E38f
                    },
                    if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
                        bundle.getInt(Integer.toString(5, 36))
                    } else {
                        Integer.MIN_VALUE
                    },
                    when {
                        bundle.containsKey(Integer.toString(6, 36)) -> {
                            bundle.getInt(Integer.toString(6, 36))
                        }
                        else -> {
                            Integer.MIN_VALUE
                        }
                    },
                    when {
                        bundle.containsKey(Integer.toString(7, 36)) -> {
                            bundle.getFloat(Integer.toString(7, 36))
                        }

                        else -> {
                            -3.4028235E38f
                        }
                    },
                    when {
                        bundle.containsKey(Integer.toString(8, 36)) -> {
                            bundle.getInt(Integer.toString(8, 36))
                        }
                        else -> {
                            Integer.MIN_VALUE
                        }
                    },
                    if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
                        // Keys "9" and "a" follow the same pairing rule. If either is missing,
                        // both arguments take their defaults.
                        bundle.getInt(Integer.toString(9, 36))
                    } else {
                        Integer.MIN_VALUE
                    },
                    if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
                        bundle.getFloat(Integer.toString(10, 36))
                    } else {
                        -3.4028235E38f
                    },
                    when {
                        bundle.containsKey(Integer.toString(11, 36)) -> {
                            bundle.getFloat(Integer.toString(11, 36))
                        }
                        else -> {
                            -3.4028235E38f
                        }
                    },
                    when {
                        bundle.containsKey(Integer.toString(12, 36)) -> {
                            bundle.getFloat(Integer.toString(12, 36))
                        }
                        else -> {
                            -3.4028235E38f
                        }
                    },
                    when {
                        // This boolean is true only when key "e" is true and key "d" is also
                        // present. A stored true flag without key "d" still gives false.
                        !bundle.getBoolean(Integer.toString(14, 36), false) -> {
                            false
                        }

                        else -> {
                            bundle.containsKey(Integer.toString(13, 36))
                        }
                    },
                    when {
                        // Key "d" supplies the int that follows. Without it the constant -16777216
                        // is used.
                        bundle.containsKey(Integer.toString(13, 36)) -> {
                            bundle.getInt(Integer.toString(13, 36))
                        }
                        else -> {
                            -16777216
                        }
                    },
                    when {
                        bundle.containsKey(Integer.toString(15, 36)) -> {
                            bundle.getInt(Integer.toString(15, 36))
                        }
                        else -> {
                            Integer.MIN_VALUE
                        }
                    },
                    when {
                        bundle.containsKey(Integer.toString(16, 36)) -> {
                            bundle.getFloat(Integer.toString(16, 36))
                        }
                        else -> {
                            // Unlike the other float fields, key "g" defaults to 0.0f rather than
                            // negative Float.MAX_VALUE.
                            0.0f
                        }
                    }
                )
            }
            26 -> {
                val colorSchemeIdKey = Integer.toString(0, 36)
                val contrastLevelIndex = bundle.getInt(colorSchemeIdKey, -1)
                val projectionLevelIndex = bundle.getIntArray(Integer.toString(1, 36))
                val customColor = bundle.getInt(Integer.toString(2, 36), -1)
                // Keys "0" and "2" must both be present and non-negative, because their -1
                // defaults fail this check. The int array in key "1" must be non-null, or the !!
                // throws.
                Types.checkArgument(contrastLevelIndex >= 0 && customColor >= 0)
                return SelectionOverride(contrastLevelIndex, customColor, projectionLevelIndex!!)
            }
            27 -> {
                val schemeVariantOrdinal = bundle.getBundle(Integer.toString(0, 36))!!
                // Key "0" must hold a nested Bundle, which TrackGroup's creator decodes.
                val scheme = TrackGroup.CREATOR.fromBundle(schemeVariantOrdinal) as TrackGroup
                val selectedLabelIndices = bundle.getIntArray(Integer.toString(1, 36))!!
                // An empty index array becomes the shared empty list. A non-empty one is wrapped
                // by IntArrayList over the full range 0 to size.
                val labels: List<Int> = if (selectedLabelIndices.size == 0) {
                    Collections.emptyList()
                } else {
                    IntArrayList(0, selectedLabelIndices.size, selectedLabelIndices)
                }
                return TrackOverride(scheme, labels)
            }
            else -> {
                // The byte array comes from key "3" but is passed second. The ints from keys "0",
                // "1" and "2" default to -1 when absent.
                return ColorInfo(
                    bundle.getInt(Integer.toString(0, 36), -1),
                    bundle.getByteArray(Integer.toString(3, 36)),
                    bundle.getInt(Integer.toString(1, 36), -1),
                    bundle.getInt(Integer.toString(2, 36), -1)
                )

            }
        }
    }

    /**
     * Kind 20 and kind 21 each call one dispatcher method. Every other kind calls keysRestored.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            20 -> {
                (p0 as EventDispatcher).keysRemoved()
            }

            21 -> {
                (p0 as EventDispatcher).keysLoaded()
            }

            else -> {
                (p0 as EventDispatcher).keysRestored()
            }

        }

    }

    /**
     * Kinds 0 and 2 always return true, and kinds 3 to 5 return null after casting their input.
     * Kinds 6 to 9 and anything above 11 reach the blob-concatenation branch.
     */
    override fun apply(p0: Any?): Any? {
        when (kind) {
            0 -> {
                p0 as Void?
                return true
            }

            1 -> {
                // Returns true only if the list holds a Boolean equal to true. Other
                // truthy-looking values do not count.
                return (p0 as List<*>).contains(true)
            }

            2 -> {
                p0 as Void?
                return true
            }

            3 -> {
                p0 as List<*>?
                return null
            }

            4 -> {
                p0 as List<*>?
                val option = Settings.DEFAULT_OPTION
                return null
            }

            5 -> {
                p0 as Void?
                return null
            }

            10 -> {
                val cursor = p0 as Cursor
                val encoding = EventStore.DEFAULT_ENCODING
                // Returns true when the query produced at least one row, without moving the
                // cursor.
                return cursor.getCount() > 0
            }

            11 -> {
                // Advances the cursor one row and returns whether a row exists there.
                return (p0 as Cursor).moveToNext()
            }

            else -> {
                // concatenates the blob column of all rows
                val cursor = p0 as Cursor
                val encoding = EventStore.DEFAULT_ENCODING
                val chunks = ArrayList<ByteArray>()
                var total = 0
                // The first pass collects column 0 of each remaining row from the cursor's current
                // position and sums their lengths. Rows already passed are not included.
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    chunks.add(blob)
                    total += blob.size
                }
                // The array is sized exactly from the first pass. An empty cursor yields a
                // zero-length array.
                val bytes = ByteArray(total)
                var index = 0
                var offset = 0
                while (index < chunks.size) {
                    val chunk = chunks.get(index)
                    // Copies each chunk after the previous ones in row order. Example: blobs of 3
                    // and 5 bytes give an 8-byte array, with the second blob copied at offset 3.
                    System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                    offset += chunk.size
                    index++
                }
                return bytes
            }
        }
    }

    companion object {
        /**
         * Returns null for text mime types. Otherwise it returns a bundle holding the chosen
         * extractor together with the track type and format.
         */
        @JvmStatic
        fun createExtractor(
            trackType: Int,
            format: TrackFormat,
            enableEventTrack: Boolean,
            captionFormats: ArrayList<TrackFormat>,
            output: TrackOutput
        ): ExtractorBundle? {
            val str = format.containerMimeType

            return when {
                MimeTypeUtil.isText(str) -> {
                    null
                }
                // WebM and Matroska containers use the Matroska extractor, all others the fragmented one
                str == null || !str.startsWith("video/webm") && !str.startsWith("audio/webm") && !str.startsWith("application/webm") && !str.startsWith("video/x-matroska") && !str.startsWith("audio/x-matroska") && !str.startsWith("application/x-matroska") -> {
                    // Used when the mime type is null or matches none of the six webm or Matroska
                    // prefixes. Event tracks switch the flag argument from 0 to 4, and only this
                    // extractor receives the caption formats.
                    ExtractorBundle(
                        FragmentedExtractor(if (enableEventTrack) 4 else 0, null, null, captionFormats, output),
                        trackType,
                        format
                    )
                }
                else -> {
                    // Prefix matching means parameterized types such as one starting with
                    // "video/webm" followed by codec parameters still reach this branch.
                    ExtractorBundle(MatroskaExtractor(1), trackType, format)
                }
            }
        }
    }
}
