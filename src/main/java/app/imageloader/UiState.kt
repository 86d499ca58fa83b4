package app.imageloader

/** What an image view shows while its image loads. */
interface UiState
