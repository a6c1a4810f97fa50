// JOIN PLACEHOLDER (issue 5 only): stands in for issue 4's W1_2.z (report with default args).
// Delete at merge.
package com.google.android.gms.internal.measurement

import app.diagnostics.DiagnosticsMode

object W1_2 {
    @JvmStatic
    fun z(repo: Any?, mode: DiagnosticsMode, mask: Int) {}
}
