/*
 * Wraps a signature string so that equal strings make equal map keys.
 */
package metadata.deserialization

data class MemberSignature(val signature: String)
