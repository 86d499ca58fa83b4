package io.ixteto.ui.ve.camera.main.model

import app.editor.action2.AddProgressSegmentUI
import app.editor.action2.ArEvent
import app.editor.action2.GetLatestPicture
import app.editor.action2.JumpToStopAnimation
import app.editor.action2.NavigateToEditor
import app.editor.action2.OnMaxRangeRecording
import app.editor.action2.RecordingStateChanged
import app.editor.action2.RemoveMetaData
import app.editor.action2.RequestMediaLocationPermission
import app.editor.action2.RequestPermissions
import app.editor.action2.StartLoadVideoFrame
import app.editor.action2.UpdateMusicThumbnail
import app.editor.action2.VideoAction

// The camera view model's effects for its screen (app.editor.action2's VideoAction) under the names
// the screen's effect collector (app.camera.EffectCollector) gives them.

typealias VECameraEffect = VideoAction

typealias RequestStoragePermissions = RequestPermissions

typealias RequestMediaLocation = RequestMediaLocationPermission

/** The screen asked for the media's location: the gallery's newest picture is read (for the gallery button). */
val MediaLocationGranted: GetLatestPicture get() = GetLatestPicture.INSTANCE

/** A recording stopped (true) or started (false). */
typealias SetRecordStopped = RecordingStateChanged

