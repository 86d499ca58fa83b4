package io.ixteto.ui.ve.camera.main

import app.binding.AbstractCameraRecordBinding

// The camera screen's views under the names of their layout ids, which the screen and its
// handlers read; the binding's constructor takes them in the ids' alphabetical order.

val AbstractCameraRecordBinding.bottomControlsGroup get() = controlsGroup

val AbstractCameraRecordBinding.btnClose get() = backButton

val AbstractCameraRecordBinding.btnFlash get() = switchCameraButton

val AbstractCameraRecordBinding.btnGallery get() = flashButton

val AbstractCameraRecordBinding.btnNext get() = timerButton

val AbstractCameraRecordBinding.btnPrevious get() = speedButton

val AbstractCameraRecordBinding.btnSwitchFacing get() = filterButton

val AbstractCameraRecordBinding.durationGroupView get() = recordGroup

val AbstractCameraRecordBinding.imgPrevious get() = nextButton

val AbstractCameraRecordBinding.lottieStartRecord get() = recordAnimation

val AbstractCameraRecordBinding.lottieStopRecord get() = countdownAnimation

val AbstractCameraRecordBinding.lottieTimer get() = loadingAnimation

/** The countdown's animation, which the timer's choice sets. */
val AbstractCameraRecordBinding.lottieAnimation get() = loadingAnimation

val AbstractCameraRecordBinding.progressRecord get() = recordProgress

val AbstractCameraRecordBinding.scrollViewMode get() = scrollView

val AbstractCameraRecordBinding.tvRecordedDuration get() = timeText

/** The record ring under the names the collectors give it: its segments and its stopped state. */
val AbstractCameraRecordBinding.recordProgressView get() = recordProgress

val AbstractCameraRecordBinding.cameraRecordView get() = recordProgress

/** The tools column's sound button shows the chosen sound's picture. */
val AbstractCameraRecordBinding.soundThumbnailView get() = cameraTools

/** The recorded length shown under the record button (the layout's text variable). */
fun AbstractCameraRecordBinding.setRecordedDuration(duration: String?) = setImageUrl(duration)

/** Whether the screen was opened with a sound already chosen (the layout's flag variable). */
fun AbstractCameraRecordBinding.setHasPresetSound(hasPresetSound: Boolean) = setEnabledFlag(hasPresetSound)
