/*
 * Dumps a width by height region of the bound GL framebuffer, from the origin, to a PNG in the
 * app's external files directory for debugging. The Size overload only unpacks width and height
 * and delegates. Both must run on a thread with a current GL context.
 */
package com.fenriro.sdk.core.gl.draw.debug;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Size;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.IntBuffer;

public class BnBGLDebugUtils {

	public static void frameBuffer2File(@NonNull Context ctx, int width, int height, @NonNull String filePath) {
		int[] pixelsBuffer = new int[width * height];
		IntBuffer intBuffer = IntBuffer.wrap(pixelsBuffer);
		// GL returns rows bottom first and they are copied unchanged, so the first bitmap row is
		// the framebuffer's bottom row.
		GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.copyPixelsFromBuffer(intBuffer);
		File bitmapFile = new File(ctx.getExternalFilesDir(null), filePath + ".png");
		// PNG is lossless, so the quality value 70 has no effect, and any failure while writing is
		// swallowed without a signal to the caller.
		try (FileOutputStream out = new FileOutputStream(bitmapFile)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
		} catch (Exception ignored) {

		}
	}

	public static void frameBuffer2File(@NonNull Context ctx, @NonNull Size size, @NonNull String filePath) {
		frameBuffer2File(ctx, size.getWidth(), size.getHeight(), filePath);
	}
}
