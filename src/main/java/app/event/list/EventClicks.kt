package app.event.list

import android.net.Uri
import app.benefits.BenefitsFragmentHolder
import com.bumptech.glide.NavigationHelpers
import io.ixteto.core.data.model.Event

/**
 * A tap on an event row: an app link (ixteto://...) opens its screen through the main screen's link handling (NavigationHelpers.openDeepLink),
 * any other link the browser.
 */
fun BenefitsFragmentHolder.onItemClick(event: Event) =
    if (Uri.parse(event.linkUrl).scheme == "ixteto") NavigationHelpers.openDeepLink(fragment, event.linkUrl) else fragment.openUrl(event.linkUrl)
