/*
 * Stateless comparator whose ordering is chosen by comparatorId, with each case casting both items
 * to its own type. Most cases compare one field or chain tie-breakers; others delegate to helper
 * or library comparisons. The ReportData case runs under CrashGuard and falls back to treating
 * items as equal.
 */
package app.task

import android.util.Range
import android.util.Size

import camera.OptionEntry
import handling.ReportHandler
import matching.MatchCandidate
import ranking.RankedItem
import records.TimedRecord
import report.ReportData
import safety.CrashGuard
import scoring.ScoredItem
import selection.SelectionInfo
import sorting.OrderComparison
import sorting.OrderedItem
import tracks.TimedTrack
import tracks.TrackEntry

import com.fenriro.sdk.internal.camera.Camera2
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder

import java.io.File

class MultiComparator(
    val comparatorId: Int
): Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        return when (comparatorId) {
            0 -> {
                // Orders sizes by area ascending; 1920x1080 (2073600) against 1280x720 (921600)
                // gives signum of a positive difference, 1.
                val size1 = first as Size
                val size2 = second as Size
                // Cast to long to avoid overflow on multiplication
                java.lang.Long.signum(
                    size1.width.toLong() * size1.height -
                            size2.width.toLong() * size2.height
                )
            }
            // Ascending by key.
            1 -> (first as OptionEntry).key.compareTo((second as OptionEntry).key)
            2 -> {
                @Suppress("UNCHECKED_CAST")
                Camera2.b(first as Range<Int>, second as Range<Int>)
            }
            3 -> {
                val x = first as ReportData
                val y = second as ReportData
                // While ReportHandler is flagged as crashing every pair compares equal, and a
                // throwing comparison is reported and also yields 0 for that pair.
                if (CrashGuard.isCrashing(ReportHandler::class.java)) {
                    0
                } else {
                    try {
                        x.compareWith(y)
                    } catch (error: Throwable) {
                        CrashGuard.handleThrowable(ReportHandler::class.java, error)
                        0
                    }
                }
            }
            4 -> {
                val left = first as TimedRecord
                val right = second as TimedRecord
                val date = left.timestamp
                // Two records without a timestamp compare equal.
                if (date == null) {
                    if (right.timestamp == null) 0 else -1
                } else {
                    val date2 = date
                    val date3 = right.timestamp
                    if (date3 == null) {
                        1
                    } else {
                        // Arguments are swapped, so later timestamps sort first; records
                        // without a timestamp come first.
                        date3.compareTo(date2)
                    }
                }
            }
            6 -> {
                val obj1: RankedItem = first as RankedItem
                val obj2: RankedItem = second as RankedItem
                // Ascending rank, with key breaking ties.
                val a = java.lang.Integer.compare(obj1.rank, obj2.rank)
                if (a == 0) obj1.key.compareTo(obj2.key) else a
            }
            7 -> {
                val e1 = first as OrderedItem
                val e2 = second as OrderedItem
                // Orders by the entries' order values through OrderComparison.
                OrderComparison.compareOrder(e1.entry.order, e2.entry.order)
            }
            // Arguments are swapped, so higher scores sort first: first score 5 against second
            // score 3 gives 3.compareTo(5) = -1.
            8 -> (second as ScoredItem).score.compareTo((first as ScoredItem).score)
            // Ascending priority of each entry's info.
            9 -> (first as TrackEntry).info.priority.compareTo((second as TrackEntry).info.priority)
            // Ascending time.
            10 -> (first as TimedTrack).time.compareTo((second as TimedTrack).time)
            // Ids 11, 12 and 13 give the same ordering, as do ids 14, 15 and 16 below.
            11 -> SelectionInfo.compareByOrder(first as SelectionInfo, second as SelectionInfo)
            12 -> SelectionInfo.compareByOrder(first as SelectionInfo, second as SelectionInfo)
            13 -> SelectionInfo.compareByOrder(first as SelectionInfo, second as SelectionInfo)
            14 -> SelectionInfo.compareByScore(first as SelectionInfo, second as SelectionInfo)
            15 -> SelectionInfo.compareByScore(first as SelectionInfo, second as SelectionInfo)
            16 -> SelectionInfo.compareByScore(first as SelectionInfo, second as SelectionInfo)
            17 -> {
                val p = first as MatchCandidate
                val q = second as MatchCandidate
                // Higher secondaryScore sorts first because q is compared with p; ties fall back
                // to label and then tag, both ascending.
                var cmp = java.lang.Integer.compare(q.secondaryScore, p.secondaryScore)
                if (cmp == 0) {
                    cmp = p.label.compareTo(q.label)
                    if (cmp == 0) {
                        cmp = p.tag.compareTo(q.tag)
                    }
                }
                cmp
            }
            18 -> {
                val p = first as MatchCandidate
                val q = second as MatchCandidate
                // Unlike id 17, this orders by primaryScore and breaks ties with label and tag
                // descending as well, so for equal scores label "b" sorts before "a".
                var cmp = java.lang.Integer.compare(q.primaryScore, p.primaryScore)
                if (cmp == 0) {
                    cmp = q.label.compareTo(p.label)
                    if (cmp == 0) {
                        cmp = q.tag.compareTo(p.tag)
                    }
                }
                cmp
            }
            19 -> {
                val p = first as CrashlyticsReport.CustomAttribute
                val q = second as CrashlyticsReport.CustomAttribute
                SessionReportingCoordinator.b(p, q)
            }
            20 -> {
                val p = first as File
                val q = second as File
                CrashlyticsReportPersistence.c(p, q)
            }
            else -> {
                // Any unmatched id orders group channels with the SDK's own comparison for the
                // latest-last-message order and that order's sort direction.
                val p = first as GroupChannel
                val q = second as GroupChannel
                GroupChannel.Companion.compareTo(p, q, GroupChannelListQueryOrder.LATEST_LAST_MESSAGE, GroupChannelListQueryOrder.LATEST_LAST_MESSAGE.channelSortOrder)
            }
        }
    }
}
