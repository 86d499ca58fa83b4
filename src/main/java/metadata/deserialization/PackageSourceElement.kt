/*
 * Makes a package fragment a source element with no containing file, whose text lists the
 * fragment's binary class keys.
 */
package metadata.deserialization

import packages.PackageFragment
import source.SourceElement
import source.SourceFile

class PackageSourceElement(private val packageFragment: PackageFragment) : SourceElement {
    override fun toString() = "$packageFragment: ${packageFragment.binaryClasses.keys}"
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE
}
