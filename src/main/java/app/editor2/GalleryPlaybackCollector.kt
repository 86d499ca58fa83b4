package app.editor2

internal class GalleryPlaybackCollector(
    private val editor: EditorViewModel,
    private val onFrame: () -> Unit,
) {
    suspend fun collect() {
        val videos = editor.getVideos()
        val player = editor.player
        val galleryValidator = editor.galleryValidator
        val params = VideoPlaybackParams(player, galleryValidator, videos)
        val flow = editor.videoAdder.p(params)
        // chain the flow operators and collect the result
        val started = oz.v_2(GalleryFlowStep(2, null), flow)
        val handled = oz.x_2(started, EditorFlowStep(null, editor, 1))
        val completed = oz.t_2(handled, EditorFlowStep(null, editor, onFrame, 2))
        completed.collect(FlowValueCollector(8))
    }
}
