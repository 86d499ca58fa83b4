package handlers

/** The music detail slider's drag end (kind 1: binding, activity) in the R8 group app.camera.MultiActionLambda. */
typealias BindingActivityCallback = app.camera.MultiActionLambda
