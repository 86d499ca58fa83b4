/*
 * Presents a binary class as a BinarySource that has no containing file and describes itself by
 * the class's fully qualified name.
 */
package metadata.deserialization

import binary.ClassFile
import classes.ClassIdUtils
import container.AbiStability
import container.BinarySource
import source.SourceFile

class BinaryClassSource(
    val binaryClass: BinaryClass,
    abiStability: AbiStability
) : BinarySource {

    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE

    /**
     * Needs binaryClass to be a ClassFile, because the cast reaches its klass.
     */
    override fun describe(): String =
        "Class '${ClassIdUtils.fromBinary((binaryClass as ClassFile).klass).asFqName().asString()}'"

    override fun toString() = "${this::class.java.simpleName}: $binaryClass"
}
