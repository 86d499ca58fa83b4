package app.main.ui

/** The data-binding fragment base, under the name its flow collectors use. */
typealias BaseFragment = BaseBindingFragment<*>
