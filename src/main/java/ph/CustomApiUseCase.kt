package ph

/** The web page's API requests (R8's name of network.request.RemoteRequestHandler). */
typealias CustomApiUseCase = network.request.RemoteRequestHandler
