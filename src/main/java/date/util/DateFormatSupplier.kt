package date.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Factory for date/time formatters used by the app.
 *
 * Each entry creates a new formatter for its pattern, some with a fixed time zone or locale.
 */
internal enum class DateFormatSupplier : () -> SimpleDateFormat {
    /**
     * Each entry builds a new formatter on every call, so callers never share state through this
     * enum.
     */
    DATE_TIME_UTC {
        /**
         * UTC date-time formatter.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            // Without an explicit locale, formatters here use the device default locale at
            // creation time.
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
                // A fixed UTC zone makes output independent of the device time zone.
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }
    },
    DATE_UTC {
        /**
         * UTC date formatter.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }
    },
    /**
     * The locale is fixed but the zone is not, so this formats in device time.
     */
    DATE_KOREA {
        /**
         * Korea locale date formatter.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
        }
    },
    DATE_KST {
        /**
         * KST date formatter (UTC+9).
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd").apply {
                // A fixed +9 offset has no daylight-saving changes.
                timeZone = TimeZone.getTimeZone("GMT+9")
            }
        }
    },
    DATE_US {
        /**
         * US locale date formatter.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd", Locale.US)
        }
    },
    MONTH_DAY_KOREAN {
        /**
         * Korean month/day formatter.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            // Characters outside A–Z and a–z are copied as literal text, so the non-Latin
            // characters need no quoting.
            return SimpleDateFormat("M월 d일")
        }
    },
    YEAR_MONTH_DAY_KOREAN {
        /**
         * Korean year/month/day formatter.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            // "yy" prints only the last two digits of the year.
            return SimpleDateFormat("yy년 M월 d일")
        }
    },
    DATE_TIME_MINUTE {
        /**
         * Date-time formatter down to minutes.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd HH:mm")
        }
    },
    TIME_HOUR_MINUTE {
        /**
         * Time-only formatter (hours/minutes).
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("HH:mm")
        }
    },
    YEAR_MONTH_DAY_TIME_KOREAN {
        /**
         * Korean full date/time formatter.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy년 MM월 dd일 HH:mm")
        }
    },
    DAY_MONTH {
        /**
         * Day-month formatter.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            // Single-digit day and month are not zero-padded here, unlike "dd" and "MM" patterns.
            return SimpleDateFormat("d-M")
        }
    },
    DAY_MONTH_YEAR {
        /**
         * Day-month-year formatter.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("d-M-yyyy")
        }
    },
    MONTH_DAY {
        /**
         * Month-day formatter.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("M-d")
        }
    },
    YEAR_MONTH_DAY_DASH {
        /**
         * Year-month-day formatter with dashes.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-M-d")
        }
    },
    YEAR_DOT_DATE {
        /**
         * Year-month-day formatter with dots.
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy.MM.dd")
        }
    },
    DEFAULT_DATE {
        /**
         * Default date formatter (yyyy.MM.dd).
         *
         * @return DateFormat instance.
         */
        override fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy.MM.dd")
        }
    };

    abstract fun createFormat(): SimpleDateFormat

    /**
     * Makes an entry callable, so DATE_UTC() returns a new formatter.
     */
    override fun invoke(): SimpleDateFormat {
        return createFormat()
    }
}
