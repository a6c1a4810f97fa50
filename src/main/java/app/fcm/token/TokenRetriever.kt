package app.fcm.token

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import app.logging.AppLogger.logger

class TokenRetriever {

    /**
     * Returns "prefix: description" for [e], or null when there is no error.
     */
    fun describeWithPrefix(prefix: String, e: Throwable?): String? =
        e?.let { "$prefix: ${describeError(it)}" }

    fun describeError(e: Throwable?): String {
        if (e == null) return "no error"
        // Innermost cause of the chain
        val root = generateSequence(e) { it.cause }.last()
        val cls = root.javaClass.simpleName
        val msg = root.message ?: "(no message)"
        return "$cls: $msg"
    }

    /**
     * Fetches the FCM token once and wraps the outcome as (token, null) on success
     * or (null, error) on any failure.
     */
    suspend fun getTokenStep(): Pair<String?, Throwable?> {
        return try {
            val token = FirebaseMessaging.getInstance().token.await()
            Pair(token, null)
        } catch (e: Throwable) {
            // Every failure, cancellation included, becomes (null, error), so callers here never
            // see this step's CancellationException thrown; they must check the returned error
            // instead.
            Pair(null, e)
        }
    }

    /**
     * A tougher, step-by-step getToken procedure (each step logs):
     * 1) Try getToken once
     * 2) If failed: wait postFailNoWaitMs → Try getToken again
     * 3) If still failed: delete old Installations ID → wait postDeleteNoWaitMs (if positive) → Try again
     *
     * Note: If cancellation occurs at any step, a "cancel" result is returned at once
     */
    suspend fun getTokenResilient(
        postFailNoWaitMs: Long,
        postDeleteNoWaitMs: Long,
        stage: Int
    ): TokenResult {
        val logTag = "TFIxApp_MyFirebaseMsgService"

        // Entries are joined with " | " into the result detail, in the order the steps ran.
        val details = mutableListOf<String>() // Step-by-step diagnostic entries

        try {
            // Step 1: First attempt to retrieve token
            val firstError = run {
                val (token, err) = getTokenStep()

                token?.let {
                    // Only the first 12 characters of the token are logged.
                    logger.info(logTag, "token ok on attempt#1: ${it.take(12)}…")
                    // The return inside let leaves getTokenResilient itself, not just the run
                    // block, so later steps never run after a success.
                    return TokenResult(it, stage, "ok1", null, "")
                }

                describeWithPrefix("a1", err)?.let { details += it }
                err
            }

            // Step 2: Wait and retry once
            try {
                // A zero or negative value waits no time, as kotlinx delay returns at once for
                // non-positive durations.
                delay(postFailNoWaitMs)
            } catch (e: CancellationException) {
                details += "cancel: ${describeError(e)}"
                return TokenResult(null, stage, "fail1_cancel", e, details.joinToString(" | "))
            }

            val secondError = run {
                val (token, err) = getTokenStep()
                token?.let {
                    val detail = details.joinToString(" | ")
                    logger.info(logTag, "token ok on attempt#2: " + "${it.take(12)}… " + "[$detail]")
                    return TokenResult(it, stage, "fail1_wait_ok2", null, detail)
                }
                describeWithPrefix("a2", err)?.let { details += it }
                err
            }

            // Step 3: Delete Installations ID
            try {
                // A failed delete is only logged and noted in details, and the third attempt still
                // runs; only cancellation stops the procedure here.
                FirebaseInstallations.getInstance().delete().await()
            } catch (e: CancellationException) {
                details += "del: cancel: ${describeError(e)}"
                return TokenResult(null, stage, "fail1_fail2_del_cancel", e, details.joinToString(" | "))
            } catch (e: Throwable) {
                details += "del: ${describeError(e)}"
                logger.warn(logTag, "FirebaseInstallations.delete() failed: ${describeError(e)}", e)
            }

            // Step 3.5: Wait
            if (postDeleteNoWaitMs > 0) {
                try {
                    delay(postDeleteNoWaitMs)
                } catch (e: CancellationException) {
                    details += "cancel: ${describeError(e)}"
                    return TokenResult(null, stage, "fail1_fail2_del_cancel", e, details.joinToString(" | "))
                }
            }

            // Step 4: Final attempt after deletion
            run {
                val (token, err) = getTokenStep()
                token?.let {
                    val detail = details.joinToString(" | ")
                    logger.info(logTag, "token ok on attempt#3 after delete: ${it.take(12)}… [$detail]")
                    return TokenResult(it, stage, "fail1_fail2_del_ok3", null, detail)
                }
                describeWithPrefix("a3", err)?.let { details += it }
                val detail = details.joinToString(" | ")
                return TokenResult(
                    null, stage,
                    "fail1_fail2_del_fail3",
                    err ?: secondError ?: firstError,
                    detail
                )
            }

        } catch (ce: CancellationException) {
            details += "cancel: " + describeError(ce)
            val detail = details.joinToString(" | ")
            // The label comes from the caller's stage argument, not from how far this call
            // actually got, so a cancel during attempt 2 with stage 0 reads "cancel_before_a1".
            val label = when (stage) {
                0 -> "cancel_before_a1"
                1 -> "fail1_cancel"
                2 -> "fail1_fail2_cancel"
                else -> "fail1_fail2_del_cancel"
            }
            return TokenResult(
                null, stage,
                label,
                ce, detail
            )
        } catch (t: Throwable) {
            // Builds a new list instead of appending, so details is left unchanged for this path.
            val detail = (details + ("exception: " + describeError(t))).joinToString(" | ")
            logger.warn(logTag, "unexpected exception in getTokenResilient [$detail]", t)
            return TokenResult(
                null, stage,
                "exception",
                t, detail
            )
        }
    }
}
