package feed

/** A load's completion step that needs nothing more (R8 kept such steps as one class, by kind). */
typealias FlowStepAction = app.common.CommonFlowAction
