package app.marketing

import androidx.fragment.app.Fragment
import com.bumptech.glide.e_2

/** Opens a link of the marketing popup's text in the browser. */
fun openWebsiteLink(fragment: Fragment, link: String?) = e_2.J(fragment, link)
