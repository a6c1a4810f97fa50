/*
 * Turns a report file into a shareable content URI on the IO dispatcher and sends it with an
 * ACTION_SEND intent. If no URI is obtained it returns quietly. A failure while starting the
 * chooser is logged through ReportViewModel.logError rather than thrown.
 */
package app.report

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.sensor.archive.withContext as runJob
import java.io.File
import kotlinx.coroutines.Dispatchers

/**
 * Shares a generated report file through the system chooser.
 */
class ShareReportJob(
    private val context: Context,
    private val viewModel: ReportViewModel,
    private val file: File,
    private val zip: Boolean,
    private val subject: String,
) {
    suspend operator fun invoke() {
        val uri = runJob(Dispatchers.IO, ReportContentUriLoader(context, file, viewModel, null)) as Uri?
            ?: return
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                // The MIME type follows the zip flag, and FLAG_GRANT_READ_URI_PERMISSION lets the
                // chosen app read the attached URI.
                type = if (zip) "application/zip" else "text/csv"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, "Attached sensor report.")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val chooser = Intent.createChooser(intent, null)
            context.startActivity(chooser)
        } catch (e: Exception) {
            ReportViewModel.logError(
                "shareViaChooser",
                "Failed to share report file",
                e,
            )
        }
    }
}
