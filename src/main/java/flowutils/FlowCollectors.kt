package flowutils

/** The flow helpers under the name the editor's collectors give them. */
typealias FlowCollectors = app.flow.FlowHelpers
