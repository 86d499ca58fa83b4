/*
 * Static helpers that use API 33 platform signatures. Two methods register back-invoked callbacks
 * at different priorities, and others wrap raw long masks in the typed PackageManager flag
 * objects. The rest read values stored under fixed keys from bundles and intents through the
 * class-typed getters.
 */
package androidx.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.ExitDialogBackCallback;

import com.kakao.sdk.common.model.KakaoSdkError;

import io.ixteto.ui.v2.webview.model.WebViewTitle;

import java.io.Serializable;

public abstract class Api33Impl {
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, ExitDialogBackCallback callback) {
        // Priority 1000 on the dispatcher, which places this callback below the one that r
        // registers.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000, callback);
    }

    /**
     * Registers at a higher priority than registerBackCallback does, so this callback is offered back
     * events ahead of registerBackCallback's.
     */
    public static void r(OnBackInvokedDispatcher onBackInvokedDispatcher, ExitDialogBackCallback callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static PackageManager.ApplicationInfoFlags c() {
        // Each flag helper wraps a fixed mask in the typed flags object that the API 33
        // PackageManager overloads expect in place of a plain int.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.PackageInfoFlags s() {
        return PackageManager.PackageInfoFlags.of(134217728L);
    }

    public static PackageManager.PackageInfoFlags d() {
        // A mask of 0 requests no optional flags; t does the same for resolve queries.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags e() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static PackageManager.ResolveInfoFlags t() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static Object u(Bundle bundle) {
        // The class-typed getParcelable returns null when the key is absent or the stored value is
        // not of the given class, so callers of every getter here must handle null.
        return bundle.getParcelable("key.url", Uri.class);
    }

    public static Object y(Bundle bundle) {
        return bundle.getParcelable("key.login.intent", Intent.class);
    }

    public static Object x(Bundle bundle) {
        return bundle.getParcelable("key.full_authorize_uri", Uri.class);
    }

    public static Object w(Bundle bundle) {
        return bundle.getParcelable("key.result.receiver", ResultReceiver.class);
    }

    public static Object n(Bundle bundle) {
        return bundle.getParcelable("dialog.intent", PendingIntent.class);
    }

    public static Serializable l(Intent intent) {
        // Reads the "title" extra only when it is a WebViewTitle; any other type or a missing
        // extra yields null.
        return intent.getSerializableExtra("title", WebViewTitle.class);
    }

    public static Serializable m(Bundle bundle) {
        // Reads the stored error only when it is a KakaoSdkError, and returns null otherwise.
        return bundle.getSerializable("key.exception", KakaoSdkError.class);
    }
}
