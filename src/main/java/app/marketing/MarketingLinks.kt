package app.marketing

import androidx.fragment.app.Fragment
import com.bumptech.glide.NavigationHelpers

/** Opens a link of the marketing popup's text in the browser. */
fun openWebsiteLink(fragment: Fragment, link: String?) = NavigationHelpers.openInBrowser(fragment, link)
