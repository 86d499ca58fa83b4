/*
 * Rebuilds objects of many unrelated types from an Android Parcel, choosing the type by the
 * integer passed to the constructor, and makes typed arrays for the same choices. Kinds 0 through
 * 7 walk a length-bounded block of id-tagged fields through the CoroutineSupport helpers, collect
 * each field into a local and call the target constructor once the block end is reached. Kinds 8
 * to 10 and 22 onward read values in a fixed order straight from the parcel, while kinds 11 to 21
 * hand the parcel to the type's own constructor. Any kind above 23 or below 0 falls to FileInfo,
 * in both methods.
 */
package app.parcel

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.measurement.internal.zzad
import com.google.android.gms.measurement.internal.zzam
import com.google.android.gms.measurement.internal.zzbg
import com.google.android.gms.measurement.internal.zzmh
import com.google.android.gms.measurement.internal.zznc
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.google.android.material.badge.BadgeState
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineFriendProfile
import com.linecorp.linesdk.LineGroup
import com.linecorp.linesdk.LineIdToken
import com.linecorp.linesdk.LineProfile
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.linecorp.linesdk.internal.pkce.PKCECode
import com.linecorp.linesdk.openchat.OpenChatRoomInfo

import support.CoroutineSupport

import io.ixteto.ui.v2.webview.model.WebViewResponse
import io.ixteto.ui.ve.editor.export.model.FileInfo

import java.util.ArrayList
import java.util.Locale

// One creator for several parcelable types; kind selects which type is built.
class TypedParcelCreator(private val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * The parcel must be positioned at the start of an object written in the layout the chosen
     * kind expects, and each read moves that position forward past the bytes it consumed. Each
     * call starts from fresh locals, so nothing read for one object carries into the next.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): Any? {
        // These four locals sit outside the when because several branches share them. i holds the
        // second int for kind 4 and is the loop index for kinds 9 and 10, list collects the list
        // for kinds 0 and 5, and innerParcel and connectionResult serve kinds 6 and 7.
        var i = 0
        var innerParcel: zat? = null
        var connectionResult: ConnectionResult? = null
        var list: ArrayList<*>? = null
        // kind is fixed at construction, so a given creator always takes the same branch; newArray
        // uses the same numbering, so the two when blocks must be changed together.
        return when (kind) {
            0 -> {
                // Fields are read by id until the end of the object is reached.
                val end = CoroutineSupport.validateObjectHeader(parcel)
                // Fields absent from the block keep these defaults, so a parcel holding only id 1
                // yields LocationSettingsRequest(list, false, false).
                var firstFlag = false
                var secondFlag = false
                // The loop bound is the end position returned by validateObjectHeader, so ids may
                // come in any order and a repeated id simply overwrites the earlier value.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> list =
                            CoroutineSupport.createTypedList(parcel, header, LocationRequest.CREATOR)

                        '\u0002' -> firstFlag = CoroutineSupport.readBoolean(header, parcel)
                        '\u0003' -> secondFlag = CoroutineSupport.readBoolean(header, parcel)
                        else -> CoroutineSupport.skipUnknownField(header, parcel)
                    }
                }
                // ensureAtEnd receives the same end value that bounded the loop and runs before
                // the object is built, so nothing is constructed until the whole block has been
                // walked.
                CoroutineSupport.ensureAtEnd(end, parcel)
                // The unchecked cast passes a null list through when id 1 never appeared;
                // otherwise the elements were built by LocationRequest.CREATOR.
                LocationSettingsRequest(list as ArrayList<LocationRequest>?, firstFlag, secondFlag)
            }
            1 -> {
                val end = CoroutineSupport.validateObjectHeader(parcel)
                var firstString: String? = null
                var secondString: String? = null
                var attribute: zznc? = null
                var firstLong: Long = 0
                var flag = false
                var thirdString: String? = null
                var firstParcel: zzbg? = null
                var secondLong: Long = 0
                var secondParcel: zzbg? = null
                var thirdLong: Long = 0
                var thirdParcel: zzbg? = null
                // Ids 2 through 12 map to eleven locals; id 1 and any id above 12 go to
                // skipUnknownField. The same zzbg.CREATOR reads ids 8, 10 and 12, filling three
                // separate slots.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> firstString = CoroutineSupport.createString(header, parcel)
                        '\u0003' -> secondString = CoroutineSupport.createString(header, parcel)
                        '\u0004' -> attribute =
                            CoroutineSupport.createParcelable(parcel, header, zznc.CREATOR) as zznc?

                        '\u0005' -> firstLong = CoroutineSupport.readLong(header, parcel)
                        '\u0006' -> flag = CoroutineSupport.readBoolean(header, parcel)
                        '\u0007' -> thirdString = CoroutineSupport.createString(header, parcel)
                        '\b' -> firstParcel =
                            CoroutineSupport.createParcelable(parcel, header, zzbg.CREATOR) as zzbg?

                        '\t' -> secondLong = CoroutineSupport.readLong(header, parcel)
                        '\n' -> secondParcel =
                            CoroutineSupport.createParcelable(parcel, header, zzbg.CREATOR) as zzbg?

                        '\u000b' -> thirdLong = CoroutineSupport.readLong(header, parcel)
                        '\u000c' -> thirdParcel =
                            CoroutineSupport.createParcelable(parcel, header, zzbg.CREATOR) as zzbg?

                        else -> CoroutineSupport.skipUnknownField(header, parcel)
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel)
                // Argument order follows the field ids, not the order the fields arrived in; for a
                // block holding only ids 2 and 5, the call gets that string and long, with null,
                // false and 0 in every other slot.
                zzad(firstString, secondString, attribute, firstLong, flag, thirdString, firstParcel, secondLong, secondParcel, thirdLong, thirdParcel)
            }
            2 -> {
                val end = CoroutineSupport.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // With only one known field the when is reduced to a single test: id 1 becomes
                    // the bundle and every other id is skipped.
                    if (header.toChar() != '\u0001') {
                        CoroutineSupport.skipUnknownField(header, parcel)
                    } else bundle = CoroutineSupport.createBundle(header, parcel)
                }
                CoroutineSupport.ensureAtEnd(end, parcel)
                // If the block had no id 1, zzam receives a null bundle.
                zzam(bundle)
            }
            3 -> {
                val end = CoroutineSupport.validateObjectHeader(parcel)
                var longValue: Long = 0
                var stringValue: String? = null
                var intValue = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> stringValue = CoroutineSupport.createString(header, parcel)
                        '\u0002' -> longValue = CoroutineSupport.readLong(header, parcel)
                        '\u0003' -> intValue = CoroutineSupport.readInt(header, parcel)
                        else -> CoroutineSupport.skipUnknownField(header, parcel)
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel)
                // Ids 1, 2 and 3 carrying a string s, 5 and 7 yield zzmh(s, 5, 7); a missing id
                // leaves null or 0 in its slot.
                zzmh(stringValue, longValue, intValue)
            }
            4 -> {
                val end = CoroutineSupport.validateObjectHeader(parcel)
                var intent: Intent? = null
                var firstInt = 0
                while (parcel.dataPosition() < end) {
                    // Id 2 is stored in the shared i rather than a local of its own, and it still
                    // reaches zaa as the second argument.
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> firstInt = CoroutineSupport.readInt(header, parcel)
                        '\u0002' -> i = CoroutineSupport.readInt(header, parcel)
                        '\u0003' -> intent =
                            CoroutineSupport.createParcelable(parcel, header, Intent.CREATOR) as Intent?

                        else -> CoroutineSupport.skipUnknownField(header, parcel)
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel)
                // With id 1 holding 3, id 2 holding 4 and no id 3, this yields zaa(3, 4, null).
                zaa(firstInt, i, intent)
            }
            5 -> {
                val end = CoroutineSupport.validateObjectHeader(parcel)
                var stringValue: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> list = CoroutineSupport.createStringList(header, parcel)
                        '\u0002' -> stringValue = CoroutineSupport.createString(header, parcel)
                        else -> CoroutineSupport.skipUnknownField(header, parcel)
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel)
                // A block without id 1 leaves list null, which the unchecked cast passes through
                // to zag; with id 1 present the elements come from createStringList.
                zag(list as ArrayList<String>?, stringValue)
            }
            6 -> {
                val end = CoroutineSupport.validateObjectHeader(parcel)
                var intValue = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intValue = CoroutineSupport.readInt(header, parcel)
                        '\u0002' -> innerParcel =
                            CoroutineSupport.createParcelable(parcel, header, zat.CREATOR) as zat?

                        else -> CoroutineSupport.skipUnknownField(header, parcel)
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel)
                // innerParcel is declared at method level but only this branch writes it, so it is
                // null here unless id 2 appeared.
                zai(intValue, innerParcel)
            }
            7 -> {
                val end = CoroutineSupport.validateObjectHeader(parcel)
                var intValue = 0
                var extraParcel: zav? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intValue = CoroutineSupport.readInt(header, parcel)
                        '\u0002' -> connectionResult =
                            CoroutineSupport.createParcelable(
                                parcel,
                                header,
                                ConnectionResult.CREATOR
                            ) as ConnectionResult?

                        '\u0003' -> extraParcel =
                            CoroutineSupport.createParcelable(parcel, header, zav.CREATOR) as zav?

                        else -> CoroutineSupport.skipUnknownField(header, parcel)
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel)
                // connectionResult likewise comes from the method-level local and stays null when
                // id 2 is absent; the three arguments follow ids 1, 2 and 3.
                zak(intValue, connectionResult, extraParcel)
            }
            8 -> {
                // Unlike the branches above, there is no id or end marker here. Each value is read
                // in a fixed sequence, so the reads must match the writer's order exactly, and one
                // missing or extra value shifts every later field.
                val state = BadgeState.State(0)
                state.d = 255
                state.e = -2
                state.f = -2
                state.Y = true
                state.a = parcel.readInt()
                // readSerializable returns null when null was written, and the nullable casts let
                // those fields stay null; a value of another type would make the cast throw
                // ClassCastException.
                state.b = parcel.readSerializable() as Int?
                state.c = parcel.readSerializable() as Int?
                state.d = parcel.readInt()
                state.e = parcel.readInt()
                state.f = parcel.readInt()
                state.y = parcel.readString()
                state.U = parcel.readInt()
                state.X = parcel.readSerializable() as Int?
                state.Z = parcel.readSerializable() as Int?
                state.K0 = parcel.readSerializable() as Int?
                state.L0 = parcel.readSerializable() as Int?
                state.M0 = parcel.readSerializable() as Int?
                state.N0 = parcel.readSerializable() as Int?
                state.O0 = parcel.readSerializable() as Int?
                state.Y = parcel.readSerializable() as Boolean?
                state.x = parcel.readSerializable() as Locale?
                state
            }
            9 -> {
                // The count comes first, then all keys, then all values, so both arrays are sized
                // from it before reading; a negative count fails at the latest when IntArray is
                // allocated.
                val size = parcel.readInt()
                val parcelableSparseBooleanArray = ParcelableSparseBooleanArray(size)
                val keys = IntArray(size)
                val values = BooleanArray(size)
                // Parcel.readIntArray and readBooleanArray fill preallocated arrays and require
                // the written length to equal size. With size 2, keys [3, 7] and values [true,
                // false], the loop below puts 3 to true and 7 to false.
                parcel.readIntArray(keys)
                parcel.readBooleanArray(values)
                // i is still 0 here because kind 9 never writes it before this loop; a size of 0
                // skips the loop and returns the array with no entries.
                while (i < size) {
                    parcelableSparseBooleanArray.put(keys[i], values[i])
                    i++
                }
                parcelableSparseBooleanArray
            }
            10 -> {
                val size = parcel.readInt()
                val parcelableSparseIntArray = ParcelableSparseIntArray(size)
                val keys = IntArray(size)
                val values = IntArray(size)
                parcel.readIntArray(keys)
                // Same layout as kind 9 except that the values are ints, so both reads use
                // readIntArray and each needs a written length equal to size.
                parcel.readIntArray(values)
                while (i < size) {
                    parcelableSparseIntArray.put(keys[i], values[i])
                    i++
                }
                parcelableSparseIntArray
            }
            // Kinds 11 to 21 pass the whole parcel to the type's own constructor, so their field
            // layout lives in those classes rather than here.
            11 -> LineAccessToken(parcel)
            12 -> LineApiError(parcel)
            13 -> LineCredential(parcel)
            14 -> LineFriendProfile(parcel)
            15 -> LineGroup(parcel)
            16 -> LineIdToken(parcel)
            17 -> LineProfile(parcel)
            18 -> LineAuthenticationConfig(parcel)
            19 -> LineAuthenticationParams(parcel)
            20 -> LineLoginResult(parcel)
            21 -> PKCECode(parcel)
            // Both strings are read in order and asserted non-null, so a null written in either
            // position throws NullPointerException at the !!.
            22 -> OpenChatRoomInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )

            // Kind 23 reads two strings the same way. The else branch after it catches every other
            // kind and reads six non-null strings and an int, where any nonzero int such as 1 sets
            // isExists to true and 0 sets it to false.
            23 -> WebViewResponse(
                parcel.readString()!!,
                parcel.readString()!!
            )

            else -> FileInfo(
                path = parcel.readString()!!,
                url = parcel.readString()!!,
                md5CheckSum = parcel.readString()!!,
                folder = parcel.readString()!!,
                name = parcel.readString()!!,
                extension = parcel.readString()!!,
                isExists = parcel.readInt() != 0
            )
        }
    }

    /**
     * Returns an array typed to the element class the same kind would build, so storing an object
     * of another type throws ArrayStoreException even after the unchecked cast to Array<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // The mapping must stay aligned with createFromParcel, including the fallback to FileInfo
        // for every kind not listed.
        return when (kind) {
            0 -> arrayOfNulls<LocationSettingsRequest>(size)
            1 -> arrayOfNulls<zzad>(size)
            2 -> arrayOfNulls<zzam>(size)
            3 -> arrayOfNulls<zzmh>(size)
            4 -> arrayOfNulls<zaa>(size)
            5 -> arrayOfNulls<zag>(size)
            6 -> arrayOfNulls<zai>(size)
            7 -> arrayOfNulls<zak>(size)
            8 -> arrayOfNulls<BadgeState.State>(size)
            9 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
            10 -> arrayOfNulls<ParcelableSparseIntArray>(size)
            11 -> arrayOfNulls<LineAccessToken>(size)
            12 -> arrayOfNulls<LineApiError>(size)
            13 -> arrayOfNulls<LineCredential>(size)
            14 -> arrayOfNulls<LineFriendProfile>(size)
            15 -> arrayOfNulls<LineGroup>(size)
            16 -> arrayOfNulls<LineIdToken>(size)
            17 -> arrayOfNulls<LineProfile>(size)
            18 -> arrayOfNulls<LineAuthenticationConfig>(size)
            19 -> arrayOfNulls<LineAuthenticationParams>(size)
            20 -> arrayOfNulls<LineLoginResult>(size)
            21 -> arrayOfNulls<PKCECode>(size)
            22 -> arrayOfNulls<OpenChatRoomInfo>(size)
            23 -> arrayOfNulls<WebViewResponse>(size)
            else -> arrayOfNulls<FileInfo>(size)
        } as Array<Any?>
    }
}
