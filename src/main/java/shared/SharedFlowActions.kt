package shared

/** The request flows' captureless completion steps (R8 kept them as a class, by kind): nothing more to do. */
typealias SharedFlowActions = app.common.CommonFlowAction
typealias IndexedFlowAction = app.common.CommonFlowAction
