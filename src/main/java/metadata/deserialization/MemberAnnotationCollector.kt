/*
 * Gathers the annotations on one member signature. When the member's visit ends, it copies them
 * into the context's shared map.
 */
package metadata.deserialization

import binary.BinarySourceElement
import names.ClassId

abstract class MemberAnnotationCollector(
    private val owner: AnnotationContext,
    protected val signature: MemberSignature
) : MemberVisitor {

    private val annotations = ArrayList<Any>()

    override fun visitEnd() {
        // An empty list is never stored, so a member with no annotations has no map entry.
        if (annotations.isNotEmpty()) {
            owner.memberAnnotations[signature] = annotations
        }
    }

    override fun visitClassAnnotation(
        classId: ClassId,
        source: BinarySourceElement
    ): ClassAnnotationVisitor {
        return owner.storage.loadAnnotation(classId, source, annotations)
    }
}
