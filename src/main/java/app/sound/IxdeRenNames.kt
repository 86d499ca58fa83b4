package app.sound

/** The sound history use cases under the names the music controller gives them. */
typealias AddToIxdeRenUseCase = IxdeRenUpdater

typealias IsAlreadyExistIxdeRenUseCase = IxdeRenChecker
