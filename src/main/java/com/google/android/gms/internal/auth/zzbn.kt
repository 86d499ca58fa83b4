/*
 * Handles the zzc callback by forwarding the string, a Status and the stored task source to
 * l_2.i0.
 */
package com.google.android.gms.internal.auth

import android.os.RemoteException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import kotlin.jvm.internal.l_2

internal class zzbn (client: zzbo?, source: TaskCompletionSource<String?>) :
    zzbd() {

    internal val zza: TaskCompletionSource<String?> = source
    @Throws(RemoteException::class)
    override fun zzc(csvData: String?) {
        if (csvData != null) {
            l_2.i0(Status.f, csvData, zza)
        } else {
            // A null string is forwarded as null, with a Status of code 3006 in place of Status.f.
            l_2.i0(Status(3006, null), null, zza)
        }
    }
}
