package app.calendar.dialog

import android.content.DialogInterface
import android.view.View
import app.wallet.WalletActivityHolder
import com.google.android.material.tabs.TabLayout
import date.util.DateFormatHolder
import java.util.Calendar

// The wallet's date dialog pieces under the names its files give them.

/**
 * What a month page of the date dialog needs: the wallet screen whose date range a picked day
 * sets, and the dialog that closes then.
 */
class BackPressTarget(val walletHolder: WalletActivityHolder, val dialog: DialogInterface)

/** TabLayout.addOnTabSelectedListener under its obfuscated name. */
fun TabLayout.a(listener: TabLayout.OnTabSelectedListener) = addOnTabSelectedListener(listener)

/** A tab's own view (its customView) under its obfuscated name. */
val TabLayout.Tab.e: View?
    get() = customView

/** Now, the end of a range that ends today. */
fun DateFormatHolder.currentCalendar(): Calendar = Calendar.getInstance()

/** The start of a range of [dayCount] days that ends today. */
fun DateFormatHolder.daysAgo(dayCount: Int): Calendar = startOfDaysAgo(dayCount)
