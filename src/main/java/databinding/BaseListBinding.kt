package databinding

/** The point history's loading row binding (layout_loading_point_history: LoadingStubBinding on FrameBinding). */
typealias BaseListBinding = app.binding.FrameBinding
