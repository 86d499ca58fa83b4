/*
 * Exposes easing functions implemented in a native library. Each public function packs the
 * animator parameters into a ByteBuffer and passes them, with the time and the start and finish
 * values, to a matching private external function, then returns that function's float result.
 */
package com.fenriro.sdk.effects.ve.visual

import com.fenriro.sdk.core.effects.BNBValuesAnimatorParameters

import java.nio.ByteBuffer

object NativeInterpolator {

	private const val LIBS = "native-ve-effects-sdk"

	/**
	 * Runs on first access of the object, so the library is loaded before any external call; a
	 * missing library makes that first access fail.
	 */
	init {
		System.loadLibrary(LIBS)
	}

	fun animatedFloatQuadEaseInOut(params: BNBValuesAnimatorParameters,
								   time: Float, start: Float,
								   finish: Float): Float {
		return animatedFloatQuadEaseInOut(params.getPacked(), time, start, finish)
	}

	/**
	 * The native side receives only the packed buffer, so it depends on the layout that getPacked
	 * produces.
	 */
	private external fun animatedFloatQuadEaseInOut(params: ByteBuffer, time: Float,
													start: Float, finish: Float): Float

	fun animatedFloatLinearEaseInOut(params: BNBValuesAnimatorParameters,
									 time: Float, start: Float,
									 finish: Float): Float {
		return animatedFloatLinearEaseInOut(params.getPacked(), time, start, finish)
	}

	private external fun animatedFloatLinearEaseInOut(params: ByteBuffer,
													  time: Float, start: Float,
													  finish: Float): Float

	fun animatedFloatExpoEaseIn(params: BNBValuesAnimatorParameters,
								time: Float, start: Float,
								finish: Float): Float {
		return animatedFloatExpoEaseIn(params.getPacked(), time, start, finish)
	}

	private external fun animatedFloatExpoEaseIn(params: ByteBuffer, time: Float,
												 start: Float, finish: Float): Float

	fun animatedFloatExpoEaseInOut(params: BNBValuesAnimatorParameters,
								   time: Float, start: Float,
								   finish: Float): Float {
		return animatedFloatExpoEaseInOut(params.getPacked(), time, start, finish)
	}

	private external fun animatedFloatExpoEaseInOut(params: ByteBuffer, time: Float,
													start: Float, finish: Float): Float

	fun animatedFloatSineEaseOut(params: BNBValuesAnimatorParameters,
								 time: Float, start: Float,
								 finish: Float): Float {
		return animatedFloatSineEaseOut(params.getPacked(), time, start, finish)
	}

	private external fun animatedFloatSineEaseOut(params: ByteBuffer, time: Float,
												  start: Float, finish: Float): Float

	fun animatedFloatSineEaseIn(params: BNBValuesAnimatorParameters, time: Float,
								start: Float, finish: Float): Float {
		return animatedFloatSineEaseIn(params.getPacked(), time, start, finish)
	}

	/**
	 * Each external name must match a native symbol bound to this object; renaming one without
	 * changing the library breaks linking when it is called.
	 */
	private external fun animatedFloatSineEaseIn(params: ByteBuffer, time: Float,
												 start: Float, finish: Float): Float

}
