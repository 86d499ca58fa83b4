package report

import report2.ReportData

fun ReportMenuFragment.updateList(it: List<ReportData>) =
    reportAdapter.run {
        this.items.clear()
        this.items.addAll(it)
        // The whole list changes, so every row is bound again.
        notifyDataSetChanged()
    }
