/*
 * Holds three independent suspend helpers with no shared state. One appends a coloured matched
 * name to a spannable. One recomputes waveform bar heights and fill levels from the playback
 * position. One maps a candidates load error to view model state and launches the follow step.
 */
package app.search.pick

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.text.MatcherGroupFunction
import common.LazyValues
import io.ixteto.core.data.exception.ResponseException
import musicdetail.MusicDetailViewModel
import util.AppUtils
import java.util.regex.Matcher

class PickSuspendAction {

	suspend fun appendSpan(
		builder: SpannableStringBuilder,
		matcher: Matcher,
		color: Int
	) {
		// The name is taken from matcher group 5. A null or empty name leaves the builder
		// untouched.
		val name = LazyValues.evaluate(MatcherGroupFunction(matcher, 5)) as String?
		if (!name.isNullOrEmpty()) {
			val span = ForegroundColorSpan(color)
			val start = builder.length
			builder.append(name)
			// The span covers exactly the appended text. With INCLUSIVE_EXCLUSIVE, text inserted
			// at its start takes the colour and text at its end does not.
			builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		}
	}

	suspend fun updateWaveform(value: Pair<*, *>, page: Int, viewModel: MusicDetailViewModel) {
		// Nothing is written when there are no waveforms, or when playback is stopped and every
		// level in waveformsState is already 0.
		if (viewModel.waveforms.value.isEmpty()) return

		if (!viewModel.isPlaying()) {
			val waveforms = viewModel.waveformsState.value
			if (waveforms.all { it.level == 0f }) return
		}

		val index = (value.first as Number).toInt()
		// Example: page 30 and duration 120 give percent 25. With startOffset 10 and totalWidth
		// 400, currentPercent is 10 + 25 * 400 / 100 = 110.
		val percent = page * 100f / viewModel.duration()
		val currentPercent = viewModel.startOffset() + percent * viewModel.totalWidth() / 100f
		val startInterval = MusicDetailViewModel.barWidth(viewModel)
		val interval = startInterval + viewModel.barSpacing()
		// While stopped, every bar resets to (0, 0). While playing, bars before index - 1 also
		// reset. The rest are placed at value.second plus their offset from index times interval.
		val newWaveforms = viewModel.waveforms.value.mapIndexed { i, d ->
			if (!viewModel.isPlaying()) {
				d.copyWith(0f, 0f)
			} else {
				if (i < index - 1) {
					d.copyWith(0f, 0f)
				} else {
					val startSec = (value.second as Number).toInt() + (i - index) * interval
					val height = when {
						startSec >= viewModel.startOffset() -> 0f
						else -> (viewModel.startOffset() - startSec) * 100f / MusicDetailViewModel.barWidth(viewModel)
					}
					val color = when {
						// Fill is 0 when the bar starts at or after currentPercent and 100 when it
						// ends at or before it; otherwise it is partial. Example: barWidth 8 and
						// startSec 106 with currentPercent 110 give 50.
						startSec >= currentPercent -> 0f
						startSec + MusicDetailViewModel.barWidth(viewModel) <= currentPercent -> 100f
						else -> (currentPercent - startSec) * 100f / MusicDetailViewModel.barWidth(viewModel)
					}
					d.copyWith(height, color)
				}
			}
		}
		viewModel.waveforms.value = newWaveforms
	}

	/**
	 * Applies the same 6001 mapping and follow launch as the failure branch of PickResultEmitter,
	 * but for a thrown error.
	 */
	suspend fun handleError(error: Throwable, viewModel: SearchCandidatesViewModel, page: Int) {
		if (error is ResponseException && error.errorCode == "6001") {
			viewModel.updateState(ResponseErrorState)
		} else {
			viewModel.updateState(LoadErrorState)
		}
		AppUtils.launch(viewModel, FollowParams(viewModel, false, page))
	}
}
