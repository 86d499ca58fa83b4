/*
 * Gives out one annotation visitor per member, keyed by name and descriptor, all sharing this
 * context's storage and signature-to-annotations map.
 */
package metadata.deserialization

import names.Name
import signature.SignatureFactory

class AnnotationContext(
    val storage: ClassStorage,
    val memberAnnotations: HashMap<MemberSignature, MutableList<Any>>,
    constants: HashMap<MemberSignature, Any>
) {
    fun visitMember(name: Name, desc: String): MemberAnnotationVisitor {
        return MemberAnnotationVisitor(this, SignatureFactory.methodSignature(name.asString(), desc))
    }
}
