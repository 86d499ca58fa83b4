/*
 * Handles the zzb callback by passing a Status built from the response's a field, the response
 * itself and the stored task source to l_2.i0.
 */
package com.google.android.gms.internal.auth

import android.os.RemoteException
import com.google.android.gms.auth.api.proxy.ProxyResponse
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import kotlin.jvm.internal.l_2

internal class zzbm(client: zzbo, source: TaskCompletionSource<ProxyResponse>) :
    zzbd() {

    internal val zza: TaskCompletionSource<ProxyResponse> = source
    @Throws(RemoteException::class)
    override fun zzb(response: ProxyResponse) {
        l_2.i0(Status(response.a, null), response, zza)
    }
}
