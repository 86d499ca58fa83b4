package common

/** The request flows' captureless catch steps (R8 kept them as a class, by kind): the error ends the flow. */
typealias CommonFlowActions = app.common.CommonFlowAction
