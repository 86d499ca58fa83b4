package launch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import java.io.File

/**
 * A PNG of what a job's screen shows, for a person to look at: target/screenshots/<name>.png. The test class runs
 * with @GraphicsMode(NATIVE) and @Config(qualifiers = "w360dp-h640dp-xhdpi"); in Robolectric's legacy graphics
 * nothing is drawn. A dialog or sheet is its own window: pass its window's decor view.
 */
object Screenshot {
    fun of(activity: Activity, name: String): File = of(activity.window.decorView, name)

    fun of(view: View, name: String): File = write(view, File("target/screenshots/$name.png"))

    fun write(view: View, out: File): File {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The video surface (a TextureView) leaves its area transparent in the sandbox: the screen goes onto black.
        val screen = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(screen).apply { drawColor(Color.BLACK); drawBitmap(bitmap, 0f, 0f, null) }
        out.parentFile?.mkdirs()
        out.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
