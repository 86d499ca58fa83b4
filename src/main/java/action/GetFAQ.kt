/*
 * A FaqRequest value carrying a single expandedId string, compared by value.
 */
package action

import app.creator.action.FaqRequest

data class GetFAQ(val expandedId: String) : FaqRequest
