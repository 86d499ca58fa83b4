package camerasurface

import android.view.SurfaceView

/** The screen's surface that the camera preview is drawn on, handed to the camera's view model. */
class SurfaceViewHolder(val surfaceView: SurfaceView)
