package app.util2

import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.util.Xml
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
/* Left out: imports of the library members below.
import androidx.appcompat.app.r_2
*/
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import app.actions.AuthHost
import app.actions.ErrorDialogListener
import app.errors.AppError
/* Left out: imports of the abstract members below.
import app.main.Language
import app.main.MainViewModel
*/
import app.rolling.RollingStrategy
import app.rolling.progress.ColumnProgress
import app.rolling.progress.PreviousProgress
import app.ui.dialog.DialogHelper
import app.dialog.PositivePalette
import app.view.effects.DialogClickHandler
/* Left out: imports of the unused launchers below.
import app.view.effects.ForwardingSuspendLambda
import app.view.effects.LaunchingSuspendLambda
import app.view.effects.WithContextBlock
import app.view.effects.WithIoContextBlock
*/

/* Left out: imports of the library members below.
import bz.s1_2

import app.util.d_2
*/

/* Left out: imports of the library members below.
import fx.a2_2
import fx.c2_2
import fx.h1_2
import fx.o_2
import fx.p_2
import fx.q_2

import gx.k_2
import gx.t_2
import gx.v_2
import gx.w_2
import gx.y_2
*/

import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.util.customview.rolling.strategy.Direction

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.security.GeneralSecurityException
import java.util.AbstractCollection
import java.util.Collections
import java.util.Locale
import java.util.Objects

/* Left out: imports of the library members below.
import kotlin.jvm.internal.d0_2

import l5.r0_2
*/

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

/* Left out: imports of the library members below.
import ow.l_2
import ow.n_2

import qv.e_2
import qv.g_2

import s4.c0_2
import s4.x_2
*/

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.viewModelScope

abstract class CoroutineLauncher : RollingStrategy {

    override fun reset() {
    }

    override fun validateInputs(sourceText: String, targetText: CharSequence, charPool: List<*>) {

    }

    /**
     * The column at index time sets the step count. With progress 0.6 and a 5-entry column,
     * maxStepsInColumn is 4 and exactPosition is 2.4, so currentStep is 2 and stepProgress is
     * about 0.4. An empty column gives a step count of -1, and an out-of-range time throws
     * IndexOutOfBoundsException.
     */
    override fun computeRollingProgress(time: Int, totalDuration: Int, previousProgress: PreviousProgress, columns: List<*>): ColumnProgress {
        val totalChars = columns.size
        val currentColumn = columns[time] as List<*>
        val maxStepsInColumn = currentColumn.size - 1
        val exactPosition = previousProgress.progress * maxStepsInColumn
        val currentStep = exactPosition.toInt()
        val stepFrac = exactPosition - currentStep
        // toInt truncates toward zero. A negative progress such as -0.5 gives currentStep 0 and a
        // negative fraction, which is clamped to 0.0 here.
        val stepProgress = if (stepFrac >= 0) (stepFrac * 1.0) - 0 else 0.0
        return ColumnProgress(currentStep, stepProgress, previousProgress.progress)
    }

    override fun computeRollingFrame(sourceText: String, targetText: CharSequence, currentIndex: Int, charPool: List<*>): kotlin.Pair<*, *> {
        val maxLength = Math.max(sourceText.length, targetText.length)
        val sourceOffset = maxLength - sourceText.length
        val targetOffset = maxLength - targetText.length
        val sourceChar = if (currentIndex >= sourceOffset) sourceText[currentIndex - sourceOffset] else '\u0000'
        val targetChar = if (currentIndex >= targetOffset) targetText[currentIndex - targetOffset] else '\u0000'
        // The first charPool column that holds both characters wins, so the order of charPool
        // decides which column is used.
        for (column in charPool) {
            val collection = column as Collection<*>
            if (sourceChar in collection && targetChar in collection) {
                return createRollingStep(sourceChar, targetChar, collection as Iterable<Char>)
            }
        }
        // No column holds both characters
        return createRollingStep(sourceChar, targetChar, null)
    }

    /**
     * This default does not read currentColumn. It always returns the two characters in source,
     * target order with SCROLL_DOWN, and subclasses can override it.
     */
    open fun createRollingStep(sourceChar: Char, targetChar: Char, currentColumn: Iterable<Char>?): kotlin.Pair<*, *> {
        val activeColumns = listOf(sourceChar, targetChar)
        val direction = Direction.SCROLL_DOWN
        return kotlin.Pair(activeColumns, direction)
    }

    /* Left out: abstract members of other classes that R8 merged into this one (a layout callback and a request builder); nothing here implements or calls them.
    abstract fun onLayoutChanged(width: Float, height: Float, context: xa.w_2)

    abstract fun buildRequest(language: Language): MainViewModel
    */

    companion object {
        var cachedAppContext: Context? = null
        var cachedInstantAppFlag: Boolean? = null

        /* Left out: kotlin.coroutines' CoroutineContext.plus, which R8 merged here; the library's own is used.
        fun mergeContext(base: ow.m_2, context: ow.m_2): ow.m_2 {
            return if (context === n_2.a) base else context.x(base, l_2.a) as ow.m_2
        }
        */

        fun startMainActivity(context: Context, extras: Bundle?) {
            val intent = Intent(context, MainActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
            // Together they clear the existing task, so MainActivity starts as its only activity.
            // NEW_TASK also lets a non-Activity context start it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            extras?.let {
                intent.putExtras(it)
            }
            context.startActivity(intent)
        }

        fun openMainActivity(context: Context) {
            startMainActivity(context, null)
        }

        /** Opens the main screen afresh, with [extras] if given. */
        fun launch(context: Context, extras: Bundle?) = startMainActivity(context, extras)

        fun shareTextWithChooser(
            context: Context,
            content: String,
            intent: Intent
        ) {
            // The fixed request code 9999 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
            // calls and replaces its extras with those of intent. FLAG_MUTABLE lets the system
            // fill in extras when it sends the broadcast.
            val capturePendingIntent = PendingIntent.getBroadcast(
                context,
                9999,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )

            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, content)
                type = "text/plain"
            }

            // The chooser sends capturePendingIntent once the user picks a target.
            val chooser = Intent.createChooser(sendIntent, null, capturePendingIntent.intentSender)
            context.startActivity(chooser)
        }

        /**
         * Returns dimension value in pixels
         */
        fun dimenToPixels(dimenId: Int, context: Context): Int {
            return context.getResources().getDimensionPixelSize(dimenId)
        }

        /**
         * Checks that arg is true. If not, throws an IllegalArgumentException with the specified message.
         *
         * @param message Exception message.
         * @param arg     boolean being checked.
         */
        fun requireArgument(message: String?, arg: Boolean) {
            if (!arg) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val context2 = context.applicationContext
            if (cachedAppContext === context2 && cachedInstantAppFlag != null) {
                return cachedInstantAppFlag!!
            }

            // The flag is cleared before probing, so an unexpected exception from the probe leaves
            // no stale value and the next call checks again.
            cachedInstantAppFlag = null

            // Android O has the way to be certain.
            if (isAtLeastApi26()) {
                cachedInstantAppFlag = context2.packageManager.isInstantApp
            } else {
                // Below oreo, this class (which may not be present on some devices) indicates presence of instant app.
                try {
                    // Only ClassNotFoundException counts as false; any other loader error
                    // propagates.
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantAppFlag = true
                } catch (e: ClassNotFoundException) {
                    cachedInstantAppFlag = false
                }
            }

            cachedAppContext = context2
            return cachedInstantAppFlag!!
        }

        /**
         * Checks that arg is true. If not, throws an IllegalArgumentException with an empty message.
         *
         * @param arg denotes the expression that needs to be true for IllegalArgumentException not to be thrown.
         */
        fun requireTrue(arg: Boolean) {
            if (!arg) {
                throw IllegalArgumentException()
            }
        }

        fun isNightMode(context: Context): Boolean {
            val config = context.resources.configuration
            // Infix `and` binds tighter than `==`, so the night bits are masked first.
            // UI_MODE_NIGHT_UNDEFINED counts as not night.
            return config.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }

        /**
         * The built-in snackbar content is removed and replaced by the inflated layout, and the
         * default duration is 3000 ms. offset is added to the existing bottom margin rather than
         * set. The cast requires FrameLayout params; any other params type throws
         * ClassCastException.
         */
        fun showDefaultSnackBar(context: Context, parent: View, content: String, offset: Int? = null, duration : Int = 3 * 1000) {
            val snackbar = Snackbar.make(parent, content, duration)

            val snackbarLayout = snackbar.view as ViewGroup
            val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
            snackbarLayout.removeAllViews()
            params.gravity = Gravity.BOTTOM
            offset?.let {
                params.bottomMargin += it
            }
            snackbarLayout.layoutParams = params
            snackbarLayout.background = null

            // Inflating with a null root drops the layout's own root LayoutParams, so addView
            // gives the view default ones.
            val layout_ = LayoutInflater.from(context).inflate(R.layout.layout_snack_bar_default, null) as AppCompatTextView
            layout_.text = content

            snackbarLayout.addView(layout_)
            snackbar.setAnimationMode(0)
            snackbar.show()
        }

        /**
         * This does the same replacement as showDefaultSnackBar, but pins the snackbar to the top
         * and adds offset to topMargin. Each style option is applied only when its argument is
         * non-null, or when singleLine is true.
         */
        fun showStyledSnackBar(
            context: Context,
            parent: View,
            content: String,
            offset: Int? = null,
            duration: Int = 3 * 1000,
            gravity: Int = Gravity.LEFT,
            textAppearance: Int? = null,
            backgroundRes: Int? = null,
            singleLine: Boolean = false,
        ) {
            val snackbar = Snackbar.make(parent, content, duration)

            val snackbarLayout = snackbar.view as ViewGroup
            val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
            snackbarLayout.removeAllViews()
            params.gravity = Gravity.TOP
            offset?.let {
                params.topMargin += it
            }
            snackbarLayout.layoutParams = params
            snackbarLayout.background = null

            val text = LayoutInflater.from(context).inflate(R.layout.layout_snack_bar_default, null) as AppCompatTextView
            if (singleLine) {
                text.maxLines = 1
                text.ellipsize = TextUtils.TruncateAt.END
            }
            text.gravity = gravity
            if (textAppearance != null) {
                text.setTextAppearance(textAppearance)
            }
            if (backgroundRes != null) {
                text.setBackgroundResource(backgroundRes)
            }
            text.text = content

            snackbarLayout.addView(text)
            snackbar.setAnimationMode(1)
            snackbar.show()
        }

        /**
         * The celpick vote message's form: the styled snackbar pinned to the top, [extraMargin] below
         * it; a [duration] of 0 is the default length; [backgroundTint] and [textColorHex] colour the
         * text when given, [fillParent] stretches it across the screen.
         */
        fun showStyledSnackBar(
            activity: android.app.Activity,
            root: View,
            text: String,
            extraMargin: Int,
            position: Int,
            duration: Int,
            backgroundTint: Int?,
            textColorHex: String?,
            fillParent: Boolean
        ) {
            val snackbar = Snackbar.make(root, text, if (duration == 0) 3 * 1000 else duration)
            val snackbarLayout = snackbar.view as ViewGroup
            val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
            snackbarLayout.removeAllViews()
            params.gravity = if (position == 0) Gravity.TOP else Gravity.BOTTOM
            params.topMargin += extraMargin
            if (fillParent) params.width = ViewGroup.LayoutParams.MATCH_PARENT
            snackbarLayout.layoutParams = params
            snackbarLayout.background = null
            val view = LayoutInflater.from(activity).inflate(R.layout.layout_snack_bar_default, null) as AppCompatTextView
            view.text = text
            backgroundTint?.let { view.backgroundTintList = android.content.res.ColorStateList.valueOf(it) }
            textColorHex?.let { view.setTextColor(android.graphics.Color.parseColor(it)) }
            snackbarLayout.addView(view)
            snackbar.setAnimationMode(1)
            snackbar.show()
        }

        fun showSnackBar(host: AuthHost, parent: View, content: String) {
            showDefaultSnackBar(host, parent, content)
        }

        fun showErrorSnackBarInView(
            activity: FragmentActivity,
            view: View?,
            content: String,
            @DrawableRes iconRes: Int,
            @DimenRes offsetRes: Int
        ) {
            val fragment_support = activity
            // A null view, or one that is INVISIBLE or GONE, falls back to a Toast with the same
            // text.
            if (view != null && view.visibility == View.VISIBLE) {
                val snackbar = Snackbar.make(view, "", 5000)
                val snackbarLayout = snackbar.view as ViewGroup
                // Snackbar may sit in a FrameLayout or a CoordinatorLayout
                val params : ViewGroup.MarginLayoutParams = try {
                    snackbarLayout.layoutParams as FrameLayout.LayoutParams
                } catch (e: Exception) {
                    // If neither cast fits, the ClassCastException leaves this method, and
                    // showErrorSnackBar turns it into a Toast through runCatching.
                    snackbarLayout.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
                }

                // The offset is added to the current margin, not set in its place.
                params.bottomMargin += dimenToPixels(offsetRes, fragment_support)
                snackbarLayout.layoutParams = params

                // Remove background
                snackbarLayout.removeAllViews()
                snackbarLayout.background = null

                val layout_ = LayoutInflater.from(fragment_support).inflate(R.layout.layout_snack_bar_error, null) as AppCompatTextView
                layout_.text = content
                layout_.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                snackbarLayout.addView(layout_)

                // Bringing the snackbar to the front keeps sibling views drawn later from covering
                // it.
                snackbarLayout.bringToFront()
                snackbar.show()
            } else {
                showToast(Toast.LENGTH_LONG, fragment_support, content)
            }
        }

        fun showToast(duration: Int, activity: FragmentActivity, message: String) {
            // The application context keeps the Toast from holding a reference to the activity.
            Toast.makeText(activity.applicationContext, message, duration).show()
        }

        fun showErrorSnackBar(
            activity: FragmentActivity,
            view: View?,
            error: AppError,
            @DrawableRes iconRes: Int = R.drawable.ic_warning_circle,
            @DimenRes offsetRes: Int = R.dimen.dp30,
            listener: ErrorDialogListener? = null,
        ) {
            // An error without a title goes to a snackbar, with a Toast if showing the snackbar
            // fails. An error with a title opens a dialog instead.
            val title = error.titleRes
            if (title == null) {
                runCatching {
                    val message = activity.getString(error.messageRes)
                    showErrorSnackBarInView(activity, view, message, iconRes, offsetRes)
                }.onFailure {
                    val message = activity.getString(error.messageRes)
                    showToast(Toast.LENGTH_LONG, activity, message)
                }
            } else {
                val positive = R.string.ok
                val negative = null
                DialogHelper.createDialog(activity, activity.getString(title.toInt()), activity.getString(error.messageRes), PositivePalette, null, positive, null, DialogClickHandler(0, listener)::handleClick, negative, false, false).show()
            }
        }

        /**
         * [showErrorSnackBar] in the form the Java steps call it: [defaults] marks the arguments left
         * to their defaults (4 the icon, 8 the offset, 16 the OK step [listener]).
         */
        @JvmStatic
        fun showErrorSnackBar(
            activity: FragmentActivity,
            view: View?,
            error: AppError,
            @DrawableRes iconRes: Int,
            @DimenRes offsetRes: Int,
            listener: (() -> Any?)?,
            defaults: Int
        ) = showErrorSnackBar(
            activity,
            view,
            error,
            if (defaults and 4 != 0) R.drawable.ic_warning_circle else iconRes,
            if (defaults and 8 != 0) R.dimen.dp30 else offsetRes,
            if (defaults and 16 != 0 || listener == null) null else ({ listener(); Unit })
        )

        /** The same as the screens' event stream shows an error (AuthHost.handleStreamMessage's ProfileObserver). */
        @JvmStatic
        fun handleEvent(
            host: FragmentActivity,
            view: View?,
            error: AppError,
            iconRes: Int,
            offsetRes: Int,
            onOk: (() -> Any?)?,
            defaults: Int
        ) = showErrorSnackBar(host, view, error, iconRes, offsetRes, onOk, defaults)

        fun showCriticalErrorDialog(
            context: Context,
            listener: (() -> Unit)? = null,
            title: Int = R.string.critical_error_title,
            message: Int = R.string.please_check_your_internet_connection
        ) {
            val positive = R.string.ok
            val negative = null
            DialogHelper.createDialog(context, context.getString(title), context.getString(message), PositivePalette, null, positive, null, DialogClickHandler(1, listener)::handleClick, negative, false, false).show()
        }

        /**
         * The critical error dialog with its default title and message (R8's default-argument
         * form: [defaults] marks them left out); its OK button runs [onConfirm].
         */
        fun showDialog(context: Context, onConfirm: () -> Any?, defaults: Int) =
            showCriticalErrorDialog(context, { onConfirm() })

        /** The same dialog, as the mission screen calls it: its OK button runs [onConfirm]. */
        fun showAlarmToast(context: Context, onConfirm: () -> Any?, defaults: Int) = showDialog(context, onConfirm, defaults)

        /** A short message over [parent] in the app's default snackbar, lifted [offset] pixels. */
        fun showMessage(context: Context, parent: View, content: String, offset: Int? = null) =
            showDefaultSnackBar(context, parent, content, offset)

        /** A short vibration tells the user an action succeeded. */
        fun notifySuccess(context: Context) = vibrate2(context)

        fun isAtLeastApi24(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        }

        /**
         * There are three paths by API level. Level 31 and above uses VibratorManager's default
         * vibrator, 26 to 30 passes j9.c_2.l to Vibrator, and older levels use the deprecated
         * duration call. Every path asks for 300 ms, and all of them need the VIBRATE permission.
         */
        fun vibrate2(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else{
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (isAtLeastApi26()) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE))
                } else{
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(300L)
                }
            }
        }

        fun isAtLeastApi26(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        }

        fun isAtLeastApi30(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        }

        /* Left out: kotlin-stdlib's JvmClassMappingKt (KClass/Java class mapping), merged here by R8; the library's own is used.
        /**
         * Returns the Kotlin class for the given Java class.
         */
        fun getKotlinClass(c: Class<*>): d_2<*> {
            return d0_2.a.b(c)
        }

        fun getJavaClass(kClass: d_2<*>): Class<*> {
            return (kClass as kotlin.jvm.internal.d_2).a()
        }

        /**
         * Returns the boxed class for a primitive class, otherwise the class itself.
         */
        fun getJavaObjectType(kClass: d_2<*>): Class<*> {
            val clazz = (kClass as kotlin.jvm.internal.d_2).a()
            if (!clazz.isPrimitive) {
                return clazz
            }
            return when (clazz.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> clazz
            }
        }

        /**
         * Returns the primitive class for a boxed class, or null when there is none.
         */
        fun getJavaPrimitiveType(kClass: d_2<*>): Class<*>? {
            val clazz = (kClass as kotlin.jvm.internal.d_2).a()
            if (clazz.isPrimitive) {
                return clazz
            }
            return when (clazz.name) {
                "java.lang.Integer" -> java.lang.Integer.TYPE
                "java.lang.Float" -> java.lang.Float.TYPE
                "java.lang.Short" -> java.lang.Short.TYPE
                "java.lang.Character" -> java.lang.Character.TYPE
                "java.lang.Boolean" -> java.lang.Boolean.TYPE
                "java.lang.Byte" -> java.lang.Byte.TYPE
                "java.lang.Long" -> java.lang.Long.TYPE
                "java.lang.Void" -> java.lang.Void.TYPE
                "java.lang.Double" -> java.lang.Double.TYPE
                else -> null
            }
        }
        */

        /* Left out: the Facebook SDK's instrument-report file helpers and RxJava's scheduler-callable helper, merged here by R8; they call those libraries' internals, and nothing in the app calls them.
        /**
         * Nothing is written when the folder can't be made or either argument is null, and write
         * errors are ignored. An existing file of that name is truncated and overwritten with
         * UTF-8 bytes.
         */
        fun writeCachedFile(name: String?, contents: String?) {
            val directory = getInstrumentDir()
            if (directory != null && name != null && contents != null) {
                val file = File(directory, name)
                try {
                    val stream = FileOutputStream(file)
                    stream.write(contents.toByteArray(Charsets.UTF_8))
                    stream.close()
                } catch (e: Exception) {
                    return
                }
            }
        }

        fun getInstrumentDir(): File? {
            val cacheDir = x_2.a().cacheDir
            val instrument = File(cacheDir, "instrument")
            // Returns null only when the folder is missing and mkdirs fails.
            if (instrument.exists() || instrument.mkdirs()) {
                return instrument
            }
            return null
        }

        fun deleteCachedFile(name: String?) {
            val directory = getInstrumentDir()
            if (directory != null && name != null) {
                val file = File(directory, name)
                file.delete()
            }
        }

        /**
         * Returns true at the first frame whose class starts with one of the two prefixes in
         * isFacebookElement. In the codeless and suggestedevents packages, frames whose method
         * starts with onClick, onItemClick or onTouch are skipped and scanning continues. A thread
         * with no matching frames gives false.
         */
        fun isFacebookEventThread(thread: Thread): Boolean {
            val stackTraceElements = thread.stackTrace

            if (stackTraceElements != null) {
                for (element in stackTraceElements) {
                    if (isFacebookElement(element)) {
                        if (!element.className.startsWith("com.facebook.appevents.codeless")
                                && !element.className.startsWith("com.facebook.appevents.suggestedevents")) {
                            return true
                        }
                        // Click and touch handlers of these packages are skipped
                        if (element.methodName.startsWith("onClick") || element.methodName.startsWith("onItemClick")
                                || element.methodName.startsWith("onTouch")) {
                            continue
                        }
                        return true
                    }
                }
            }
            return false
        }

        fun isFacebookElement(element: StackTraceElement): Boolean {
            return element.className.startsWith("com.facebook") || element.className.startsWith("com.meta")
        }

        /**
         * A null result is rejected with the given message. That failure, like any throwable from
         * call(), is passed to gw.d_2.c and its result is thrown.
         */
        fun callSchedulerCallable(callable: ov.a_2<*>): nv.q_2 {
            try {
                val s = callable.call()
                uv.b_2.a(s, "Scheduler Callable result can't be null")
                return s as nv.q_2
            } catch (t: Throwable) {
                throw gw.d_2.c(t)
            }
        }
        */

        /**
         * An empty string deletes the record file instead of writing an empty attribute. The file
         * name must match the one readAppLocales reads.
         */
        fun saveAppLocales(context: Context, str: String) {
            if (str == "") {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                return
            }
            val appLocalesRecordFile: FileOutputStream
            try {
                // Mode 0 is MODE_PRIVATE, so any earlier record is overwritten.
                appLocalesRecordFile = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0)
            } catch (unused: FileNotFoundException) {
                String.format("Storing App Locales : FileNotFoundException: Cannot open file %s for writing ", "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                return
            }
            val xmlSerializer = Xml.newSerializer()
            // Serializer errors are swallowed, and the stream is still closed in finally.
            try {
                xmlSerializer.setOutput(appLocalesRecordFile, null)
                xmlSerializer.startDocument("UTF-8", true)
                xmlSerializer.startTag(null, "locales")
                xmlSerializer.attribute(null, "application_locales", str)
                xmlSerializer.endTag(null, "locales")
                xmlSerializer.endDocument()
            } catch (e: Exception) {
            } finally {
                try {
                    appLocalesRecordFile.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Locale(lang) treats the whole string as a language code. This changes the JVM default
         * locale and mutates this context's Resources configuration in place before passing lang
         * to the androidx.appcompat.app calls below.
         */
        fun setAppLocale(
            context: Context,
            lang: String
        ) {
            val locale = Locale(lang)
            Locale.setDefault(locale)
            val config = context.resources.configuration
            config.locale = locale
            config.setLayoutDirection(locale)
            val resources = context.resources
            resources.updateConfiguration(config, resources.displayMetrics)

            /* Left out: AppCompatDelegate.setApplicationLocales as R8 inlined it, with the library's internals; the call follows.
            val default_ = y0.m_2.b(lang)
            Objects.requireNonNull(default_)
            if (y0.b_2.b()) {
                val localeManager = androidx.appcompat.app.s_2.e()
                if (localeManager != null) {
                    r_2.b(localeManager, androidx.appcompat.app.q_2.a(default_.f()))
                }
            } else if (default_ != androidx.appcompat.app.s_2.c) {
                // The write to s_2.c and the b() call run under the s_2.y lock, and only when the
                // new value differs from the stored one.
                synchronized(androidx.appcompat.app.s_2.y) {
                    androidx.appcompat.app.s_2.c = default_
                    androidx.appcompat.app.s_2.b()
                }
            }
            */
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lang))
        }

        /* Left out: RxJava's undeliverable-error handler, kotlin's annotation-class mapping and the Facebook SDK's report file reader, merged here by R8; nothing in the app calls them.
        /**
         * A null error becomes a NullPointerException. The listed types pass through unchanged,
         * and anything else is wrapped in g_2. The result goes straight to the current thread's
         * uncaught exception handler, bypassing any try/catch in the caller.
         */
        fun reportUndeliverableError(ex: Throwable?) {
            val ex_ = ex ?: NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            val ex__ = if (ex_ is e_2 || ex_ is qv.d_2 || ex_ is IllegalStateException || ex_ is NullPointerException || ex_ is IllegalArgumentException || ex_ is qv.c_2) {
                ex_
            } else {
                g_2(ex_)
            }

            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, ex__)
        }

        fun getAnnotationKClass(annotation: Annotation): d_2<*> {
            val clazz = (annotation as java.lang.annotation.Annotation).annotationType()
            return getKotlinClass(clazz)
        }

        /**
         * Any read or parse failure deletes the file, so the same bad entry is not read twice. A
         * missing name or folder gives null.
         */
        fun readJsonFile(name: String?): JSONObject? {
            val directory = getInstrumentDir() ?: return null
            if (name != null) {
                val file = File(directory, name)
                try {
                    val contents = r0_2.V(FileInputStream(file))
                    return JSONObject(contents)
                } catch (e: Exception) {
                    deleteCachedFile(name)
                }
            }
            return null
        }
        */

        /**
         * Both bounds are inclusive: checkInRange("n", 11, 0, 10) throws "n is out of range of [0,
         * 10] (too high)". Locale.US keeps the digits ASCII.
         */
        fun checkInRange(name: String, value: Int, start: Int, end: Int) {
            if (value < start) {
                throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", name, start, end))
            } else if (value > end) {
                throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", name, start, end))
            }
        }

        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        /* Left out: the Facebook SDK's report upload and a kotlin-reflect constant reader, merged here by R8; nothing in the app calls them.
        fun uploadReports(
            appIds: String,
            reports: JSONArray,
            callback: c0_2,
        ) {
            // An empty array sends nothing.
            if (reports.length() == 0) {
                return
            }
            val nonJSONInformation = JSONObject()
            try {
                nonJSONInformation.put(appIds, reports.toString())
                val nonJSONBodyInfo = r0_2.u()
                nonJSONBodyInfo?.let {
                    // Keys from r0_2.u() are written after the reports, so a key equal to appIds
                    // replaces them. Any JSONException drops the whole upload without an error.
                    for (key in nonJSONBodyInfo.keys()) {
                        nonJSONInformation.put(key, nonJSONBodyInfo[key])
                    }
                }
            } catch (e: JSONException) {
                return
            }
            d4.f0_2.B(null,
                String.format("%s/instruments", x_2.b()),
                nonJSONInformation,
                callback
            ).e()

        }

        fun h1_2.getConstantValue(): Any? {
            val descriptor = this.s()
            return ow.i_2.s(descriptor.U, descriptor.o())
        }
        */

        fun last(source: Iterable<*>): Any? {
            return when (source) {
                is List<*> -> {
                    // Lists are read by index, and an empty list throws NoSuchElementException.
                    // Other iterables go to sb.m_2.J.
                    if (source.isEmpty()) throw NoSuchElementException()
                    source[source.size - 1]
                }
                else -> source.last()
            }
        }

        fun readAppLocales(context: Context): String {
            var str = ""
            val openFileInput: FileInputStream
            try {
                openFileInput = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            } catch (unused: FileNotFoundException) {
                return str
            }
            try {
                val newPullParser = Xml.newPullParser()
                newPullParser.setInput(openFileInput, "UTF-8")
                // In XmlPullParser, 1 is END_DOCUMENT, 3 is END_TAG and 4 is TEXT. The first start
                // tag named "locales" ends the scan, and other start tags are passed over.
                val depth = newPullParser.depth
                while (true) {
                    val next = newPullParser.next()
                    // Stop at the end of the document or of the starting element
                    if (next == 1 || (next == 3 && newPullParser.depth <= depth)) {
                        break
                    }
                    if (next == 3 || next == 4) {
                        continue
                    }
                    if (newPullParser.name == "locales") {
                        str = newPullParser.getAttributeValue(null, "application_locales")
                        break
                    }
                }
            } catch (e: XmlPullParserException) {
            } catch (e: IOException) {
            } finally {
                try {
                    openFileInput.close()
                } catch (e2: IOException) {
                }
            }
            // An empty result deletes the record file.
            if (str.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            }
            return str
        }

        /* Left out: an ExoPlayer ID3 timestamp parser and kotlin-reflect's lookup trackers and property/field callers, merged here by R8; nothing in the app calls them.
        /**
         * Reads the 6-byte timestamp field that follows the header at the given position.
         *
         * @return The parsed timestamp, or -9223372036854775807 when the header does not match or has no timestamp.
         */
        fun parseTimestampField(
            flags : Int,
            id3Size: Int,
            id3Buffer: v8.a0_2
        ): Long {
            id3Buffer.C(flags)
            if (id3Buffer.a() < 5) {
                // Every rejection path returns this same sentinel. A parsed value is never
                // negative, because it has at most 33 bits.
                return -9223372036854775807L
            }
            val id3Flags = id3Buffer.e()
            // Any value with bit 23 set is rejected before the size check.
            if (id3Flags and 0x800000 != 0) {
                return -9223372036854775807L
            }
            // Infix calls bind left to right, so this is ((id3Flags and 0x1FFF00) shr 8) !=
            // id3Size. That takes the 13 bits 8-20, so 0x000400 yields 4.
            if (id3Flags and 0x1FFF00 shr 8 != id3Size) {
                return -9223372036854775807L
            }
            // Infix `and` binds tighter than `==`, so the last test is (s() and 0x10) == 0x10. The
            // timestamp is read only when bit 5 of id3Flags is set and both s() and a() are at
            // least 7.
            if (id3Flags and 0x20 != 0 && id3Buffer.s() >= 7 && id3Buffer.a() >= 7 && id3Buffer.s() and 0x10 == 0x10) {
                val timestampField = ByteArray(6)
                id3Buffer.d(0, 6, timestampField)
                // Byte 0 fills bits 25-32 and bytes 1-3 each sit 8 bits lower, while byte 4 keeps
                // only its top bit, so the value has at most 33 bits. Byte 5 is read but not used.
                // Masking with 0xFF keeps a byte such as 0x80 from sign-extending. For bytes 00 00
                // 00 01 80 the result is (1 shl 1) or (0x80 shr 7) = 3.
                return timestampField[0].toLong() and 0xFFL shl 25 or
                        (timestampField[1].toLong() and 0xFFL shl 17) or
                        (timestampField[2].toLong() and 0xFFL shl 9) or
                        (timestampField[3].toLong() and 0xFFL shl 1) or
                        (timestampField[4].toLong() and 0xFFL shr 7)
            }
            return -9223372036854775807L
        }

        /**
         * Nothing is recorded.
         */
        fun recordLookupClass(
            tracker: sx.c_2,
            from: sx.d_2,
            scopeOwner: lx.g_2,
            name: ky.f_2
        ) {
        }

        fun recordLookupPackage(
            tracker: sx.c_2,
            from: sx.d_2,
            scopeOwner: lx.i0_2,
            name: ky.f_2
        ) {
            val packageFqName = (scopeOwner as ox.j0_2).e.b()
            val nameString = name.b()
        }

        fun createLazyAnnotations(context: m6.j_2, annotationsOwner: ay.d_2): wx.d_2 {
            return wx.d_2(context, annotationsOwner, false)
        }

        /**
         * Builds the caller that reads (isGetter) or writes the property.
         */
        fun createPropertyAccessor(accessor: h1_2, isGetter: Boolean): gx.g_2 {
            if (fx.i0_2.a.c(accessor.s().y)) {
                return gx.d0_2.a
            }

            val jvmSignature = a2_2.c(accessor.s().o())
            val caller: gx.g_2
            when (jvmSignature) {
                is p_2 -> {
                    var method: Method? = null
                    val propertySignature = jvmSignature.d
                    val methodSignature = if (isGetter) {
                        // A getter signature is used only when bit 0x4 of b is set, and a setter
                        // only when 0x8 is. Otherwise methodSignature stays null and the fallbacks
                        // below run.
                        if ((propertySignature.b and 4) == 4) propertySignature.e else null
                    } else if ((propertySignature.b and 8) == 8) {
                        propertySignature.f
                    } else {
                        null
                    }
                    if (methodSignature != null) {
                        val nameTable = jvmSignature.e
                        method = accessor.s().f.e(nameTable.b(methodSignature.c), nameTable.b(methodSignature.d))
                    }
                    if (method == null) {
                        // With no accessor method, a property that passes ny.i_2.d with visibility
                        // lx.s_2.d goes through the method from ow.i_2.H. Every other case needs a
                        // backing field, or fx.t1_2 is thrown.
                        if (ny.i_2.d(accessor.s().o()) && accessor.s().o().visibility == lx.s_2.d) {
                            val ownerClass = ow.i_2.h0(accessor.s().o().i_3())
                            val underlyingMethod = if (ownerClass == null) null else ow.i_2.H(ownerClass, accessor.s().o())
                            if (underlyingMethod == null) {
                                throw fx.t1_2("Underlying property of inline class " + accessor.s() + " should have a field")
                            }
                            caller = if (accessor.q()) gx.a0_2(underlyingMethod, accessor.getConstantValue()) else gx.b0_2(underlyingMethod)
                        } else {
                            val value = accessor.s().V.value as Field?
                                ?: throw fx.t1_2("No accessors or field is found for property " + accessor.s())
                            caller = createFieldAccessor(accessor, isGetter, value)
                        }
                    } else {
                        // Instance methods, static methods for which hasJvmStaticAnnotation holds,
                        // and other static methods each get their own caller. When q() holds, the
                        // constant value is passed along.
                        caller = if (!Modifier.isStatic(method.modifiers)) {
                            if (accessor.q()) gx.s_2(method, accessor.getConstantValue()) else v_2(method)
                        } else if (hasJvmStaticAnnotation(accessor)) {
                            if (accessor.q()) t_2(method) else w_2(method, 0)
                        } else {
                            if (accessor.q()) gx.u_2(method, accessor.getConstantValue()) else w_2(method, 1)
                        }
                    }
                }
                is fx.n_2 -> {
                    caller = createFieldAccessor(accessor, isGetter, jvmSignature.b())
                }
                is o_2 -> {
                    val method: Method = if (isGetter) {
                        jvmSignature.b()
                    } else {
                        jvmSignature.d()
                            ?: throw fx.t1_2("No source found for setter of Java method property: " + jvmSignature.b())
                    }
                    caller = if (accessor.q()) gx.s_2(method, accessor.getConstantValue()) else v_2(method)
                }
                is q_2 -> {
                    val methodSignature: fx.m_2 = if (isGetter) {
                        jvmSignature.b()
                    } else {
                        jvmSignature.d() ?: throw fx.t1_2("No setter found for property " + accessor.s())
                    }
                    val method = accessor.s().f.e(methodSignature.d(), methodSignature.b())
                        ?: throw fx.t1_2("No accessor found for property " + accessor.s())
                    Modifier.isStatic(method.modifiers)
                    return if (accessor.q()) gx.s_2(method, accessor.getConstantValue()) else v_2(method)
                }
                else -> throw kw.i_2()
            }
            return ow.i_2.w(caller, accessor.r(), false)
        }

        fun hasJvmStaticAnnotation(accessor: h1_2): Boolean {
            return accessor.s().o().annotations.x(c2_2.a)
        }

        fun isReferenceType(accessor: h1_2): Boolean {
            return !s1_2.g(accessor.s().o().type)
        }

        fun createFieldAccessor(accessor: h1_2, isGetter: Boolean, field: Field): y_2 {
            val d = accessor.s().o()
            val containingClass = d.i_3()

            // Static fields are handled separately unless the property sits in a companion-like container
            val checkCompanionFields = ny.e_2.m(containingClass) && containingClass.i_3().let {
                !ny.e_2.o(it, lx.h_2.INTERFACE) && !ny.e_2.o(it, lx.h_2.ANNOTATION_CLASS) ||
                        d is zy.u_2 && jy.i_2.d(d.Y0)
            }

            // A static field takes this path unless checkCompanionFields holds. The integer given
            // to gx.m_2 and gx.q_2 (0, 1 or 2) differs per path.
            if (!checkCompanionFields && Modifier.isStatic(field.modifiers)) {
                return if (hasJvmStaticAnnotation(accessor)) {
                    when {
                        isGetter -> when {
                            accessor.q() -> gx.l_2(field)
                            else -> gx.m_2(field, 1)
                        }
                        else -> when {
                            accessor.q() -> gx.p_2(field, isReferenceType(accessor))
                            else -> gx.q_2(field, isReferenceType(accessor), 1)
                        }
                    }
                } else {
                    when {
                        isGetter -> gx.m_2(field, 2)
                        else -> gx.q_2(field, isReferenceType(accessor), 2)
                    }
                }
            }

            return when {
                isGetter -> when {
                    accessor.q() -> k_2(field, accessor.getConstantValue())
                    else -> gx.m_2(field, 0)
                }
                else -> when {
                    accessor.q() -> gx.o_2(field, isReferenceType(accessor), accessor.getConstantValue())
                    else -> gx.q_2(field, isReferenceType(accessor), 0)
                }
            }
        }
        */

        /**
         * Returns the first element in iteration order; default is returned only for an empty
         * collection.
         */
        fun firstOrDefault(collection: AbstractCollection<*>, default: String): Any? {
            for (element in collection) {
                return element
            }
            return default
        }

        fun <T> objectsEqual(a: T?, b: T?): Boolean {
            return a == b
        }

        fun checkState(value: Boolean, lazyMessage: String?) {
            if (!value) {
                throw IllegalStateException(lazyMessage)
            }
        }

        fun requireNonNull(obj: Any?, message: String?) {
            if (obj == null) {
                throw NullPointerException(message.toString())
            }
        }

        fun showWarningSnackBar(
            activity: FragmentActivity,
            view: View?,
            content: String
        ) {
            val fragment_support = activity
            if (view != null && view.visibility == View.VISIBLE) {
                val snackbar = Snackbar.make(view, "", 3000)
                val snackbarLayout = snackbar.view as ViewGroup

                // Remove background
                snackbarLayout.removeAllViews()
                snackbarLayout.background = null

                val layout_ = LayoutInflater.from(fragment_support).inflate(R.layout.layout_snack_bar_warning, null) as AppCompatTextView
                layout_.text = content
                // Padding on the layout, rather than a margin, lifts the warning content by the
                // dp24 dimension.
                snackbarLayout.setPadding(0, 0, 0, dimenToPixels(R.dimen.dp24, fragment_support))
                snackbarLayout.addView(layout_)

                snackbarLayout.bringToFront()
                snackbar.setAnimationMode(0)
                snackbar.show()
            } else {
                // This is the same fallback as the error snackbar, with 3000 ms.
                showToast(3000, fragment_support, content)
            }
        }

        fun copyToClipboard(host: AuthHost, data: String) {
            val clipboard = host.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("", data))
        }

        /**
         * Output is lowercase, two characters per byte. Masking with 0xFF maps a negative byte
         * into 0..255 so the index stays valid: byte -1 becomes 255 and "ff".
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val hexAlphabet = "0123456789abcdef"
            val hex = StringBuilder(2 * bytes.size)
            for (byte in bytes) {
                val i = byte.toInt() and 0xFF
                hex.append(hexAlphabet[i / 0x10]).append(hexAlphabet[i % 0x10])
            }
            return hex.toString()
        }

        /**
         * Upper and lower case digits are both accepted, so "0aFF" gives 0x0A and 0xFF (stored as
         * -1). An odd length or any non-hex character throws IllegalArgumentException.
         */
        fun hexToBytes(hex: String): ByteArray {
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }

            val data = ByteArray(hex.length / 2)
            var i = 0
            while (i < data.size) {
                val char1 = hex[2 * i]
                val digit1 = Character.digit(char1, 16)

                val char2 = hex[2 * i + 1]
                val digit2 = Character.digit(char2, 16)

                if (digit1 == -1 || digit2 == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                data[i] = (16 * digit1 + digit2).toByte()
                i++
            }
            return data
        }

        /* Left out: a Guava list helper, kotlin-reflect's class finder, Tink's key templates, a stack-trace formatter over stdlib internals and four launchers over lambda wrappers that the tree does not hold; nothing in the app calls them.
        /**
         * Removes matching elements after rangeEnd, then every element in [rangeStart, rangeEnd).
         */
        fun removeIfInRange(list: MutableList<Any?>, pred: eb.n_2<Any?>, rangeStart: Int, rangeEnd: Int) {
            var i: Int = list.size - 1

            while (i > rangeEnd) {
                if (pred.apply(list[i])) list.removeAt(i)
                i--
            }

            i = rangeEnd - 1
            while (i >= rangeStart) {
                list.removeAt(i)
                i--
            }
        }

        fun findKotlinClassFile(finder: dy.y_2, classId: ky.b_2, jvmMetadataVersion: jy.g_2): dy.c0_2? =
            (finder as qx.d_2).b(classId, jvmMetadataVersion)?.a

        @Throws(GeneralSecurityException::class)
        fun getKeyTemplate(keyTemplateName: String): lb.g_2 {
            val unmodifiableMap = synchronized(lb.n_2::class.java) {
                Collections.unmodifiableMap(lb.n_2.f)
            }
            // An unknown name throws GeneralSecurityException instead of returning null.
            return unmodifiableMap[keyTemplateName] as lb.g_2?
                ?: throw GeneralSecurityException("cannot find key template: $keyTemplateName")
        }

        /**
         * Formats the exception with its stack trace, stopping at the first reflection frame.
         */
        fun formatStackTrace(e: Exception): String {
            val builder = StringBuilder().append(e).append("\n\t")
            val list = ArrayList<StackTraceElement>()
            // Frames after the first one matched by kotlin.text.x_2.o with "sun.reflect" are
            // dropped. The kept frames are joined with a newline and tab.
            for (element in e.stackTrace) {
                if (kotlin.text.x_2.o(element.className, "sun.reflect", false)) {
                    break
                }
                list.add(element)
            }
            return builder.append(lw.a0_2.O(list, "\n\t", null, null, null, 62)).toString()
        }

        /**
         * The four launchers below differ only in the lambda wrapper they pass; the other
         * arguments are identical.
         */
        fun launchSuspending(viewModel: ViewModel, block: Function2): kotlinx.coroutines.Job {
            return viewModel.viewModelScope.launch(block = LaunchingSuspendLambda(block, null))
        }

        fun launchForwarding(viewModel: ViewModel, block: Function2): kotlinx.coroutines.Job {
            return viewModel.viewModelScope.launch(block = ForwardingSuspendLambda(block, null))
        }

        fun launchWithContext(viewModel: ViewModel, block: Function2): kotlinx.coroutines.Job {
            return viewModel.viewModelScope.launch(block = WithContextBlock(block, null))
        }

        fun launchWithIoContext(viewModel: ViewModel, block: Function2): kotlinx.coroutines.Job {
            return viewModel.viewModelScope.launch(block = WithIoContextBlock(block, null))
        }

        */
        /*
         * The view models' launch helpers (R8 numbered their variants): each runs [block] in the
         * view model's scope, cancelled when the view model is cleared, and returns its job.
         */
        @JvmStatic
        fun launchInScopeFirst(scope: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = scope.viewModelScope.launch(block = block)

        @JvmStatic
        fun launchInScopeSecond(scope: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launchInScopeFirst(scope, block)

        @JvmStatic
        fun launchInScopeThird(scope: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launchInScopeFirst(scope, block)

        @JvmStatic
        fun launchInScopeFourth(scope: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launchInScopeFirst(scope, block)

        @JvmStatic
        fun launchInScope(scope: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launchInScopeFirst(scope, block)

        @JvmStatic
        fun launch(scope: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launchInScopeFirst(scope, block)

        @JvmStatic
        fun launchTask(scope: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launchInScopeFirst(scope, block)

        @JvmStatic
        fun emit(scope: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launchInScopeFirst(scope, block)

        @JvmStatic
        fun launchCollect(scope: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launchInScopeFirst(scope, block)

        @JvmStatic
        fun launchSerial(scope: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launchInScopeFirst(scope, block)

        /** Runs [block] on the IO dispatcher in the view model's scope. */
        @JvmStatic
        fun launchIOFirst(scope: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
            scope.viewModelScope.launch(Dispatchers.IO, block = block)

        @JvmStatic
        fun dimensionToPx(dimenId: Int, context: Context): Int = dimenToPixels(dimenId, context)

        /** R8's default-argument form of showStyledSnackBar: bits 4 to 8 of [defaults] mark the arguments left at their defaults. */
        @JvmStatic
        fun showStyledSnackBar(
            context: Context, parent: View, content: String, offset: Int?, duration: Int, gravity: Int,
            textAppearance: Int?, backgroundRes: Int?, singleLine: Boolean, defaults: Int,
        ) = showStyledSnackBar(
            context, parent, content, offset,
            if (defaults and 16 != 0) 3 * 1000 else duration,
            if (defaults and 32 != 0) Gravity.LEFT else gravity,
            if (defaults and 64 != 0) null else textAppearance,
            if (defaults and 128 != 0) null else backgroundRes,
            if (defaults and 256 != 0) false else singleLine,
        )
    }

}
