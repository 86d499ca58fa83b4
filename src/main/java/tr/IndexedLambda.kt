package tr

/* Left out: an import used only by the cases left out below.
import app.helpers.q5_2
*/
import android.app.PendingIntent
import android.content.Intent
import android.content.res.TypedArray
import android.text.method.LinkMovementMethod
import android.widget.TextView
/* Left out: imports used only by the cases left out below.
import bz.v1_2
*/
import notification2.NotificationHelper
/* Left out: imports used only by the cases left out below.
import grpc.n5_2
import grpc.s1_2
*/
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.customview.CustomShapeableImageView
import io.ixteto.util.widget.CustomPhotoView
import java.util.Arrays
import app.binding.ActivityEdUploadBinding
import io.ixteto.ui.ve.upload.main.ivPreview

/** A group of parameterless lambdas; [id] selects which one runs on [target]. */
class IndexedLambda(
    @JvmField val target: Any?,
    @JvmField val id: Int
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    /* Left out: kotlin-reflect/stdlib internals (no served artifact exposes them; nothing in the app calls these cases).
    fun invokeSet(): Set<*> {
        val id = this.id
        val target = this.target
        when (id) {
            17 -> {
                val type: xx.b0_2 = target as xx.o_2
                return lw.u0_2.i(type.a(), type.f())
            }
            else -> {
                // Reached for id 21. The HashSet drops names that appear both among supertype
                // members and in the function or property lists.
                val holder = target as j.h_2
                val set = HashSet<Any?>()
                val iterator = ((holder.d as zy.k_2).K0.j() as Collection<*>).iterator()
                while (iterator.hasNext()) {
                    for (member in ot.d_2.M((iterator.next() as bz.b0_2).N(), null, 3) as Collection<lx.m_2>) {
                        // Only ox.t0_2 and lx.s0_2 members contribute their names.
                        if (member !is ox.t0_2 && member !is lx.s0_2) {
                            continue
                        }
                        set.add(member.name)
                    }
                }
                val functions = (holder.d as zy.k_2).e.N0
                val functionOwner = holder.d as zy.k_2
                for (function in functions as Iterable<fy.a0_2>) {
                    set.add(t4.k_2.i0(functionOwner.Y.b, function.f))
                }
                val properties = (holder.d as zy.k_2).e.O0
                val propertyOwner = holder.d as zy.k_2
                for (property in properties as Iterable<fy.j0_2>) {
                    set.add(t4.k_2.i0(propertyOwner.Y.b, property.f))
                }
                return lw.u0_2.i(set, set)
            }
        }
    }
    */

    /**
     * The id picks the body. Ids 3 and 4 return strings. Ids 14, 19, 20 and 23 return lists. Ids
     * 15 and 16 return maps. Ids 17 and 21 return sets. Any id above 23 treats the target as an
     * activity.
     */
    override fun invoke(): Any? {
        val unit = Unit
        val id = this.id
        var i = 0
        val target = this.target
        // Ids sharing a helper reach different branches in it: 0 and 5, 3 and 4, 15 and 16, 17 and
        // 21, and 14, 19, 20 and 23.
        return when (id) {
            0 -> {
                invokeUnit()
                unit
            }
            /* Left out: kotlin-reflect/stdlib internals (no served artifact exposes them; nothing in the app calls these cases).
            1 -> ot.d_2.P(target as vr.j_2).b(null, kotlin.jvm.internal.d0_2.a.b(fe.n1_2::class.java), null) as fe.n1_2
            2 -> {
                val result = ms.c_2()
                val source = target as ls.k_2
                result.f = ls.a_2(source)
                result
            }
            3 -> invokeString()
            4 -> invokeString()
            */
            5 -> {
                invokeUnit()
                unit
            }
            6 -> {
                val helper = target as NotificationHelper
                // The request code is always 1 and the intent always targets MainActivity, so
                // repeated calls match the same PendingIntent.
                PendingIntent.getActivity(
                    helper.context, 1, Intent(helper.context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    201326592
                )
            }
            7 -> (target as TypedArray).getDrawable(0)
            // The result is 12% of the view height, e.g. 1000 px gives 120f.
            8 -> (target as CustomPhotoView).height * 0.12f
            /* Left out: kotlin-reflect/stdlib internals (no served artifact exposes them; nothing in the app calls these cases).
            9 -> fx.l0_2(target as fx.m0_2)
            10 -> fx.p0_2(target as fx.q0_2)
            11 -> s1_2.g((target as fx.v0_2).b)
            */
            12 -> {
                // Annotation-style hash: sum of (value hash) xor (127 * key hash)
                for (entry in (target as Map<*, *>).entries) {
                    val key = entry.key as String
                    val value = entry.value
                    i += (when (value) {
                        is BooleanArray -> Arrays.hashCode(value)
                        is CharArray -> Arrays.hashCode(value)
                        is ByteArray -> Arrays.hashCode(value)
                        is ShortArray -> Arrays.hashCode(value)
                        is IntArray -> Arrays.hashCode(value)
                        is FloatArray -> Arrays.hashCode(value)
                        is LongArray -> Arrays.hashCode(value)
                        is DoubleArray -> Arrays.hashCode(value)
                        is Array<*> -> Arrays.hashCode(value)
                        else -> value!!.hashCode()
                    }) xor (key.hashCode() * 127)
                }
                i
            }
            /* Left out: kotlin-reflect/stdlib internals (no served artifact exposes them; nothing in the app calls these cases).
            13 -> {
                val holder = target as mx.k_2
                holder.a.i(holder.b).l()
            }
            14 -> invokeList()
            15 -> invokeMap()
            16 -> invokeMap()
            17 -> invokeSet()
            18 -> {
                // Only id 18 reads the bz.i1_2 type. Id 22 shares this body and takes the else
                // branch.
                val type: bz.b0_2 = when (id) {
                    18 -> (target as bz.i1_2).type
                    else -> n5_2.F1((target as bz.o0_2).a)
                }
                type
            }
            19 -> invokeList()
            20 -> invokeList()
            21 -> invokeSet()
            22 -> {
                val type: bz.b0_2 = when (id) {
                    18 -> (target as bz.i1_2).type
                    else -> n5_2.F1((target as bz.o0_2).a)
                }
                type
            }
            23 -> invokeList()
            */
            /* Left out: Koin's activity-scope lookup (the library's own; nothing in the app calls this case).
            else -> {
                val activity = target as androidx.activity.m_2
                // The activity must implement p00.a_2; otherwise this fails fast with the message
                // below.
                if (activity !is p00.a_2) {
                    throw IllegalStateException("Activity should implement AndroidScopeComponent")
                }
                val scope = t4.k_2.h0(activity).d(t4.k_2.l0(activity))
                // If no existing scope is found, one is obtained from v4.d_2.q instead.
                scope ?: v4.d_2.q(activity, activity)
            }
            */
            else -> throw IllegalArgumentException("No lambda for case $id")
        }
    }

    fun invokeUnit() {
        val id = this.id
        val target = this.target
        when (id) {
            0 -> {
                val view: CustomShapeableImageView = (target as ActivityEdUploadBinding).ivPreview
                com.bumptech.glide.ViewHelpers.invisible(view)
            }
            else -> {
                val view = target as TextView
                view.isClickable = true
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /* Left out: kotlin-reflect/stdlib internals (no served artifact exposes them; nothing in the app calls these cases).
    fun invokeMap(): Map<*, *> {
        val empty = lw.d0_2.a
        val id = this.id
        var map: Map<*, *>? = null
        val target = this.target
        when (id) {
            15 -> {
                val declaration = (target as ux.k_2).d
                val enumValue: ay.k_2? = if (declaration is ay.k_2) declaration else null
                // A missing enum declaration or an unknown name gives null, and the method then
                // returns the empty map instead of a single entry.
                val retention: mx.n_2? = if (enumValue != null) {
                    ux.e_2.b.get(ky.f_2.e((enumValue as rx.v_2).b.name).b()) as mx.n_2?
                } else {
                    null
                }
                val argument: py.j_2? = if (retention != null) {
                    val classId = ky.b_2.k(ix.o_2.v)
                    val entryName = ky.f_2.e(retention.name)
                    py.j_2(classId, entryName)
                } else {
                    null
                }
                if (argument != null) {
                    val name = ux.c_2.c
                    map = lw.k0_2.c(kotlin.Pair(name, argument))
                }
                return map ?: empty
            }
            else -> {
                val declaration = (target as ux.l_2).d
                // Only ay.e_2 and ay.k_2 declarations produce an argument. Anything else yields
                // the empty map.
                val argument: py.b_2? = if (declaration is ay.e_2) {
                    ux.e_2.a((declaration as rx.h_2).a())
                } else if (declaration is ay.k_2) {
                    ux.e_2.a(lw.r_2.b(declaration))
                } else {
                    null
                }
                if (argument != null) {
                    val name = ux.c_2.b
                    map = lw.k0_2.c(kotlin.Pair(name, argument))
                }
                return map ?: empty
            }
        }
    }
    */

    /* Left out: kotlin-reflect/stdlib internals (no served artifact exposes them; nothing in the app calls these cases).
    fun invokeString(): String {
        val id = this.id
        val target = this.target
        when (id) {
            3 -> return (target as vs.b_2).b
            // Id 4 never returns normally. It always ends in NullPointerException after q5_2.s.
            4 -> {
                q5_2.s(target)
                throw NullPointerException()
            }
            else -> return "This collections cannot be empty! input types: " +
                lw.a0_2.O(target as Set<*>, null, null, null, null, 63)
        }
    }
    */

    /* Left out: kotlin-reflect/stdlib internals (no served artifact exposes them; nothing in the app calls these cases).
    fun invokeList(): List<*>? {
        val id = this.id
        val list: List<*>? = null
        val target = this.target
        when (id) {
            14 -> return (target as ox.z0_2).w0()
            19 -> {
                val supertypes = arrayOfNulls<bz.j0_2>(1)
                val owner = target as py.n_2
                val comparable = owner.b.h().j("Comparable").l()
                val variance = v1_2.IN_VARIANCE
                val parameter = owner.d
                // Comparable is added with IN variance on owner.d, so it reads as Comparable<in
                // T>.
                supertypes[0] = g5.b_2.e0(comparable, lw.r_2.b(bz.k1_2(parameter, variance)), null, 2)
                val result = lw.s_2.h(supertypes)
                val module = owner.b
                val integerTypes = arrayOfNulls<bz.j0_2>(4)
                integerTypes[0] = module.h().s(ix.m_2.INT)
                integerTypes[1] = module.h().s(ix.m_2.LONG)
                integerTypes[2] = module.h().s(ix.m_2.BYTE)
                integerTypes[3] = module.h().s(ix.m_2.SHORT)
                val iterable = lw.s_2.f(integerTypes) as Iterable<*>
                // Adds Number as a supertype when any integer type is among the possible types
                if (iterable !is Collection<*> || !iterable.isEmpty()) {
                    val iterator = iterable.iterator()
                    var type: bz.b0_2
                    // The loop stops at the first integer type found in owner.c, so Number is
                    // added at most once.
                    do {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        type = iterator.next() as bz.b0_2
                    } while (!owner.c.contains(type))
                    val number = module.h().j("Number").l()
                    result.add(number)
                    return result
                }
                return result
            }
            20 -> {
                val scope = target as uy.h_2
                val functions = scope.h()
                val declared = functions as Collection<*>
                val result = ArrayList<Any?>(3)
                val supertypes = scope.b.d().j()
                val inherited = ArrayList<Any?>()
                for (supertype in supertypes as Iterable<bz.b0_2>) {
                    lw.x_2.o(ot.d_2.M(supertype.N(), null, 3) as Iterable<*>, inherited)
                }
                val callables = ArrayList<Any?>()
                for (member in inherited) {
                    if (member is lx.d_2) {
                        callables.add(member)
                    }
                }
                // LinkedHashMap keeps the supertype order, so overrides are resolved in a stable
                // order.
                val byName = LinkedHashMap<Any?, Any?>()
                for (member in callables) {
                    val name = (member as lx.d_2).name
                    var group = byName[name]
                    if (group == null) {
                        group = ArrayList<Any?>()
                        byName[name] = group
                    }
                    (group as MutableList<Any?>).add(member)
                }
                for (entry in byName.entries) {
                    val name = entry.key as ky.f_2
                    val group = entry.value as List<*>
                    val byKind = LinkedHashMap<Any?, Any?>()
                    for (member in group) {
                        val isFunction: Boolean = (member as lx.d_2) is lx.x_2
                        var kindGroup = byKind[isFunction]
                        if (kindGroup == null) {
                            kindGroup = ArrayList<Any?>()
                            byKind[isFunction] = kindGroup
                        }
                        (kindGroup as MutableList<Any?>).add(member)
                    }
                    for (kindEntry in byKind.entries) {
                        val booleanValue = kindEntry.key as Boolean
                        val members = kindEntry.value as List<*>
                        val overridingUtil = ny.o_2.d
                        val fromSupertypes = members as Collection<*>
                        val fromCurrent: Any?
                        if (booleanValue) {
                            val matching = ArrayList<Any?>()
                            fromCurrent = matching
                            for (function in functions as Iterable<*>) {
                                if ((function as lx.x_2 as ox.n_2).name == name) {
                                    matching.add(function)
                                }
                            }
                        } else {
                            fromCurrent = lw.c0_2.a
                        }
                        overridingUtil.k(name, fromSupertypes, fromCurrent as Collection<*>, scope.b, ox.s_2(result, scope))
                    }
                }
                return lw.a0_2.Z(iz.m_2.e(result) as Iterable<*>, declared)
            }
            else -> {
                val provider = (target as cz.m_2).b
                // A null provider yields a null list rather than an empty one.
                return if (provider != null) provider.invoke() as List<*> else list
            }
        }
    }
    */
}
