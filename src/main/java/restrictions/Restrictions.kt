package restrictions

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import futures.ResultFuture

/** Whether Android pauses this app when it is unused (API 30 and later). */
object RestrictionsApi {
    /**
     * isAutoRevokeWhitelisted exists only from API 30, so callers below it must not reach this.
     * True means the app is not exempt.
     */
    @JvmStatic
    fun areEnabled(context: Context): Boolean = !context.packageManager.isAutoRevokeWhitelisted
}

/**
 * The connection to the backport service that answers the pause status below API 30; it can be
 * bound once. An answer it cannot read completes [resultFuture] with 0 (unknown).
 */
class UnusedAppRestrictionsBackportServiceConnection(val context: Context) : ServiceConnection {
    var bound = false
    var resultFuture: ResultFuture<Int>? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        resultFuture?.set(0)
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
}

/** Runs once the status future completes: kind 0 unbinds the backport connection. */
class ConnectionCallback(val kind: Int, val connection: UnusedAppRestrictionsBackportServiceConnection) : Runnable {
    override fun run() {
        // Clearing bound first makes every later run do nothing. runCatching absorbs the exception
        // unbindService throws for a connection that is not registered.
        if (connection.bound) {
            connection.bound = false
            runCatching { connection.context.unbindService(connection) }
        }
    }
}
