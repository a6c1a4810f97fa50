package app.report

import java.time.LocalDateTime

/**
 * The report form's state: the period, the zip switch, the open picker (0 from date, 1 to date,
 * 2 from time, 3 to time; null when none is open), the invalid-range and failure dialogs, and
 * whether a report is being generated.
 */
data class ReportFilter(
    @JvmField val from: LocalDateTime,
    @JvmField val to: LocalDateTime,
    @JvmField val compressZip: Boolean,
    @JvmField val activePicker: Int?,
    @JvmField val invalidDateRange: Boolean,
    @JvmField val reportFailed: Boolean,
    @JvmField val generating: Boolean,
) {
    /**
     * For example, mask 3 keeps from and to, so a null from or to is never read. When bit 1 or 2
     * is clear, a null from or to throws NullPointerException.
     */
    companion object {
        /** copy with defaults, as the Java callers reach it: a bit set in [mask] keeps that field. */
        @JvmStatic
        fun copy(f: ReportFilter, from: LocalDateTime?, to: LocalDateTime?, compressZip: Boolean, activePicker: Int?,
                 invalidDateRange: Boolean, reportFailed: Boolean, generating: Boolean, mask: Int) = ReportFilter(
            if (mask and 1 != 0) f.from else from!!,
            if (mask and 2 != 0) f.to else to!!,
            if (mask and 4 != 0) f.compressZip else compressZip,
            if (mask and 8 != 0) f.activePicker else activePicker,
            if (mask and 16 != 0) f.invalidDateRange else invalidDateRange,
            if (mask and 32 != 0) f.reportFailed else reportFailed,
            if (mask and 64 != 0) f.generating else generating,
        )
    }
}
