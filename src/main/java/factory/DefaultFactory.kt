package factory

/** A view model's parameters when it is given none (app.trimming.ViewModelFactory kind 0). */
typealias DefaultFactory = org.koin.core.parameter.ParametersHolder
