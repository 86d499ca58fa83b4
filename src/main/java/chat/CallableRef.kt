package chat

/**
 * The base of the chat view model's method references (ErrorHandlerRef, ChannelActionRef): it keeps
 * the bound [receiver] and the referenced method's name and signature, and leaves the function type
 * to the subclass (Kotlin's FunctionReferenceImpl fixes it to return Any?, which a Unit callback can't).
 */
open class CallableRef(
    val arity: Int,
    @JvmField val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
)
