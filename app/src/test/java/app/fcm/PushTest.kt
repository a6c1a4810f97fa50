package app.fcm

import app.fcm.token.TokenRetriever
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The push token with TApp started and the real firebase-messaging. The message tests wait in
 * app/src/test/pending/app/fcm/PushTest.kt until AppModel is in the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushTest {
    @Test
    fun tokenFetchEndsInFailureWithoutTokenServer() {
        val result = runBlocking { withTimeout(30_000) { TokenRetriever().getTokenResilient(5L, 0L, 0) } }
        assertNull(result.token)
        assertEquals("fail1_fail2_del_fail3", result.path)
        assertTrue(result.message, result.message.startsWith("a1: IOException: MISSING_INSTANCEID_SERVICE"))
    }
}
