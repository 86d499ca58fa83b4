package app.lambdas

/* Left out: imports of the cases below that stay out (library internals; 5, 6 and 9 name classes no file holds).
import android.database.sqlite.SQLiteOpenHelper
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.z1_2
import app.home2.HomeFragment2
*/
import app.main.flow.MainPagerAdapter
/* Left out: imports of the cases below that stay out (library internals; 5, 6 and 9 name classes no file holds).
import builders.ListBuilder
import capabilities.CapabilityKeys
import classfiles.ClassFile
import collectionutils.IterableHelpers
import collectionutils.ListConversions
import collectionutils.ListHelpers
import collectionutils.SetHelpers
import common.UnitValue
import components.Components
import counting.CountingAdapter
import delegates.ReadWriteDelegate
import deserialization.ClassFilters
import deserialization.DeserializedClass
import deserialized.DeserializedMembers
import deserialized.DeserializedScope
import deserialized.DeserializedTypeParameter
import descriptors.ModuleNode
import descriptors.ScopeHolder
import errortypes.ErrorKind
import errortypes.ErrorTypes
import feed.AppViewModel
import functions.Provider
import holder.Slot
import io.ixteto.app.IxteToApp
*/
import io.ixteto.ui.activities.main.MainActivity
/* Left out: imports of the cases below that stay out (library internals; 5, 6 and 9 name classes no file holds).
import iteration.ArrayIterators
import java.io.File
import java.lang.reflect.Modifier
import javaload.JavaPackageFragment
import javaload.JvmPackageScope
import jvmbuiltins.BuiltinsHolder
import jvmbuiltins.BuiltinsSettings
*/
import kotlin.jvm.internal.Lambda
import app.feed9.FeedVideoAdapter as CountingAdapter
/* Left out: imports of the cases below that stay out (library internals; 5, 6 and 9 name classes no file holds).
import listing.ItemAdapter
import modules.ModuleState
import naming.QualifiedId
import nullability.NullabilitySettings
import nullability.ReportLevel
import pager.ChildPagerAdapter
import reflection.MemberDetails
import reflection.PropertyDetails
import reflection.ReflectedClass
import reflection.ReflectedMember
import reflection.ReflectedProperty
import reflection.ReflectedType
import reflection.ReflectedTypeParameter
import reflection.ReflectionSupport
import rendering.DescriptorRenderer
import rendering.OptionDelegate
import rendering.RendererDefaults
import rendering.RendererOptions
import scopes.Scope
import scopes.ScopeWrapper
import shared.StaticHelpers
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import state.ValueHolder
import storage.StorageHelpers
import types.ErasureTarget
import types.ScopeLists
import types.SupertypeSource
import types.Supertypes
import types.TypeRef
import types.TypeWrapper
*/

class SwitchFunction(val captured: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /* Left out: kotlin-reflect internals (nested class names, scope contents) that R8 merged into this lambda group; nothing in the app runs them.
    fun collectItems(): Collection<*> {
        when (kind) {
            22 -> {
                val wrapper = captured as ScopeWrapper
                return wrapper.substituteAll(StaticHelpers.contentsOf(wrapper.inner, null, 3))
            }
            else -> {
                val ids = (captured as DeserializedClass).nestedClasses.byId.keys
                val list = ArrayList<Any?>()
                for (key in ids) {
                    val id = key as QualifiedId
                    if (id.outer.parent().isRoot() && !ClassFilters.EXCLUDED.contains(id)) {
                        list.add(key)
                    }
                }
                val names = ArrayList<Any?>(IterableHelpers.sizeOrDefault(list, 10))
                for (id in list) {
                    names.add((id as QualifiedId).shortName())
                }
                return names
            }
        }
    }
    */

    fun runAction() {
        when (kind) {
            /* Left out: lifecycle's internals (a library case; invoke's case 1 stays out with it).
            1 -> (captured as androidx.lifecycle.k_2).m = null
            */
            else -> {
                val adapter = captured as CountingAdapter
                adapter.onDoneSubmitData.invoke(adapter.differ.currentList.size)
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            /* Left out: cases 0-4 are library internals that R8 merged into this group (DataStore's file check,
               lifecycle, SavedStateHandle, Room's open helper); the libraries keep their own. Cases 5 (the app's
               AppViewModel from its Koin container) and 6 (ItemAdapter's differ) name classes no file holds
               (shared.StaticHelpers, listing.ItemAdapter), and nothing in the tree builds them.
            0 -> {
                val file = (captured as FileStore).produceFile.invoke() as File
                val path = file.absolutePath
                // Only one store may be active for a given file at a time.
                synchronized(FileStore.activeFilesLock) {
                    val activeFiles = FileStore.activeFiles
                    check(path !in activeFiles) {
                        "There are multiple DataStores active for the same file: $file. You should " +
                            "either maintain your DataStore as a singleton or confirm that there is " +
                            "no two DataStore's active on the same file (by confirming that the scope " +
                            "is cancelled)."
                    }
                    activeFiles.add(path)
                }
                return file
            }
            1 -> {
                runAction()
                return UnitValue.INSTANCE
            }
            2 -> {
                return SavedStateHandleSupport.c(captured as z1_2)
            }
            3 -> {
                return (captured as ValueHolder).compute()
            }
            4 -> {
                val receiver = captured as OpenHelperConfig
                val helper: SQLiteOpenHelper = OpenHelper(
                    receiver.context,
                    receiver.name,
                    Slot(null as Any?, 10),
                    receiver.callback,
                )
                helper.setWriteAheadLoggingEnabled(receiver.writeAheadLogging)
                return helper
            }
            5 -> {
                return StaticHelpers.containerOf(captured as IxteToApp)
                    .resolve(null, kotlin.jvm.internal.d0_2.a.b(AppViewModel::class.java), null) as AppViewModel
            }
            6 -> {
                val adapter = captured as ItemAdapter
                return androidx.recyclerview.widget.AsyncListDiffer(adapter, adapter.itemCallback())
            }
            */
            7 -> {
                val activity = captured as MainActivity
                val supportFragmentManager = activity.supportFragmentManager
                val lifecycle = activity.lifecycle
                return MainPagerAdapter(supportFragmentManager, lifecycle)
            }
            8 -> {
                runAction()
                return Unit
            }
            /* Left out: case 9 (the home tab's child pager) names pager.ChildPagerAdapter, which no file holds, and
               nothing in the tree builds it; cases 10-28 are kotlin-reflect internals that R8 merged into this group.
            9 -> {
                val fragment: Fragment = captured as HomeFragment2
                val childFragmentManager = fragment.k0()
                val viewLifecycleOwner = fragment.r0()
                viewLifecycleOwner.b()
                return ChildPagerAdapter(childFragmentManager, viewLifecycleOwner.e)
            }
            10 -> {
                return ArrayIterators.iterate(captured as Array<*>)
            }
            11 -> {
                return (captured as Iterable<*>).iterator()
            }
            12 -> {
                return ReflectionSupport.wrap((captured as ReflectedClass).descriptor())
            }
            13 -> {
                return MemberDetails(captured as ReflectedMember)
            }
            14 -> {
                return PropertyDetails(captured as ReflectedProperty)
            }
            15 -> return collectList()
            16 -> {
                return ((captured as ModuleNode).capability(CapabilityKeys.STATE) as ModuleState).scope
            }
            17 -> {
                val holder = captured as BuiltinsHolder
                val initializer = holder.initializer
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val settings = initializer.invoke() as BuiltinsSettings
                holder.initializer = null
                return settings
            }
            18 -> {
                val holder = captured as ScopeHolder
                return holder.factory.invoke(holder.argument) as Scope
            }
            19 -> {
                val settings = captured as NullabilitySettings
                val builder = ListBuilder()
                builder.add(settings.global.description)
                val migration = settings.migration
                if (migration != null) {
                    builder.add("under-migration:" + migration.description)
                }
                for ((key, value) in settings.userDefined.entries) {
                    builder.add("@" + key + ":" + (value as ReportLevel).description)
                }
                return ListHelpers.build(builder).toTypedArray()
            }
            20 -> {
                val scope = captured as JvmPackageScope
                val classFiles = (StorageHelpers.getValue(
                    scope.packageFragment.binaryClasses,
                    JavaPackageFragment.PROPERTIES[0],
                ) as Map<*, *>).values
                val list = ArrayList<DeserializedScope>()
                for (classFile in classFiles) {
                    val created = (scope.context.components as Components).finder
                        .createScope(scope.packageFragment, classFile as ClassFile)
                    if (created != null) {
                        list.add(created)
                    }
                }
                return ScopeLists.compact(list).toTypedArray()
            }
            21 -> {
                val renderer = captured as DescriptorRenderer
                val changeOptions = RendererDefaults.NO_CHANGES
                val options = renderer.options
                val copy = RendererOptions()
                // Copy every delegated option into the fresh options object.
                for (field in RendererOptions::class.java.declaredFields) {
                    if ((field.modifiers and Modifier.STATIC) == 0) { // Skip static fields
                        field.isAccessible = true
                        val delegate = field.get(options) as? ReadWriteDelegate
                        if (delegate != null) {
                            val name = field.name
                            kotlin.text.u_2.n(name, "", false)
                            val kClass = kotlin.jvm.internal.d0_2.a.b(RendererOptions::class.java)
                            val getterName = "get" + field.name.replaceFirstChar { it.uppercaseChar() }
                            val value = delegate.getValue(options, kotlin.jvm.internal.v_2(kClass, name, getterName))
                            field.set(copy, OptionDelegate(value, copy))
                        }
                    }
                }
                changeOptions.invoke(copy)
                copy.locked = true
                return DescriptorRenderer(copy)
            }
            22 -> return collectItems()
            23 -> {
                return (captured as TypeWrapper).unwrap().memberScope()
            }
            24 -> return collectItems()
            25 -> {
                val members = captured as DeserializedMembers
                val optional = members.optionalNames() ?: return null
                return SetHelpers.plus(
                    SetHelpers.plus(members.knownNames(), members.index.table.keys),
                    optional,
                )
            }
            26 -> return collectList()
            27 -> {
                return Supertypes((captured as SupertypeSource).computeSupertypes())
            }
            28 -> {
                return ErrorTypes.createErrorType(
                    ErrorKind.CANNOT_COMPUTE_ERASED_BOUND,
                    (captured as ErasureTarget).toString(),
                )
            }
            */
            else -> {
                return captured
            }
        }
    }

    /* Left out: kotlin-reflect internals (type parameter bounds, annotations) of cases 15 and 26.
    fun collectList(): List<*> {
        when (kind) {
            15 -> {
                val upperBounds = (captured as ReflectedTypeParameter).descriptor.upperBounds
                val list = ArrayList<ReflectedType>(IterableHelpers.sizeOrDefault(upperBounds, 10))
                for (bound in upperBounds) {
                    list.add(ReflectedType(bound as TypeRef, null))
                }
                return list
            }
            else -> {
                val parameter = captured as DeserializedTypeParameter
                val context = parameter.context
                return ListConversions.toList(
                    context.components.annotationLoader.loadAnnotations(parameter.proto, context.nameResolver)
                )
            }
        }
    }
    */
}
