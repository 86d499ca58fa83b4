/*
 * Supplies one shared do-nothing Function0 for callers needing an empty callback.
 */
package app.debug.tracing

class ReturnUnitLambda private constructor() : Function0<Unit> {
	override fun invoke() {
		// No-op
	}

	companion object {
		val instance = ReturnUnitLambda()
	}
}
