package app.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO

/** The app's one HTTP client (diagnostics uploads). */
object HttpClients {
    /**
     * Built on first use and then shared. Kotlin's lazy synchronizes that first creation by
     * default.
     */
    val client: HttpClient by lazy { HttpClient(CIO) }
}
