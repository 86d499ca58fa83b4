package app.binding

/** The binding of view_calendar_dialog (the date dialog's tabs and month pager). */
typealias ViewCalendarDialogBinding = BaseTabsBinding
