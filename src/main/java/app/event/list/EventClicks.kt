package app.event.list

import app.benefits.BenefitsFragmentHolder
import io.ixteto.core.data.model.Event

/** A tap on an event row: the benefits screen opens the event's link. */
fun BenefitsFragmentHolder.onItemClick(event: Event) = fragment.openUrl(event.linkUrl)
