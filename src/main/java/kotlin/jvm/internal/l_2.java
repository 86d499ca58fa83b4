package kotlin.jvm.internal;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.ResponseBody;

/**
 * The app's members of the class R8 merged as kotlin.jvm.internal.l_2 (the others are library
 * functions, which the callers name directly): the local copy of a sound and number helpers of the
 * effects SDK. Java, since Kotlin sources may not declare classes in the kotlin package.
 */
public final class l_2 {

    private l_2() {
    }

    /** The local copy of the sound {@code soundId}; it may not exist yet. */
    public static File K(int soundId, Context context) {
        File dir = new File(context.getFilesDir(), "sounds");
        dir.mkdirs();
        return new File(dir, soundId + ".mp3");
    }

    /**
     * Saves {@code body} as the local copy of the sound {@code soundId}, then reports its URI to
     * {@code onSaved}, or the error to {@code onFailed}.
     */
    public static void h0(Context context, int soundId, ResponseBody body,
                          Function1<? super Throwable, Unit> onFailed, Function1<? super Uri, Unit> onSaved) {
        File file = K(soundId, context);
        try (InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (Throwable error) {
            file.delete();
            onFailed.invoke(error);
            return;
        }
        onSaved.invoke(Uri.fromFile(file));
    }

    /** The greatest common divisor of {@code a} and {@code b} (positive; {@code b} when {@code a} is 0). */
    public static long C(long a, long b) {
        long x = Math.abs(a);
        long y = Math.abs(b);
        while (x != 0L) {
            long r = y % x;
            y = x;
            x = r;
        }
        return y;
    }

    public static long b0(long a, long b) {
        return a * b;
    }

    /**
     * R8's one-argument flow step that the view models put over a combined flow before exposing it
     * (five callers): equal values in a row reach the collectors once.
     */
    public static <T> Flow<T> s(Flow<? extends T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
