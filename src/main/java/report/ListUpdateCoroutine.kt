package report

fun ReportMenuFragment.updateList(it: List<ReportData>) =
    reportAdapter.run {
        this.items.clear()
        this.items.addAll(it)
        // An empty list passes -1 as the end index.
        j(0, it.size - 1)
    }
