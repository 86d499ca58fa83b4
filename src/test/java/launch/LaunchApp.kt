/*
 * Starts the app in a Robolectric sandbox the way a device launches it, then saves a picture of
 * its first screen. launch reads the built manifest for the application class and the launcher
 * activity, and runs the nested Start class through JUnitCore only when both classes load, which
 * gives Start its own sandbox. Start brings up the backend replacement, creates the content
 * providers, opens the launch activity, runs the main looper and writes the PNG.
 */
package launch

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import backend.Backend
import java.io.File
import java.time.Duration
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the program the way Android does, in Robolectric: the Application
 * of the manifest, its content providers, then the activity of the MAIN/LAUNCHER intent filter; then it
 * writes a PNG of the screen to -Dlaunch.out. While those classes are not in the build, it says so and stops.
 */
class LaunchApp {
    @Test
    fun launch() {
        // Namespace awareness lets getAttributeNS find the android: attributes; a missing manifest
        // makes parse throw and fails the run.
        val doc = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().parse(File("target/android/AndroidManifest.xml"))
        val ns = "http://schemas.android.com/apk/res/android"
        val application = (doc.getElementsByTagName("application").item(0) as org.w3c.dom.Element)
            .getAttributeNS(ns, "name")
        // first throws NoSuchElementException when no activity has a LAUNCHER category; the MAIN
        // action is not checked.
        val launcher = (0 until doc.getElementsByTagName("activity").length)
            .map { doc.getElementsByTagName("activity").item(it) as org.w3c.dom.Element }
            .first { it.getElementsByTagName("category").let { c -> (0 until c.length).any { i -> (c.item(i) as org.w3c.dom.Element).getAttributeNS(ns, "name") == "android.intent.category.LAUNCHER" } } }
            .getAttributeNS(ns, "name")
        // Loading with initialize false runs no static initializer outside the sandbox.
        val missing = listOf(application, launcher).filter { runCatching { Class.forName(it, false, javaClass.classLoader) }.isFailure }
        if (missing.isNotEmpty()) {
            println("LaunchApp: not in the build yet: ${missing.joinToString()}; nothing was started")
            return
        }
        // The nested run's failures are printed with their traces, because the assertion below
        // gives only a short message.
        val result = JUnitCore.runClasses(Start::class.java)
        result.failures.forEach { println(it.trace) }
        assertTrue("the program did not start", result.wasSuccessful())
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
    class Start {
        @Test
        fun start() {
            val started = System.currentTimeMillis()
            val app = RuntimeEnvironment.getApplication()
            val pm = app.packageManager
            // Each provider listed in the package info is created with its own ProviderInfo,
            // before the activity starts.
            val providers = pm.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            for (p in providers) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
            }
            val intent = pm.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // The backend answers on OkHttp's threads: the main looper runs for launch.idleMs while they come in.
            val end = System.currentTimeMillis() + System.getProperty("launch.idleMs", "4000").toLong()
            // The loop runs on wall-clock time. With the default 4000 ms, each pass moves the
            // looper's clock 100 ms and sleeps 20 ms, so at most 200 passes run and the looper may
            // end up to 20 s ahead, firing its delayed posts.
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            val view = activity.window.decorView
            // By default the PNG goes to target/screenshots/launch.png; write makes any missing
            // folders.
            val out = Screenshot.write(view, File(System.getProperty("launch.out", "target/screenshots/launch.png")))
            println("LaunchApp: application=${app.javaClass.name} providers=${providers.map { it.name }} " +
                "activity=${activity.javaClass.name} screen=${view.width}x${view.height} png=$out " +
                "(${System.currentTimeMillis() - started} ms in the sandbox)")
        }

        companion object {
            /** The app's backend replacement (stubs/backend) at ixteto.api.url, up before the application starts. */
            @BeforeClass @JvmStatic
            fun startBackend() = Backend.start()

            @AfterClass @JvmStatic
            fun stopBackend() = Backend.stop()
        }
    }
}
