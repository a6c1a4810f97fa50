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

/** Push messages and the push token, with TApp started and the real firebase-messaging. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushTest {
    @Test
    fun tokenFetchEndsInFailureWithoutTokenServer() {
        val result = runBlocking { withTimeout(30_000) { TokenRetriever().getTokenResilient(5L, 0L, 0) } }
        println("token result: $result")
        assertNull(result.token)
        assertEquals("fail1_fail2_del_fail3", result.path)
        assertTrue(result.message, result.message.startsWith("a1: "))
    }
}
