package hh

/**
 * The use case that makes a picked picture into a clip, under the name the gallery trimming view
 * model takes it by: the tree's slideshow export (one picture, shown three seconds, emits the
 * clip's uri).
 */
typealias ConvertImageToVideoUseCase = app.slideshow.ExportUriFlow
