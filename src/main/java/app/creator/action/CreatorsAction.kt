package app.creator.action

/** What the FAQ screen sends to CreatorViewModel: a FaqRequest (ApplyForCreator, GetFaq, BindFaq). */
typealias CreatorsAction = FaqRequest
