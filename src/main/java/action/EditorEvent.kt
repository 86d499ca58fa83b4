package action

import app.editor.events.EditorIntent

/** The trimming screen's views are set up: the view model builds the timeline's frame strips. */
class EditorEvent : EditorIntent
