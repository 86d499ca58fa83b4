/*
 * Supplies the fixed, ordered FAQ source list as a function value, so FaqItems can hand the object
 * straight to lazy. Six section headers each lead their entries (five, five, four, four, five and
 * one of them), and one FooterMarker closes the list; rows appear in this order.
 */
package app.faq

import app.faq2.FaqItem
import app.faq2.FaqSectionHeader
import app.faq2.FooterMarker
import io.ixteto.th.R

object FaqItemsSupplier : () -> List<Any> {
    /**
     * Each call returns a new list; it is built only once because FaqItems wraps this object in
     * lazy.
     */
    override fun invoke(): List<Any> {
        // Each FaqItem's first argument is the id FaqItems compares with expandedId, so ids must
        // stay unique or several entries expand together. Elements are typed Any and FaqItems
        // sorts them by type checks, so a new element type needs its own branch there or its rows
        // are silently dropped. An entry whose title or content string is blank is left out at
        // display time, so adding one here without text shows nothing.
        return listOf(
            FaqSectionHeader(R.string.faq_header_1),
            FaqItem("faq_title_01_001", R.string.faq_title_01_001, R.string.faq_content_01_001),
            FaqItem("faq_title_01_002", R.string.faq_title_01_002, R.string.faq_content_01_002),
            FaqItem("faq_title_01_003", R.string.faq_title_01_003, R.string.faq_content_01_003),
            FaqItem("faq_title_01_004", R.string.faq_title_01_004, R.string.faq_content_01_004),
            FaqItem("faq_title_01_005", R.string.faq_title_01_005, R.string.faq_content_01_005),
            FaqSectionHeader(R.string.faq_header_2),
            FaqItem("faq_title_02_001", R.string.faq_title_02_001, R.string.faq_content_02_001),
            FaqItem("faq_title_02_002", R.string.faq_title_02_002, R.string.faq_content_02_002),
            FaqItem("faq_title_02_003", R.string.faq_title_02_003, R.string.faq_content_02_003),
            FaqItem("faq_title_02_004", R.string.faq_title_02_004, R.string.faq_content_02_004),
            FaqItem("faq_title_02_005", R.string.faq_title_02_005, R.string.faq_content_02_005),
            FaqSectionHeader(R.string.faq_header_3),
            FaqItem("faq_title_03_001", R.string.faq_title_03_001, R.string.faq_content_03_001),
            FaqItem("faq_title_03_002", R.string.faq_title_03_002, R.string.faq_content_03_002),
            FaqItem("faq_title_03_003", R.string.faq_title_03_003, R.string.faq_content_03_003),
            FaqItem("faq_title_03_004", R.string.faq_title_03_004, R.string.faq_content_03_004),
            FaqSectionHeader(R.string.faq_header_4),
            FaqItem("faq_title_04_001", R.string.faq_title_04_001, R.string.faq_content_04_001),
            FaqItem("faq_title_04_002", R.string.faq_title_04_002, R.string.faq_content_04_002),
            FaqItem("faq_title_04_003", R.string.faq_title_04_003, R.string.faq_content_04_003),
            FaqItem("faq_title_04_004", R.string.faq_title_04_004, R.string.faq_content_04_004),
            FaqSectionHeader(R.string.faq_header_5),
            FaqItem("faq_title_05_001", R.string.faq_title_05_001, R.string.faq_content_05_001),
            FaqItem("faq_title_05_002", R.string.faq_title_05_002, R.string.faq_content_05_002),
            FaqItem("faq_title_05_003", R.string.faq_title_05_003, R.string.faq_content_05_003),
            FaqItem("faq_title_05_004", R.string.faq_title_05_004, R.string.faq_content_05_004),
            FaqItem("faq_title_05_005", R.string.faq_title_05_005, R.string.faq_content_05_005),
            FaqSectionHeader(R.string.faq_header_6),
            FaqItem("faq_title_06_001", R.string.faq_title_06_001, R.string.faq_content_06_001),
            FooterMarker()
        )
    }
}
