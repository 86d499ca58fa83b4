package gesture

// The pinch detector and its listener under the names the trimming dialog uses.

typealias ScaleDragDetector = ScaleDragGestureDetector

typealias OnScaleDragListener = ScaleDragGestureListener
