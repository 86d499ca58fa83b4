package events

import app.editor.action2.AddProgressSegmentUI
import app.editor.action2.RecordingStateChanged

// The camera callback's events for its screen (CameraViewModel.sendEvent hands them on as effects).

/** The camera's recording has begun: the record ring gets a segment for it. */
val RecordingStarted: AddProgressSegmentUI get() = AddProgressSegmentUI.INSTANCE

/** The screen's record controls around a recording: not [visible] while it records, as the ring's stopped state. */
fun SetControlsVisible(visible: Boolean) = RecordingStateChanged(visible)
