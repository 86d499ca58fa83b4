/*
 * Rebuilds parcelled objects of thirty kinds through one Parcelable.Creator, choosing the kind by
 * an index fixed at construction. createFromParcel either hands the Parcel to the type's own
 * Parcel constructor or reads the fields itself, in the exact order the matching writer put them.
 * newArray makes a typed array of nulls for the same index. Both methods branch on the same table:
 * indexes 0 to 28 each name one type, and every other index, negative ones included, falls to
 * KatanaProxyLoginMethodHandler. Case 1 turns a framework MediaDescription into a
 * MediaDescriptionCompat and cleans up its extras bundle on the way.
 */
package android.support.v4.media

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaDescription
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver
import android.text.TextUtils

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableByte
import androidx.databinding.ObservableChar
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.databinding.ObservableParcelable
import androidx.databinding.ObservableShort
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl

import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.DeviceAuthMethodHandler
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.InstagramAppLoginMethodHandler
import com.facebook.login.KatanaProxyLoginMethodHandler

import app.util.ImageBindingAdapters

import app.ui.CropCornerShape
import app.ui.CropFrameShape
import app.ui.CropGuidelines
import app.ui.CropScaleType
import app.ui.CropShape

/**
 * index never changes after construction, so each instance serves exactly one type. Both when
 * blocks must map a given index to the same type, or the arrays would not match the objects put
 * into them.
 */
class TypedParcelCreator (val index: Int) : Parcelable.Creator<Any?> {

        /**
         * Reading starts at the Parcel's current position. Each branch must consume exactly the
         * bytes its writer produced, because a misordered or missing read shifts every later read
         * from the same Parcel.
         */
        override fun createFromParcel(parcel: Parcel): Any? {
                return when (index) {
                        0 -> MediaBrowserCompat.MediaItem(parcel)
                        1 -> {
                                // The framework creator reads the description, and a null result
                                // makes this branch return null.
                                val descObj = MediaDescription.CREATOR.createFromParcel(parcel)
                                if (descObj != null) {
                                        val description = descObj as MediaDescription
                                        var extras: Bundle? = MediaDescriptionHelper.extras(description)
                                        if (extras != null) {
                                                // The loader is set before anything touches the
                                                // bundle, so classes stored in it resolve through
                                                // the loader that loaded ImageBindingAdapters.
                                                extras.classLoader = ImageBindingAdapters::class.java.classLoader
                                                // Unparcel now so that a broken bundle is dropped instead of failing later
                                                try {
                                                        extras.isEmpty()
                                                } catch (e: BadParcelableException) {
                                                        extras = null
                                                }
                                        }
                                        // The URI is looked up only after the bundle survived
                                        // unparcelling, so a dropped or absent bundle leaves
                                        // mediaUri null.
                                        val mediaUri = extras?.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                                        if (mediaUri != null) {
                                                // A non-null mediaUri implies extras is non-null, so
                                                // the assertion holds. A bundle with just the URI
                                                // and the flag (size 2) existed only to carry the
                                                // URI and becomes null. A bundle {MEDIA_URI,
                                                // NULL_BUNDLE_FLAG, "k"} has size 3, so it is kept
                                                // and holds only "k" after the removals.
                                                if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                                        && extras.size() == 2) {
                                                        extras = null
                                                } else {
                                                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                                                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                                }
                                        }
                                        // The URI from extras takes precedence, and the helper's
                                        // value is used only when extras gave none.
                                        val mediaDescriptionCompat = MediaDescriptionCompat(
                                                MediaDescriptionHelper.mediaId(description),
                                                MediaDescriptionHelper.title(description),
                                                MediaDescriptionHelper.subtitle(description),
                                                MediaDescriptionHelper.description(description),
                                                MediaDescriptionHelper.icon(description),
                                                MediaDescriptionHelper.iconUri(description),
                                                extras,
                                                mediaUri ?: MediaDescriptionUriHelper.mediaUri(description)
                                        )
                                        mediaDescriptionCompat.U = description
                                        return mediaDescriptionCompat
                                }
                                null
                        }
                        // Like the other constructor cases, this type reads its own fields from
                        // the Parcel.
                        2 -> MediaMetadataCompat(parcel)
                        // The int is read before the float, matching the write order.
                        3 -> RatingCompat(parcel.readInt(), parcel.readFloat())
                        4 -> ResultReceiver(parcel)
                        5 -> ActivityResult(parcel)
                        6 -> {
                                // Reads go in write order: sender, fill-in Intent, then flagsMask
                                // and flagsValues, because Kotlin evaluates named arguments in the
                                // order they are written.
                                val pendingIntent = parcel.readParcelable<IntentSender?>(IntentSender::class.java.classLoader)
                                val intent = parcel.readParcelable<Intent?>(Intent::class.java.classLoader)

                                // A null sender makes the assertion throw NullPointerException,
                                // while the fill-in Intent may be null.
                                IntentSenderRequest(
                                        intentSender = pendingIntent!! ,
                                        fillInIntent = intent,
                                        flagsMask = parcel.readInt(),
                                        flagsValues = parcel.readInt()
                                )
                        }
                        // Only the int 1 gives true, so 0, 2 and -1 all give false.
                        7 -> ObservableBoolean().apply { this.b = parcel.readInt() == 1 }
                        8 -> ObservableByte().apply { this.b = parcel.readByte() }
                        // The int keeps only its low 16 bits as a char, so 0x10041 becomes 'A'.
                        9 -> ObservableChar().apply { this.b = parcel.readInt().toChar() }
                        10 -> ObservableDouble().apply {
                                this.b = parcel.readDouble()
                        }
                        11 -> ObservableFloat().apply {
                                this.b = parcel.readFloat()
                        }
                        12 -> ObservableInt().apply {
                                this.b = parcel.readInt()
                        }
                        13 -> ObservableLong().apply {
                                this.b = parcel.readLong()
                        }
                        14 -> ObservableParcelable<Parcelable>().apply {
                                // This class's loader is used, so the held Parcelable must be
                                // loadable through it.
                                this.b = parcel.readParcelable(TypedParcelCreator::class.java.classLoader)
                        }
                        15 -> ObservableShort().apply {
                                // The int is truncated to its low 16 bits, so 65537 reads as 1 and
                                // 40000 as -25536.
                                this.b = parcel.readInt().toShort()
                        }
                        16 -> NavBackStackEntryState(parcel)
                        17 -> ParcelImpl(parcel)
                        // Reads two Uris, a serialized Exception that may be null, a float array
                        // that must be present, two Rects and two ints, in that order.
                        18 -> CropImage.ActivityResult(
                                parcel.readParcelable(Uri::class.java.classLoader),
                                parcel.readParcelable(Uri::class.java.classLoader),
                                parcel.readSerializable() as Exception?,
                                parcel.createFloatArray()!!,
                                parcel.readParcelable(Rect::class.java.classLoader),
                                parcel.readParcelable(Rect::class.java.classLoader),
                                parcel.readInt(),
                                parcel.readInt()
                        )
                        // The options are built field by field in the writer's order. Booleans
                        // arrive as bytes, where any nonzero byte means true. Enums arrive as
                        // ordinals indexed into values(), so an ordinal out of range throws
                        // ArrayIndexOutOfBoundsException.
                        19 -> CropImageOptions(0).apply {
                                // These two preset values are overwritten by the reads near the
                                // end of this block.
                                this.H1 = ""
                                this.J1 = -1
                                this.b = parcel.readByte() != 0.toByte()
                                this.a = parcel.readByte() != 0.toByte()
                                this.c = CropShape.values()[parcel.readInt()]
                                this.d = CropCornerShape.values()[parcel.readInt()]
                                this.e = parcel.readFloat()
                                this.f = parcel.readFloat()
                                this.x = parcel.readFloat()
                                this.y = CropGuidelines.values()[parcel.readInt()]
                                this.U = CropScaleType.values()[parcel.readInt()]
                                this.V = parcel.readByte() != 0.toByte()
                                this.Y = parcel.readByte() != 0.toByte()
                                this.Z = parcel.readInt()
                                this.K0 = parcel.readByte() != 0.toByte()
                                this.L0 = parcel.readByte() != 0.toByte()
                                this.M0 = parcel.readByte() != 0.toByte()
                                this.N0 = parcel.readInt()
                                this.O0 = parcel.readFloat()
                                this.P0 = parcel.readByte() != 0.toByte()
                                this.Q0 = parcel.readInt()
                                this.R0 = parcel.readInt()
                                this.S0 = parcel.readFloat()
                                this.T0 = parcel.readInt()
                                this.U0 = parcel.readFloat()
                                this.V0 = parcel.readFloat()
                                this.W0 = parcel.readFloat()
                                this.X0 = parcel.readInt()
                                this.Y0 = parcel.readInt()
                                this.Z0 = parcel.readFloat()
                                this.a1 = parcel.readInt()
                                this.b1 = parcel.readInt()
                                this.c1 = parcel.readInt()
                                this.d1 = parcel.readInt()
                                this.e1 = parcel.readInt()
                                this.f1 = parcel.readInt()
                                this.g1 = parcel.readInt()
                                this.h1 = parcel.readInt()
                                // The framework creator reads a CharSequence together with its
                                // spans.
                                this.i1 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                                this.j1 = parcel.readInt()
                                this.k1 = parcel.readParcelable(Uri::class.java.classLoader)
                                // The enum travels by its name: a name no constant matches throws
                                // IllegalArgumentException, and a null name fails the assertion.
                                this.l1 = Bitmap.CompressFormat.valueOf(parcel.readString()!!)
                                this.m1 = parcel.readInt()
                                this.n1 = parcel.readInt()
                                this.o1 = parcel.readInt()
                                this.p1 = CropFrameShape.values()[parcel.readInt()]
                                this.q1 = parcel.readByte() != 0.toByte()
                                this.r1 = parcel.readParcelable(Rect::class.java.classLoader)
                                this.s1 = parcel.readInt()
                                this.t1 = parcel.readByte() != 0.toByte()
                                this.u1 = parcel.readByte() != 0.toByte()
                                this.v1 = parcel.readByte() != 0.toByte()
                                this.w1 = parcel.readInt()
                                this.x1 = parcel.readByte() != 0.toByte()
                                this.y1 = parcel.readByte() != 0.toByte()
                                this.z1 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                                this.A1 = parcel.readInt()
                                this.B1 = parcel.readByte() != 0.toByte()
                                this.C1 = parcel.readByte() != 0.toByte()
                                this.D1 = parcel.readString()
                                // The list is null when a null list was written.
                                this.E1 = parcel.createStringArrayList()
                                this.F1 = parcel.readFloat()
                                this.G1 = parcel.readInt()
                                // Unlike the string read a few lines earlier, this one must be
                                // non-null.
                                this.H1 = parcel.readString()!!
                                // This byte must stay between the string above and the two final
                                // ints, matching the writer, or both ints would be misread.
                                this.X = parcel.readByte() != 0.toByte()
                                this.I1 = parcel.readInt()
                                this.J1 = parcel.readInt()
                        }
                        // These types read themselves through their Parcel constructors, so their
                        // field order is kept by their own code.
                        20 -> AuthenticationToken(parcel)
                        21 -> AuthenticationTokenClaims(parcel)
                        22 -> AuthenticationTokenHeader(parcel)
                        23 -> GraphRequest.ParcelableResourceWithMimeType<Parcelable?>(parcel)
                        24 -> Profile(parcel)
                        25 -> CustomTabLoginMethodHandler(parcel)
                        26 -> DeviceAuthMethodHandler(parcel)
                        27 -> GetTokenLoginMethodHandler(parcel)
                        28 -> InstagramAppLoginMethodHandler(parcel)
                        else -> KatanaProxyLoginMethodHandler(parcel)
                }
        }

        /**
         * Allocates an array of nulls using the same index table as createFromParcel, and a size
         * of 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<out Any?> {
                // These cases must stay aligned with createFromParcel's. Any index outside 0 to 28
                // uses the KatanaProxyLoginMethodHandler array in both methods.
                return when (index) {
                        0 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
                        1 -> arrayOfNulls<MediaDescriptionCompat>(size)
                        2 -> arrayOfNulls<MediaMetadataCompat>(size)
                        3 -> arrayOfNulls<RatingCompat>(size)
                        4 -> arrayOfNulls<ResultReceiver>(size)
                        5 -> arrayOfNulls<ActivityResult>(size)
                        6 -> arrayOfNulls<IntentSenderRequest>(size)
                        7 -> arrayOfNulls<ObservableBoolean>(size)
                        8 -> arrayOfNulls<ObservableByte>(size)
                        9 -> arrayOfNulls<ObservableChar>(size)
                        10 -> arrayOfNulls<ObservableDouble>(size)
                        11 -> arrayOfNulls<ObservableFloat>(size)
                        12 -> arrayOfNulls<ObservableInt>(size)
                        13 -> arrayOfNulls<ObservableLong>(size)
                        14 -> arrayOfNulls<ObservableParcelable<*>>(size)
                        15 -> arrayOfNulls<ObservableShort>(size)
                        16 -> arrayOfNulls<NavBackStackEntryState>(size)
                        17 -> arrayOfNulls<ParcelImpl?>(size)
                        18 -> arrayOfNulls<CropImage.ActivityResult>(size)
                        19 -> arrayOfNulls<CropImageOptions>(size)
                        20 -> arrayOfNulls<AuthenticationToken>(size)
                        21 -> arrayOfNulls<AuthenticationTokenClaims>(size)
                        22 -> arrayOfNulls<AuthenticationTokenHeader>(size)
                        23 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
                        24 -> arrayOfNulls<Profile>(size)
                        25 -> arrayOfNulls<CustomTabLoginMethodHandler>(size)
                        26 -> arrayOfNulls<DeviceAuthMethodHandler>(size)
                        27 -> arrayOfNulls<GetTokenLoginMethodHandler>(size)
                        28 -> arrayOfNulls<InstagramAppLoginMethodHandler>(size)
                        else -> arrayOfNulls<KatanaProxyLoginMethodHandler>(size)
                }
        }
}
