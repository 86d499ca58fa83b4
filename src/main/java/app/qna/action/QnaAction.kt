package app.qna.action

/** What the inquiry form sends to WriteQnaViewModel. */
interface QnaAction

/** What the inquiry form's view model reports (SuccessPostQna); it reaches the same handlers. */
interface QnaEvent : QnaAction
