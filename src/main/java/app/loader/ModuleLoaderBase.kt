package app.loader

import android.content.Context
import android.os.Looper
import com.bumptech.glide.GeneratedAppGlideModuleImpl
import com.bumptech.glide.Registry as l_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import strategy.RollingStrategy

abstract class ModuleLoaderBase {

    abstract fun collectMembers(member: CallableMemberDescriptor)

    abstract fun resolveConflict(fromSuper: CallableMemberDescriptor, fromCurrent: CallableMemberDescriptor)
    open fun onAttach(context: Context, glide: com.bumptech.glide.GlideBuilder) {}

    open fun registerComponents(
        context: Context,
        registry: com.bumptech.glide.Glide,
        listener: l_2
    ) {
    }

    /**
     * True for every subclass except the generated Glide module.
     */
    open fun isNotGenerated() = this !is GeneratedAppGlideModuleImpl

    open fun checkOverride(fromSuper: CallableMemberDescriptor, fromCurrent: CallableMemberDescriptor) = resolveConflict(fromSuper, fromCurrent)

    open fun bindOverridden(member: CallableMemberDescriptor, overridden: Collection<*>) =
        member.setOverriddenDescriptors(overridden.filterIsInstance<CallableMemberDescriptor>())

    companion object {
        @JvmStatic
        fun createDefault() = RollingStrategy()

        /** The default character strategy under the name the video list asks for it by. */
        @JvmStatic
        fun getDefault() = createDefault()
        @JvmField @Volatile var loaderThread: Thread? = null
        @JvmField @Volatile var classLoader: ClassLoader? = null

        /**
         * Get GmsDynamiteClassloader to load gms dynamite modules. If the method has discovered the classloader
         * for gms dynamite modules in that case it will always be the same classloader.
         * Classloader will be discovered only once and be stored for future usage.
         */
        @JvmStatic
        @Synchronized
        fun getClassLoader(): ClassLoader? {
            if (classLoader == null) {
                // A null result is not cached, so the next call searches again.
                classLoader = findClassLoader()
            }
            return classLoader
        }

        /**
         * Returns the context class loader of the thread that loads the gms dynamite modules.
         */
        @JvmStatic
        @Synchronized
        fun findClassLoader(): ClassLoader? {
            if (loaderThread == null) {
                loaderThread = getLoaderThread()
                // Returning null here leaves loaderThread unset, letting a later call retry the
                // lookup.
                if (loaderThread == null) {
                    return null
                }
            }

            // Reading the context class loader under the thread's own monitor; a SecurityException
            // falls through to return null, so callers must handle a missing loader.
            synchronized(loaderThread!!) {
                try {
                    return loaderThread!!.contextClassLoader
                } catch (securityException: SecurityException) {
                    // Intentionally do nothing.
                }

                return null
            }
        }

        /** Return the current thread that loads the gms dynamite modules.  */
        @JvmStatic
        @Synchronized
        fun getLoaderThread(): Thread? {
            // The dynamite loader ThreadGroup is a child of the main thread's group.
            val mainThreadGroup = Looper.getMainLooper().thread.threadGroup ?: return null

            // Locking on the Void class object gives one shared lock for any code that also locks
            // it, so only one caller at a time searches for or creates the loader thread.
            synchronized(Void::class.java) {
                var loaderThread: Thread? = null
                try {
                    var dynamiteThreadGroup: ThreadGroup? = null
                    var numGroups = mainThreadGroup.activeGroupCount()
                    // Same estimate applies to groups: if a group ends between counting and
                    // enumerating, a null slot reaches group!!.name and throws.
                    val groups = arrayOfNulls<ThreadGroup>(numGroups)
                    mainThreadGroup.enumerate(groups)
                    // Finds dynamite loader thread group
                    for (i in 0 until numGroups) {
                        val group = groups[i]
                        if ("dynamiteLoader" == group!!.name) {
                            dynamiteThreadGroup = group
                            break
                        }
                    }

                    // ensure we have a thread group
                    if (dynamiteThreadGroup == null) {
                        // Creating the group when absent means a later search finds it by name
                        // instead of making another.
                        dynamiteThreadGroup = ThreadGroup(mainThreadGroup, "dynamiteLoader")
                    }

                    // Loop to find an existing loader Thread in the dynamite ThreadGroup.
                    numGroups = dynamiteThreadGroup!!.activeCount()
                    // activeCount() is only an estimate; enumerate() may fill fewer slots than the
                    // array holds, leaving trailing nulls that the !! below would fail on.
                    val threads = arrayOfNulls<Thread>(numGroups)
                    dynamiteThreadGroup!!.enumerate(threads)
                    for (i in 0 until numGroups) {
                        val thread = threads[i]
                        if ("GmsDynamite" == thread!!.name) {
                            loaderThread = thread
                            break
                        }
                    }

                    if (loaderThread != null) {
                        return loaderThread
                    }

                    // Reached only when no thread named "GmsDynamite" exists in the group, so a
                    // thread is created and started only once while the existing one stays alive.
                    loaderThread = Thread(dynamiteThreadGroup!!, Runnable {
                        try {
                            while (true) {
                                Thread.sleep(Long.MAX_VALUE)
                            }
                        } catch (e: InterruptedException) {
                        }
                    }, "GmsDynamite")
                    // The new loader thread starts without a context class loader.
                    loaderThread.contextClassLoader = null
                    loaderThread.start()
                } catch (securityException: SecurityException) {
                    // A thread created before the failure is still returned.
                }

                return loaderThread
            }
        }
    }
}
