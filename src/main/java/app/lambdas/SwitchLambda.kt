package app.lambdas

/* Left out: imports of the library cases below.
import android.app.Application
import android.content.Context
*/
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
/* Left out: imports of the library cases below.
import androidx.fragment.app.v0_2
*/
import androidx.viewpager2.widget.ViewPager2
/* Left out: imports of the library cases below.
import annotations.JavaAnnotationDescriptor
import attributes.TypeAttr
import builders.FunctionBuilder
import builders.TypeKinds
import calls.Cancellable
import checks.MethodChecks
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
*/
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
/* Left out: imports of the library cases below.
import context.LazyJavaResolverContext
*/
import app.binding.BaseMainPagerBinding
import app.binding.VideoFeedBindingBase
/* Left out: imports of the library cases below.
import definition.BeanDefinition
import definition.BeanKind
import definition.DefinitionBinding
import descriptors.FilterHolder
import descriptors.LazyClassOwner
import descriptors.LazyJavaClassMemberScope
import descriptors.LazyJavaTypeParameterDescriptor
import deserialization.ClassHolder
import deserialization.ClassKey
import deserialization.ClassResolver
import deserialization.PackageProvider
import erasure.TypeParameterUtils
import factories.ContextFactory
*/
import app.home.HomeNavFragment
import app.feed7.lottieLike
/* Left out: imports of the library cases below.
import instance.SingleFactory
*/
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.activities.main.viewPager
import io.ixteto.util.customview.textview.ExpandableDescriptionView
/* Left out: imports of the library cases below.
import java.lang.reflect.Method
import jvm.PackageFragments
import keys.KeyMapping
*/
import kotlin.jvm.internal.Lambda
/* Left out: imports of the library cases below.
import loader.AnnotationDescriptorRef
import loader.JavaBuiltinsHolder
import loader.KotlinClassRef
import loader.MemberAnnotations
import loader.MemberVisitor
import loader.ReflectLoader
import loader.SignatureRef
import lookup.NoLookupLocation
import mapping.JavaAnnotationMapper
import metadata.TypeTableHolder
import model.FunctionDescriptor
import model.SourceElement
import model.TypeParameterDescriptor
import module.ModuleBuilder
import names.ClassId
import names.FqName
import names.Name
import names.SpecialNames
*/
/* Left out with case 4 below:
import navigation.openPage
*/
/* Left out: imports of the library cases below.
import params.ParameterIndexHolder
*/
/* Left out with case 4 below:
import points.PointsFragment
*/
/* Left out: imports of the library cases below.
import proto.SubstitutionHelper
import providers.PackageFragmentProviders
import reflection.MethodRef
import reflection.ReflectClassWrapper
import reflection.TypeMapper
import reflection.TypeParameterRef
import registry.Qualifiers
import resolver.AnnotationHolder
import resolver.TypeParameterResolver
import runtime.AnnotationAdapter
import runtime.ReflectKotlinClass
import scope.ScopeHolder
import scopes.MemberScope
import serialized.ClassScope
import serialized.LazyClassDescriptor
import signatures.SignatureBuilder
import types.AtomicCounter
import types.StarProjections
import types.TypeConstructorSubstitution
import types.TypeMapperHolder
import types.TypeParamLookup
import types.TypeSubstitutor
import visitors.AnnotationVisitors
*/

// One-argument lambda whose body is selected by caseIndex.
class SwitchLambda(val target: Any?, val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /* Left out: the error callbacks (cases 0 and 22 and any unlisted case) are library internals that R8 merged into this group (a download job's error LiveData and pending paths, a Koin scope's dispose, a cancellable call); no served library exposes them.
    fun onError(p1: Throwable?) {
        // Case 0 posts the error if there is one and then always drops the job's path from
        // pendingJobs. Case 22 disposes its target. Any other index treats the target as
        // Cancellable.
        when (caseIndex) {
            0 -> {
                if (p1 != null) (target as LoadBannerJob).errors.postValue(OtherProfileShimmerItem(p1))
                val job = target as LoadBannerJob
                // Removing the path under the shared lock means a later request for the same file
                // is no longer seen as pending, even after a failure.
                synchronized(LoadBannerJob.lock) { LoadBannerJob.pendingJobs.remove(job.file().absolutePath) }
            }
            22 -> {
                (target as ScopeHolder).dispose()
            }
            else -> (target as Cancellable).cancel()
        }
    }
    */

    fun onToggle(p1: Boolean?) {
        when (caseIndex) {
            1 -> {
                // A null argument throws here, before any other step runs.
                if (p1!!) FirebaseInAppMessaging.getInstance().triggerEvent("app_open")

                val activity = (target as MainActivity)

                activity.mainViewModel.refresh()
                val viewPager: ViewPager2 = (activity.binding as BaseMainPagerBinding).viewPager
                // The adapter is attached only once. Later toggles refresh the view model but
                // leave the existing adapter in place.
                if (viewPager.adapter == null) {
                    viewPager.adapter = activity.feedAdapter.value
                    MainActivity.clearBackgroundFlag = true
                }
            }
            else -> {
                // A null argument throws here.
                val visible = p1!!
                val fragment = target as HomeNavFragment
                if (visible) {
                    // The loading layout is touched only while tempBinding is set, so calls that
                    // arrive before it is set change nothing.
                    if (fragment.tempBinding != null) {
                        fragment.stubBinding().layoutLoading.visibility = View.VISIBLE
                    }
                } else {
                    if (fragment.tempBinding != null) {
                        fragment.stubBinding().layoutLoading.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * The result depends only on caseIndex. Each case casts target and p1 to the types it expects,
     * so a mismatched pair throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        /* Left out: the kotlin-reflect internals (cases 6-20) that R8 merged into this group; kotlin-reflect keeps them internal, and nothing in the app runs them.
        15 -> {
            val klass = (p1 as KotlinClassRef)
            val target: ReflectLoader = (this.target as ReflectLoader)
            val memberAnnotations: MutableMap<SignatureRef, MutableList<AnnotationDescriptorRef>> =
                HashMap<SignatureRef, MutableList<AnnotationDescriptorRef>>()
            val parameterAnnotations: MutableMap<SignatureRef, MutableList<List<AnnotationDescriptorRef>>> =
                HashMap<SignatureRef, MutableList<List<AnnotationDescriptorRef>>>()
            val propertyAnnotations: MutableMap<SignatureRef, MutableList<AnnotationDescriptorRef>> =
                HashMap<SignatureRef, MutableList<AnnotationDescriptorRef>>()
            val memberVisitor = MemberVisitor(target, memberAnnotations, parameterAnnotations)
            val clazz = (klass as ReflectKotlinClass).clazz
            val publicMethods = clazz.declaredMethods
            for (publicMethod in publicMethods) {

                val name = Name.identifier(publicMethod.name)
                val sb = StringBuilder()
                // The signature takes the JVM descriptor form "(params)ret". For example, a method
                // taking an int and returning a String gives "(I)Ljava/lang/String;".
                sb.append("(")
                val paramClasses = publicMethod.parameterTypes
                for (paramClass in paramClasses) {
                    sb.append(TypeMapper.descriptor(paramClass))
                }
                sb.append(")")
                sb.append(TypeMapper.descriptor(publicMethod.returnType))

                val signature = sb.toString()
                val mv = memberVisitor.visitMethod(name, signature)
                val annotations = publicMethod.declaredAnnotations
                for (annotation in annotations) {
                    val annotationClass = (annotation as Annotation).annotationClass.java
                    val classId = TypeMapper.classId(annotationClass)
                    val av = mv.visitAnnotation(classId, AnnotationAdapter(annotation))
                    if (av != null) {
                        AnnotationVisitors.visitEnd(av, annotation, annotationClass)
                    }
                }

                val parameters =
                    publicMethod.parameterAnnotations as Array<Array<Annotation>>
                val paramCount = parameters.size
                for (i in 0 until paramCount) {
                    val annotatioons = parameters[i]
                    for (annotation in annotatioons) {
                        val annotationClass = annotation.annotationClass.java
                        val classId = TypeMapper.classId(annotationClass)
                        val pmv = mv.visitParameterAnnotation(i, classId, AnnotationAdapter(annotation))
                        if (pmv != null) {
                            AnnotationVisitors.visitEnd(pmv, annotation, annotationClass)
                        }
                    }
                }
                // Each method visitor is closed after its method and parameter annotations, so
                // nothing from one method carries into the next.
                mv.visitEnd()
            }


            val constructors = clazz.declaredConstructors
            for (constructor in constructors) {

                // Every constructor is visited under the special init name, so overloads are told
                // apart only by their descriptor.
                val name = SpecialNames.INIT
                val sb = StringBuilder()
                sb.append("(")
                val paramClasses = constructor.parameterTypes
                for (paramClass in paramClasses) {
                    sb.append(TypeMapper.descriptor(paramClass))
                }
                // Constructor descriptors always end in V, because constructors return void at the
                // bytecode level.
                sb.append(")V")

                val signature = sb.toString()
                val mv = memberVisitor.visitMethod(name, signature)
                val annotations = constructor.declaredAnnotations
                for (annotation in annotations) {
                    val annotationClass = (annotation as Annotation).annotationClass.java
                    val classId = TypeMapper.classId(annotationClass)
                    val av = mv.visitAnnotation(classId, AnnotationAdapter(annotation))
                    if (av != null) {
                        AnnotationVisitors.visitEnd(av, annotation, annotationClass)
                    }
                }

                val parameters =
                    constructor.parameterAnnotations as Array<Array<Annotation>>
                val paramCount = parameters.size
                if (paramCount != 0) {
                    // The annotation arrays may cover only the trailing parameters
                    val shift = constructor.parameterTypes.size - paramCount
                    // Worked example: a constructor with 3 parameter types but only 2 annotation
                    // arrays gives shift 1, so array 0 is reported for parameter 1 and array 1 for
                    // parameter 2.
                    for (i in 0 until paramCount) {
                        val annotatioons = parameters[i]
                        for (annotation in annotatioons) {
                            val annotationClass = annotation.annotationClass.java
                            val classId = TypeMapper.classId(annotationClass)
                            val pmv =
                                mv.visitParameterAnnotation(
                                    i + shift,
                                    classId,
                                    AnnotationAdapter(annotation)
                                )
                            if (pmv != null) {
                                AnnotationVisitors.visitEnd(pmv, annotation, annotationClass)
                            }
                        }
                    }
                }
                mv.visitEnd()
            }


            for (field in clazz.declaredFields) {
                val name = Name.identifier(field.name)
                val desc = TypeMapper.descriptor(field.type)
                val signature = SignatureBuilder.create(name.asString(), desc)
                val anns = mutableListOf<AnnotationDescriptorRef>()
                val fieldAnnotations = field.declaredAnnotations
                for (annotation in fieldAnnotations) {
                    val annotationClass = annotation.annotationClass.java
                    val classId = TypeMapper.classId(annotationClass)
                    val av =
                        memberVisitor.annotationSource.findAnnotation(
                            classId,
                            AnnotationAdapter(annotation),
                            anns
                        )
                    if (av != null) {
                        AnnotationVisitors.visitEnd(av, annotation, annotationClass)
                    }
                }

                // A field with no collected annotations gets no map entry. Lookups for it find
                // nothing rather than an empty list.
                if (anns.isNotEmpty()) {
                    memberVisitor.fieldAnnotations[signature] = anns
                }
            }

            // propertyAnnotations is never filled here and is always returned empty. Field
            // annotations go into the visitor's fieldAnnotations instead.
            MemberAnnotations(
                memberAnnotations,
                parameterAnnotations,
                propertyAnnotations
            )
        }
        16 -> {
            val fqName = p1 as FqName
            val provider = target as PackageProvider
            val fragment = provider.getPackage(fqName)
            if (fragment != null) {
                // A found fragment is initialized with the provider's components before it is
                // returned. A missing package gives null.
                fragment.initialize(provider.components)
                fragment
            } else {
                null
            }
        }
        10 -> {
            val typeParameter = (p1 as TypeParameterRef)
            val typeParameterResolver = (target as TypeParameterResolver)
            // A type parameter that the resolver does not index yields null instead of a
            // descriptor.
            val javaTypeParameter = typeParameterResolver.typeParameters[typeParameter] as Int?
            if (javaTypeParameter != null) {
                // The resulting index is shifted by indexOffset. For example, offset 2 and local
                // index 0 give descriptor index 2.
                val index = javaTypeParameter.toInt()
                val outerCtx = typeParameterResolver.context
                val containingDeclaration = typeParameterResolver.containingDeclaration
                LazyJavaTypeParameterDescriptor(
                    f_2.j(
                        LazyJavaResolverContext(outerCtx.components, typeParameterResolver, outerCtx.lazyQualifiers),
                        containingDeclaration.annotations
                    ),
                    typeParameter,
                    typeParameterResolver.indexOffset + index,
                    containingDeclaration
                )
            } else {
                null
            }
        }
        */
        /* Left out: case 0, the library error callback (see onError).
        0 -> {
            onError(p1 as Throwable?)
            Unit
        }
        */
        1 -> {
            onToggle(p1 as Boolean?)
            Unit
        }
        2 -> {
            onToggle(p1 as Boolean?)
            Unit
        }
        // The target function is called with no arguments, and p1 is ignored.
        21 -> {
            (this.target as Function0<Unit>)()
        }
        5 -> {
            val expanded = p1 as Boolean
            (this.target as ExpandableDescriptionView).stateListener?.invoke(expanded)
            Unit
        }
        /* Left out: the kotlin-reflect internals (cases 6-20) and case 22 (the library error callback, see onError) that R8 merged into this group; nothing in the app runs them.
        17 -> {
            val key = p1 as ClassKey
            val resolver = this.target as ClassResolver
            val classId = key.classId
            val components = resolver.components

            // Class factories are checked first. The first non-null result is returned from
            // invoke, and none of the metadata lookups below run.
            for (factory in components.classFactories) {
                val created = factory.createClass(classId)
                if (created != null) return created
            }

            // Known unresolvable ids give null before any class data is looked up.
            if (ClassResolver.unresolvable.contains(classId)) return null

            // Class data carried on the key takes priority. The finder is only consulted when the
            // key has none, and if neither has data the result is null.
            val classData = key.classData ?: components.classDataFinder.find(classId) ?: return null
            val nameResolver = classData.nameResolver
            val classProto = classData.classProto
            val metadataVersion = classData.metadataVersion
            val sourceElement = classData.sourceElement
            val parentClassId: ClassId? = classId.outerClassId()

            val context =
                if (parentClassId == null) {
                    val packageFqName: FqName = classId.packageFqName
                    val fragment = PackageFragmentProviders.collect(components.packageFragmentProvider, packageFqName)
                        .firstOrNull {
                            // A fragment that is not a ClassHolder is accepted as is. A
                            // ClassHolder is accepted only if its scope declares this short class
                            // name.
                            it !is ClassHolder ||
                                (it.getMemberScope() as ClassScope).getClassifierNames().contains(classId.shortClassName)
                        } ?: return null
                    components.createContext(
                        fragment,
                        nameResolver,
                        TypeTableHolder(classProto.typeTable),
                        SubstitutionHelper.versionTableOf(classProto.versionRequirementTable),
                        metadataVersion,
                        null
                    )
                } else {
                    // Nested classes reuse the outer class's context. The result is null if the
                    // outer class cannot be resolved to a LazyClassDescriptor, or if the outer
                    // class does not list this short name.
                    val outerClass = resolver.get(parentClassId, null) as? LazyClassDescriptor ?: return null
                    if (!outerClass.getMemberScope().getClassifierNames().contains(classId.shortClassName)) {
                        return null
                    }
                    outerClass.context
                }

            LazyClassDescriptor(context, classProto, nameResolver, metadataVersion, sourceElement)
        }
        8 -> {
            val fqName = (p1 as FqName)

            val packageMembers =
                (this.target as PackageFragments).values

            val map = LinkedHashMap<FqName, Any?>()
            for (packageMemberEntry in packageMembers.entries) {
                val packageMemberFqName =
                    packageMemberEntry.key

                // Only entries keyed by fqName itself or by its direct parent are kept. The root
                // name has no parent, so for the root only an exact match counts.
                if (fqName != packageMemberFqName) {
                    val parentFqName =
                        if (fqName.isRoot) null else fqName.parent()

                    if (parentFqName != packageMemberFqName)
                        continue
                }

                map[packageMemberEntry.key] = packageMemberEntry.value
            }

            // The entry whose key is the most specific match for fqName
            map.takeIf { it.isNotEmpty() }
                ?.entries
                ?.minByOrNull {
                    e_2.X0(it.key, fqName).asString().length
                }?.value
        }
        7 -> {
            val method = (p1 as Method)
            (if (!method.isSynthetic) {
                val classReference = (this.target as ReflectClassWrapper)
                !(classReference.clazz.isEnum && classReference.isEnumValuesMethod(
                    method
                ))
            } else {
                false
            })
        }
        6 -> {
            (p1 as MemberScope).getContributedFunctions(this.target as Name, NoLookupLocation.FROM_BUILTINS)
        }
        22 -> {
            onError(p1 as Throwable?)
            Unit
        }
        18 -> {
            val classIdRef = (p1 as ClassId)
            this.target as ClassHolder
            val source = this.target.source
            // If the holder has no source, NO_SOURCE is returned, so the result is never null.
            source ?: SourceElement.NO_SOURCE
        }
        */
        /* Left out: case 4, a click that opens a page through navigation.openPage with the fragment's pageState (origin,
           payload); none of the three is in the tree, nor anything that tells which page it opens.
        4 -> {


            val view = p1 as ConstraintLayout
            val fragment = this.target as PointsFragment

            // The click opens the "home" page using the fragment's current origin and payload. The
            // view argument is not used.
            openPage(
                fragment.pageState().origin(),
                fragment,
                "home",
                fragment.pageState().payload()
            )
            Unit
        }
        */

        /* Left out: the kotlin-reflect internals (cases 6-20) that R8 merged into this group; kotlin-reflect keeps them internal, and nothing in the app runs them.
        20 -> {
            ((this.target as AtomicCounter).counter.getAndIncrement())
        }
        12 -> {
            val target = (this.target as LazyClassOwner)

            LazyJavaClassMemberScope(
                target.context,
                target,
                target.jClass,
                target.additionalSupertypeClass != null,
                target.mainScope
            )
        }
        13 -> {
            (p1 as FunctionBuilder).parameter(
                (this.target as JavaBuiltinsHolder).signature("Spliterator"),
                TypeKinds.DEFAULT_KIND, TypeKinds.DEFAULT_KIND
            )
            Unit
        }
        */
        /* Left out: case 23 is Koin's androidContext definition (the Application under Context), merged here by R8; Koin's own is used.
        23 -> {
            val module = (p1 as ModuleBuilder)
            // The definition is registered as a root-scope singleton keyed by Application.
            val definition = ContextFactory(this.target as Context, 1)
            val scopeQualifier = Qualifiers.ROOT_SCOPE
            val beanDefinition =
                BeanDefinition(scopeQualifier, Application::class, null, definition, BeanKind.Singleton)
            val factory = SingleFactory(beanDefinition, 0)
            module.register(factory)
            // Only modules marked createdAtStart schedule this factory for eager creation.
            if (module.createdAtStart) {
                module.addEager(factory)
            }
            DefinitionBinding(module, factory)
            // Also expose the definition under Context
            beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + Context::class
            // The same factory is also mapped under Context, so a lookup for either type returns
            // the one instance.
            val mapping = KeyMapping.indexKey(Context::class, null, scopeQualifier)
            module.mappings[mapping] = factory
            Unit
        }
        */
        /* Left out: the kotlin-reflect internals (cases 6-20) that R8 merged into this group; kotlin-reflect keeps them internal, and nothing in the app runs them.
        14 -> {
            val function = p1 as FunctionDescriptor
            val index = (this.target as ParameterIndexHolder).index
            // index must lie within the function's value parameters. Otherwise the list access
            // throws.
            function.valueParameters[index].type
        }
        9 -> {
            val annotation = p1 as JavaAnnotationDescriptor
            val holder = this.target as AnnotationHolder
            JavaAnnotationMapper.mapOrResolveJavaAnnotation(
                holder.context,
                annotation,
                holder.settings
            )
        }

        11 -> {
            val method = p1 as MethodRef
            // Members that fail memberFilter are dropped. On interfaces, equals with an Object
            // parameter is also dropped, and so are toString and hashCode when they take no
            // parameters. Every other member passes.
            if ((this.target as FilterHolder).memberFilter.invoke(method) as Boolean) {
                if ((method.member as Method).declaringClass.isInterface) {
                    when (method.name.asString()) {
                        "equals" -> {
                            !MethodChecks.hasObjectParameter(method)
                        }
                        "toString",
                        "hashCode" -> {
                            method.valueParameters.isNotEmpty()
                        }
                        else -> {
                            true
                        }
                    }
                } else {
                    true
                }
            } else {
                false
            }
        }
        */

        /* Left out: the kotlin-reflect internals (cases 6-20) that R8 merged into this group; kotlin-reflect keeps them internal, and nothing in the app runs them.
        19 -> {
            val lookup = p1 as TypeParamLookup
            val mapper = this.target as TypeMapperHolder
            val typeParameterDescriptor = lookup.typeParameter
            val data = lookup.attributes
            val attr = data as TypeAttr
            val visited = attr.visited

            // If this parameter's original is already in visited, the fallback type is returned.
            // This stops endless recursion through self-referencing bounds.
            if (visited != null && visited.contains(typeParameterDescriptor.original)) {
                mapper.fallbackType(data)
            } else {
                val defaultType = typeParameterDescriptor.defaultType
                val collected = LinkedHashSet<TypeParameterDescriptor>()
                TypeParameterUtils.collectTypeParameters(defaultType, defaultType, collected, visited)

                val erasedTypeParameters = collected.associateBy({ it.typeConstructor }) { stubTypeParameter ->
                    if (visited != null && visited.contains(stubTypeParameter)) {
                        StarProjections.make(stubTypeParameter, data)
                    } else {
                        // The current parameter is added to visited before its bound is erased, so
                        // that nested lookups can detect the cycle.
                        val erasedUpperBound = mapper.erasedBound(
                            stubTypeParameter,
                            attr.copy(
                                visited = if (visited != null) visited + typeParameterDescriptor
                                else setOf(typeParameterDescriptor)
                            )
                        )
                        v0_2.F(stubTypeParameter, data, mapper, erasedUpperBound)
                    }
                }

                val stubSubstitutor =
                    TypeConstructorSubstitution.create(
                        SubstitutionHelper.fromMap(TypeSubstitutor.EMPTY, erasedTypeParameters)
                    )

                val boundProjections =
                    mapper.computeBounds(
                        stubSubstitutor,
                        typeParameterDescriptor.upperBounds,
                        data
                    )

                if (boundProjections.isNotEmpty()) {
                    // When bounds are computed without intersecting them, there must be exactly
                    // one. Any other count fails with IllegalArgumentException.
                    require(boundProjections.size == 1) {
                        "Should only be one computed upper bound if no need to intersect all bounds"
                    }
                    boundProjections.single()
                } else {
                    mapper.fallbackType(data)
                }
            }
        }
        */
        3 -> {
            (this.target as VideoFeedBindingBase).lottieLike.visibility = View.INVISIBLE
            Unit
        }

        else -> {
            /* Left out: the library error callbacks (see onError).
            // Every unlisted caseIndex is handled as an error callback, which ends in onError's
            // cancel branch.
            onError(p1 as Throwable?)
            */
            Unit
        }
    }
}
