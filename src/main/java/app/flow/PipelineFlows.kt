package app.flow

// R8's flow operator classes under the names the camera's thumbnail pipeline uses.

/** The upstream with a step run before its first value (onStart). */
typealias ActionFlow<T> = flows.PrefixedFlow<T>

/** The upstream with its failures handed to a step (catch). */
typealias ChainedFlow<T> = flows.HandledFlow<T>
