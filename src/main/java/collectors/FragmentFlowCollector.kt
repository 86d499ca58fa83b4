package collectors

/** The sound screens' flow collectors (app.collector.FragmentFlowCollector). */
typealias FragmentFlowCollector = app.collector.FragmentFlowCollector
