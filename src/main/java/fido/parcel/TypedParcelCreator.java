/*
 * Rebuilds FIDO2, U2F and source-device transfer objects from Android Parcels, with one creator
 * class serving many types chosen by an integer fixed at construction. createFromParcel and
 * newArray both switch on that same index: 0 through 28 each have their own branch, and any other
 * value, negatives included, falls to the ChannelIdValue branch. Enum-like values are read as a
 * bare string or int and resolved through a static lookup. Other objects are read as tagged fields
 * up to an end position from CoroutineSupport.validateObjectHeader, then checked with ensureAtEnd
 * before the result is built.
 */
package fido.parcel;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzaa;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzat;
import com.google.android.gms.fido.fido2.api.common.zze;
import com.google.android.gms.fido.fido2.api.common.zzn;
import com.google.android.gms.fido.fido2.api.common.zzp;
import com.google.android.gms.fido.fido2.api.common.zzr;
import com.google.android.gms.fido.fido2.api.common.zzw;
import com.google.android.gms.fido.fido2.api.common.zzy;
import com.google.android.gms.fido.sourcedevice.SourceDirectTransferResult;
import com.google.android.gms.fido.sourcedevice.SourceStartDirectTransferOptions;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;

import safeparcel.CoroutineSupport;

import java.util.ArrayList;

/**
 * Parcelable creator shared by several FIDO types; typeIndex selects which type is read or allocated.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Set only by the constructor and read by both createFromParcel and newArray, so one instance
     * always reads and allocates the same kind of object; values 0 to 28 pick a named branch and
     * every other value reaches the default branches.
     */
    public final int typeIndex;

    /**
     * No range check happens here; an index such as 29 or -1 is accepted and later routed to the
     * ChannelIdValue branches rather than rejected.
     */
    public TypedParcelCreator(int typeIndex) {
        this.typeIndex=typeIndex;
    }

    /**
     * Reads one object starting at the parcel's current data position and leaves the position
     * after what it consumed. In the tagged branches, a field missing from the parcel keeps its
     * initial null, 0 or false, and a tag that appears twice is read twice with the later value
     * overwriting the earlier. Headers are cast to char when matched, so only their low 16 bits
     * select the field, while the full int header is passed on to the CoroutineSupport reader for
     * that field.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type=typeIndex;
        switch(type) {

            // The credential type is stored as a bare string with no field header or end marker. A
            // name the lookup rejects is rethrown wrapped in a RuntimeException, with the original
            // exception as its cause.
            case 0: {
                String name=parcel.readString();
                try {
                    return PublicKeyCredentialType.fromString(name);
                } catch (UnsupportedCredentialTypeException exception) {
                    throw new RuntimeException(exception);
                }
            }

            // Tags 2 to 5 fill one byte array and three strings; any tag outside that range goes
            // to skipUnknownField and reading continues with the next header.
            case 1: {
                byte[] bytesField2 = null;
                // The returned value is used as the parcel position where this object's fields
                // stop; the loop below reads headers only while the data position is before it.
                int end = CoroutineSupport.validateObjectHeader(parcel);
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                // Each pass reads one int header and then exactly one field or skip, so the
                // position only moves forward until it reaches or passes end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits: a header of 0x00080003 selects case 3,
                    // while the whole header is still handed to the field reader.
                    switch ((char) header) {

                        case 2:
                            bytesField2 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 3:
                            stringField3 = CoroutineSupport.createString(header, parcel);
                            break;

                        case 4:
                            stringField4 = CoroutineSupport.createString(header, parcel);
                            break;

                        case 5:
                            stringField5 = CoroutineSupport.createString(header, parcel);
                            break;

                        default:
                            // Unrecognised tags, tag 1 among them here, are handed to
                            // skipUnknownField instead of stopping the loop, so the fields after
                            // them are still read.
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // The loop exits once the position is no longer below end, which covers both
                // landing on it and overshooting it; ensureAtEnd then receives that same end
                // together with the parcel.
                CoroutineSupport.ensureAtEnd(end, parcel);
                // The constructor order differs from tag order: the strings from tags 3, 4 and 5
                // come first and the byte array from tag 2 is passed last.
                return new PublicKeyCredentialUserEntity(stringField3, stringField4, stringField5, bytesField2);
            }

            case 2: {

                // Read as a bare string; a null from the parcel is swapped for the empty string,
                // so the lookup below never receives null in this branch.
                String value = parcel.readString();
                if (value == null) {
                    value = "";
                }
                try {
                    // Whatever fromString does with the value, including the empty string
                    // substituted above, decides the result; its UnsupportedResidentKeyException
                    // is wrapped in a RuntimeException.
                    return com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement.fromString(value);
                } catch (UnsupportedResidentKeyException exception) {
                    throw new RuntimeException(exception);
                }
            }
            // Tags 2 and 3 supply the two constructor strings in tag order; either is passed as
            // null if its tag never appears.
            case 3: {
                String stringField2 = null;
                String stringField3 = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 2:
                            stringField2 = CoroutineSupport.createString(header, parcel);
                            break;

                        case 3:
                            stringField3 = CoroutineSupport.createString(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new TokenBinding(stringField2, stringField3);
            }

            // Only tag 1 is read; when it is absent the extension is built with false.
            case 4: {
                int end = CoroutineSupport.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            // The header goes to readBoolean along with the parcel, so the field's
                            // encoding is read by CoroutineSupport rather than here.
                            flag = CoroutineSupport.readBoolean(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new UserVerificationMethodExtension(flag);
            }

            // A bare string handed to zzat.a; an UnsupportedValueException from it is rethrown
            // inside a RuntimeException.
            case 5: {
                String value = parcel.readString();
                try {
                    return com.google.android.gms.fido.fido2.api.common.zzat.a(value);
                } catch (UnsupportedValueException exception) {
                    throw new RuntimeException(exception);
                }
            }
            // Tag 1 carries a list decoded element by element with UvmEntry.CREATOR; without tag 1
            // the constructor receives null rather than an empty list.
            case 6: {
                ArrayList list = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            list = CoroutineSupport.createTypedList(parcel, header, UvmEntry.CREATOR);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new UvmEntries(list);
            }

            // Tag 1 is an int, tags 2 and 3 are each checked with ensureSize for 4 bytes and then
            // read as an int.
            case 7: {
                int end = CoroutineSupport.validateObjectHeader(parcel);
                short shortField2 = 0;
                short shortField3 = 0;
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            intField1 = CoroutineSupport.readInt(header, parcel);
                            break;

                        case 2:
                            CoroutineSupport.ensureSize(parcel, header, 4);
                            // Narrowing to short keeps only the low 16 bits: a stored 65537
                            // becomes 1 and a stored 0xFFFF becomes -1.
                            shortField2 = (short) parcel.readInt();
                            break;

                        case 3:
                            CoroutineSupport.ensureSize(parcel, header, 4);
                            shortField3 = (short) parcel.readInt();
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                // The entry is created with no arguments and its fields a, b and c are then
                // assigned directly from tags 1, 2 and 3.
                UvmEntry uvmEntry = new UvmEntry();
                uvmEntry.a = intField1;
                uvmEntry.b = shortField2;
                uvmEntry.c = shortField3;
                return uvmEntry;
            }
            // A bare string resolved through fromString; unlike the index 2 branch, a null read
            // from the parcel is passed through unchanged.
            case 8: {
                String value = parcel.readString();
                try {
                    return com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference.fromString(value);
                } catch (UnsupportedAttestationException exception) {
                    throw new RuntimeException(exception);
                }
            }
            // Two nested objects: tag 1 decoded with UvmEntries.CREATOR and tag 2 with
            // zze.CREATOR, each defaulting to null.
            case 9: {
                UvmEntries entries = null;
                zze output2 = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            // createParcelable receives the creator for the expected type and its
                            // result is cast to UvmEntries, so an object of another type would
                            // fail here with a ClassCastException.
                            entries = (UvmEntries) CoroutineSupport.createParcelable(parcel, header, UvmEntries.CREATOR);
                            break;

                        case 2:
                            output2 = (zze) CoroutineSupport.createParcelable(parcel, header, zze.CREATOR);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs(entries, output2);
            }
            // Up to nine nested extensions arrive under tags 2 to 10 and reach the constructor in
            // tag order; tag 1 and tags above 10 are skipped, and each extension left out of the
            // parcel is passed as null.
            case 10: {
                FidoAppIdExtension appIdExtension = null;
                zzp extension3 = null;
                UserVerificationMethodExtension uvmExtension = null;
                zzw extension5 = null;
                zzy extension6 = null;
                zzaa extension7 = null;
                zzr extension8 = null;
                zzad extension9 = null;
                GoogleThirdPartyPaymentExtension paymentExtension = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 2:
                            appIdExtension = (FidoAppIdExtension) CoroutineSupport.createParcelable(parcel, header, FidoAppIdExtension.CREATOR);
                            break;

                        case 3:
                            extension3 = (zzp) CoroutineSupport.createParcelable(parcel, header, zzp.CREATOR);
                            break;

                        case 4:
                            uvmExtension = (UserVerificationMethodExtension) CoroutineSupport.createParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
                            break;

                        case 5:
                            extension5 = (zzw) CoroutineSupport.createParcelable(parcel, header, zzw.CREATOR);
                            break;

                        case 6:
                            extension6 = (zzy) CoroutineSupport.createParcelable(parcel, header, zzy.CREATOR);
                            break;

                        case 7:
                            extension7 = (zzaa) CoroutineSupport.createParcelable(parcel, header, zzaa.CREATOR);
                            break;

                        case 8:
                            extension8 = (zzr) CoroutineSupport.createParcelable(parcel, header, zzr.CREATOR);
                            break;

                        case 9:
                            extension9 = (zzad) CoroutineSupport.createParcelable(parcel, header, zzad.CREATOR);
                            break;

                        case 10:
                            paymentExtension = (GoogleThirdPartyPaymentExtension) CoroutineSupport.createParcelable(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                // Argument order follows tags 2 through 10, so adding or moving a tag means
                // changing this call to match.
                return new AuthenticationExtensions(appIdExtension, extension3, uvmExtension, extension5, extension6, extension7, extension8, extension9, paymentExtension);
            }
            // Tags 1 and 2 hold byte arrays that become the first and second constructor
            // arguments; the order in which the locals are declared has no effect on that.
            case 11: {
                byte[] bytesField2 = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                byte[] bytesField1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            bytesField1 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 2:
                            bytesField2 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new zze(bytesField1, bytesField2);
            }
            // Five byte arrays from tags 2 to 6 are passed in tag order; tag 1 is not among the
            // cases and is skipped.
            case 12: {
                byte[] bytesField2 = null;
                byte[] bytesField3 = null;
                byte[] bytesField4 = null;
                byte[] bytesField5 = null;
                byte[] bytesField6 = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 2:
                            bytesField2 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 3:
                            bytesField3 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 4:
                            bytesField4 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 5:
                            bytesField5 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 6:
                            bytesField6 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse(bytesField2, bytesField3, bytesField4, bytesField5, bytesField6);
            }
            // Three byte arrays from tags 2 to 4 and a string array from tag 5, passed to the
            // constructor in tag order.
            case 13: {
                byte[] bytesField2 = null;
                byte[] bytesField3 = null;
                byte[] bytesField4 = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 2:
                            bytesField2 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 3:
                            bytesField3 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 4:
                            bytesField4 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 5:
                            strings = CoroutineSupport.createStringArray(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse(bytesField2, bytesField3, bytesField4, strings);
            }
            // Tag 2 is the int code and tag 3 the message; without tag 2 the code passed is 0, and
            // without tag 3 the message is null.
            case 14: {
                String message = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 2:
                            code = CoroutineSupport.readInt(header, parcel);
                            break;

                        case 3:
                            message = CoroutineSupport.createString(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse(code, message);
            }
            // Three strings from tags 2, 3 and 5 and a value from tag 4, which the constructor
            // receives in the order tag 2, 3, 4, 5.
            case 15: {
                String stringField2 = null;
                String stringField3 = null;
                Boolean booleanField4 = null;
                String stringField5 = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 2:
                            stringField2 = CoroutineSupport.createString(header, parcel);
                            break;

                        case 3:
                            stringField3 = CoroutineSupport.createString(header, parcel);
                            break;

                        case 4:
                            // Read as a Boolean object rather than a primitive, so an absent tag 4
                            // leaves null instead of false.
                            booleanField4 = CoroutineSupport.readBooleanObject(header, parcel);
                            break;

                        case 5:
                            stringField5 = CoroutineSupport.createString(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria(stringField2, stringField3, booleanField4, stringField5);
            }
            // Tag 2 nests the plain creation options, tag 3 a Uri decoded with the platform's
            // Uri.CREATOR and tag 4 raw bytes; all three start as null.
            case 16: {
                PublicKeyCredentialCreationOptions options = null;
                Uri uri = null;
                byte[] bytes = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 2:
                            options = (com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions) CoroutineSupport.createParcelable(parcel, header, com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions.CREATOR);
                            break;

                        case 3:
                            uri = (android.net.Uri) CoroutineSupport.createParcelable(parcel, header, android.net.Uri.CREATOR);
                            break;

                        case 4:
                            bytes = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions(options, uri, bytes);
            }
            // Same tag layout as index 16, with the nested tag 2 object decoded as
            // PublicKeyCredentialRequestOptions instead.
            case 17: {
                PublicKeyCredentialRequestOptions options = null;
                Uri uri = null;
                byte[] bytes = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 2:
                            options = (com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions) CoroutineSupport.createParcelable(parcel, header, com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions.CREATOR);
                            break;

                        case 3:
                            uri = (android.net.Uri) CoroutineSupport.createParcelable(parcel, header, android.net.Uri.CREATOR);
                            break;

                        case 4:
                            bytes = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions(options, uri, bytes);
            }
            // Stored as a bare int with no header; fromCoseValue maps it and an
            // UnsupportedAlgorithmException is wrapped in a RuntimeException.
            case 18: {
                int value = parcel.readInt();
                try {
                    return com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier.fromCoseValue(value);
                } catch (UnsupportedAlgorithmException exception) {
                    throw new RuntimeException(exception);
                }
            }
            // Tag 1 is a long and tags 2 to 4 are byte arrays; the long is 0 when absent and leads
            // the constructor's arguments.
            case 19: {
                byte[] bytesField2 = null;
                byte[] bytesField3 = null;
                byte[] bytesField4 = null;
                long longField1 = 0L;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            longField1 = CoroutineSupport.readLong(header, parcel);
                            break;

                        case 2:
                            bytesField2 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 3:
                            bytesField3 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 4:
                            bytesField4 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new com.google.android.gms.fido.fido2.api.common.zzn(longField1, bytesField2, bytesField3, bytesField4);
            }
            // A list under tag 1 whose elements are decoded with zzn.CREATOR, the same type the
            // index 19 branch builds; without tag 1, null is passed.
            case 20: {
                ArrayList list = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            list = CoroutineSupport.createTypedList(parcel, header, com.google.android.gms.fido.fido2.api.common.zzn.CREATOR);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new com.google.android.gms.fido.fido2.api.common.zzp(list);
            }
            // Same layout as index 4: a single boolean under tag 1, false when absent.
            case 21: {
                int end = CoroutineSupport.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            flag = CoroutineSupport.readBoolean(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new zzr(flag);
            }

            // A bare int passed to toErrorCode; here the failure is wrapped in
            // IllegalArgumentException, which is itself a RuntimeException, so a catch of either
            // type handles it.
            case 22: {
                int value = parcel.readInt();
                try {
                    return com.google.android.gms.fido.fido2.api.common.ErrorCode.toErrorCode(value);
                } catch (UnsupportedErrorCodeException exception) {
                    throw new IllegalArgumentException(exception);
                }
            }
            // Only tag 2 is read into the app id string; with no tag 2 the extension is built with
            // null.
            case 23: {
                String appId = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 2:
                            appId = CoroutineSupport.createString(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new FidoAppIdExtension(appId);
            }

            // Tags 1 to 6 hold two strings, two byte arrays and two primitive booleans, passed in
            // tag order; the booleans are false when their tags are absent.
            case 24: {
                String stringField1 = null;
                String stringField2 = null;
                byte[] bytesField3 = null;
                byte[] bytesField4 = null;
                boolean booleanField5 = false;
                boolean booleanField6 = false;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            stringField1 = CoroutineSupport.createString(header, parcel);
                            break;

                        case 2:
                            stringField2 = CoroutineSupport.createString(header, parcel);
                            break;

                        case 3:
                            bytesField3 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 4:
                            bytesField4 = CoroutineSupport.createByteArray(header, parcel);
                            break;

                        case 5:
                            booleanField5 = CoroutineSupport.readBoolean(header, parcel);
                            break;

                        case 6:
                            booleanField6 = CoroutineSupport.readBoolean(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new FidoCredentialDetails(stringField1, stringField2, bytesField3, bytesField4, booleanField5, booleanField6);
            }
            // A single boolean under tag 1, false when absent, the same layout used by indices 4
            // and 21.
            case 25: {
                boolean flag = false;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            flag = CoroutineSupport.readBoolean(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new zzw(flag);
            }

            // A single long under tag 1, passed as 0 when the tag is missing.
            case 26: {
                long longField1 = 0L;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            longField1 = CoroutineSupport.readLong(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new zzy(longField1);
            }
            // Tag 1 nests a Status decoded with Status.CREATOR and tag 2 is an int; the
            // constructor takes them in that order, null and 0 when absent.
            case 27: {
                Status status = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            status = (Status) CoroutineSupport.createParcelable(parcel, header, Status.CREATOR);
                            break;

                        case 2:
                            intField2 = CoroutineSupport.readInt(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                return new SourceDirectTransferResult(status, intField2);
            }
            // Tags 1 to 5 fill an int, a boolean, a list of Account objects decoded with the
            // platform's Account.CREATOR, another boolean and a string.
            case 28: {
                String stringField5 = null;
                ArrayList accounts = null;
                int end = CoroutineSupport.validateObjectHeader(parcel);
                int intField1 = 0;
                boolean booleanField2 = false;
                boolean booleanField4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            intField1 = CoroutineSupport.readInt(header, parcel);
                            break;

                        case 2:
                            booleanField2 = CoroutineSupport.readBoolean(header, parcel);
                            break;

                        case 3:
                            accounts = CoroutineSupport.createTypedList(parcel, header, Account.CREATOR);
                            break;

                        case 4:
                            booleanField4 = CoroutineSupport.readBoolean(header, parcel);
                            break;

                        case 5:
                            stringField5 = CoroutineSupport.createString(header, parcel);
                            break;

                        default:
                            CoroutineSupport.skipUnknownField(header, parcel);
                            break;
                    }
                }
                CoroutineSupport.ensureAtEnd(end, parcel);
                // The options object is created empty and its fields a through e are then assigned
                // in tag order 1 to 5, so unread tags leave 0, false or null in the matching
                // field.
                SourceStartDirectTransferOptions transferOptions = new com.google.android.gms.fido.sourcedevice.SourceStartDirectTransferOptions();
                transferOptions.a = intField1;
                transferOptions.b = booleanField2;
                transferOptions.c = accounts;
                transferOptions.d = booleanField4;
                transferOptions.e = stringField5;
                return transferOptions;
            }
            // Every typeIndex outside 0 to 28 is read here as ChannelIdValue: tag 2 is an int,
            // tags 3 and 4 are strings, and the constructor takes the int first and then the
            // strings in tag order.
            default: {
            int end=CoroutineSupport.validateObjectHeader(parcel);
            String stringField4=null,stringField3=null;
            int intField2=0;
            while(parcel.dataPosition()<end) {
                int header=parcel.readInt();
                switch ((char)header) {
                    case 2:
                        intField2=CoroutineSupport.readInt(header,parcel);
                        break;
                    case 3:
                        stringField3=CoroutineSupport.createString(header,parcel);
                        break;
                    case 4:
                        stringField4=CoroutineSupport.createString(header,parcel);
                        break;
                    default:
                        CoroutineSupport.skipUnknownField(header,parcel);
                        break;
                }
            }
            CoroutineSupport.ensureAtEnd(end,parcel);
            return new ChannelIdValue(intField2,stringField3,stringField4);
            }
        }
    }

    /**
     * Allocates an array of length size for the type tied to typeIndex, using the same index
     * numbering as createFromParcel; every element starts null, and a negative size makes the
     * allocation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        int type=typeIndex;
        switch(type) {

            case 0:
                return new PublicKeyCredentialType[size];

            case 1:

                return new PublicKeyCredentialUserEntity[size];

            case 2:
                return new ResidentKeyRequirement[size];

            case 3:

                return new TokenBinding[size];

            case 4:
                return new UserVerificationMethodExtension[size];

            case 5:
                return new zzat[size];

            case 6:
                return new UvmEntries[size];

            case 7:

                return new UvmEntry[size];

            case 8:
                return new AttestationConveyancePreference[size];

            case 9:

                return new AuthenticationExtensionsClientOutputs[size];

            case 10:

                return new AuthenticationExtensions[size];

            case 11:

                return new zze[size];

            case 12:

                return new AuthenticatorAssertionResponse[size];

            case 13:

                return new AuthenticatorAttestationResponse[size];

            case 14:

                return new AuthenticatorErrorResponse[size];

            case 15:

                return new AuthenticatorSelectionCriteria[size];

            case 16:

                return new BrowserPublicKeyCredentialCreationOptions[size];

            case 17:
                return new BrowserPublicKeyCredentialRequestOptions[size];

            case 18:
                return new COSEAlgorithmIdentifier[size];

            case 19:
                return new com.google.android.gms.fido.fido2.api.common.zzn[size];

            case 20:
                return new com.google.android.gms.fido.fido2.api.common.zzp[size];

            case 21:
                return new zzr[size];

            case 22:
                return new ErrorCode[size];

            case 23:
                return new FidoAppIdExtension[size];

            case 24:
                return new FidoCredentialDetails[size];

            case 25:
                return new zzw[size];

            case 26:
                return new zzy[size];

            case 27:
                return new SourceDirectTransferResult[size];

            case 28:
                return new SourceStartDirectTransferOptions[size];
            // Indices outside 0 to 28 get ChannelIdValue arrays, matching the default branch of
            // createFromParcel.
            default:
                return new ChannelIdValue[size];
        }
    }
}
