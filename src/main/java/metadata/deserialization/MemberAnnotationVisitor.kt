/*
 * Adds parameter annotations to member collection. Each parameter's list is keyed by a signature
 * built from the member signature and the parameter index.
 */
package metadata.deserialization

import binary.BinarySourceElement
import names.ClassId
import signature.SignatureFactory

class MemberAnnotationVisitor(
  private val owner: AnnotationContext,
  signature: MemberSignature
) : MemberAnnotationCollector(owner, signature) {

  fun visitAnnotation(
    index: Int,
    classId: ClassId,
    source: BinarySourceElement
  ): AnnotationVisitor {
    val parameterSignature = SignatureFactory.parameterSignature(signature, index)
    // getOrPut puts the list in the map before loading, and repeated visits of the same index add
    // to that one list.
    val list = owner.memberAnnotations.getOrPut(parameterSignature) { ArrayList() }

    return owner.storage.loadAnnotation(
      classId,
      source,
      list
    )
  }
}
