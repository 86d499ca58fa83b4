package metadata.deserialization

// Looks up the value stored in the default values map for a member signature.
val constantValueFinder: ConstantsStorage.(MemberSignature) -> Any? = { defaultValues[it] }
