package metadata.deserialization

// Looks up the value stored in the constants map for a member signature.
val memberValueFinder: ConstantsStorage.(MemberSignature) -> Any? = { constants[it] }
