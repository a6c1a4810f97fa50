/*
 * SuspendTask runs one of several two-argument suspend bodies chosen by kind. Kind 0 and the else
 * branch emit into a FlowCollector passed as p1. Kinds 1 to 5 take an e7.e context as p1; d() on
 * it continues the rest of the pipeline and e(...) hands a value on. Kinds 1, 4 and 5 also read
 * arg.
 */
package app.velvevio

import android.util.Log
import i9.A0_2
import i9.k0_2
import i9.t0_2
import io.ktor.utils.io.ByteReadChannel
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

// Suspend block with two arguments; kind selects the body, arg is the value captured for kinds 1, 4 and 5.
class SuspendTask(
    val kind: Int,
    val arg: Any? = null,
) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = p1 as FlowCollector<Any?>
                val error = p2 as Throwable
                // Kind 0 logs the read error and emits U1.b_2(true), so the flow gets a value
                // instead of the error.
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
                collector.emit(U1.b_2(true))
            }
            1 -> {
                val context = p1 as e7.e
                p2 as T6.c_2
                // Failures from later steps are caught only to walk the handler list, then
                // rethrown, so the caller still sees the original exception.
                try {
                    context.d()
                } catch (cause: Throwable) {
                    // walks the handler list registered for U6.b_2.d before rethrowing
                    val monitor = (arg as I6.e).B
                    val definition = U6.b_2.d
                    (context.s as J6.c_2).e()
                    val handlers = (monitor.t as c7.a_2).a(definition) as t0_2?
                    if (handlers != null) {
                        var node = handlers.g() as n9.i
                        // The walk starts after the head returned by handlers and stops once it
                        // comes back round to the head.
                        while (node != handlers) {
                            node = node.h()
                        }
                    }
                    throw cause
                }
            }
            2 -> {
                val context = p1 as e7.e
                val container = p2 as T6.b_2
                @Suppress("UNCHECKED_CAST")
                val listener = container.c().d().Y().d(O6.d_2.b) as Function3<Any?, Any?, Any?, Any?>?
                    ?: return
                val content = U6.b_2.a(
                    container.d(), container.b(),
                    container.a().m("Content-Length")?.toLong(),
                    listener,
                )
                val call = container.c()
                // The new call takes the old call's s; its t and u are built from the old call's
                // d() and e(), and u also wraps the new content.
                val newCall = Q6.a_2(call.s)
                newCall.t = J6.g(newCall, call.d())
                newCall.u = Q6.b_2(newCall, content, call.e())
                context.e(newCall.e())
            }
            3 -> {
                val context = p1 as e7.e
                val response = p2 as T6.c_2
                val info = response.a
                val body = response.b
                // Kind 3 only converts a ByteReadChannel body when the requested type is
                // InputStream; otherwise it hands nothing on.
                if (body !is ByteReadChannel) return
                if (info.a == InputStream::class) {
                    val job = (context.s as J6.c_2).b()[Job]
                    val stream = io.ktor.utils.io.jvm.javaio.i(job, body)
                    context.e(T6.c_2(info, O6.l_2(stream, context)))
                }
            }
            4 -> {
                // runs the rest of the pipeline under a new job tied to the client's job; the job is completed either way
                val context = p1 as e7.e
                val job = A0_2((context.s as S6.d_2).e_2)
                val clientJob = (arg as I6.e).v[Job]!!
                // The handle from the client job's registration is passed to the new job's
                // completion handler.
                val handle = clientJob.invokeOnCompletion(D0.C_2(18, job))
                job.invokeOnCompletion(L6.j_2(handle, 1))
                try {
                    (context.s as S6.d_2).e_2 = job
                    context.d()
                } catch (cause: Throwable) {
                    (job as k0_2).e0(i9.q_2(cause, false))
                    throw cause
                } finally {
                    (job as k0_2).q0()
                }
            }
            5 -> {
                val context = p1 as e7.e
                val request = context.s as S6.d_2
                val subject = context.c()
                // A null result from arg leaves the subject unchanged.
                val result = (arg as P6.g).a(request, subject) ?: return
                context.e(result)
            }
            else -> {
                // emits the first value that differs from V2.a_2.a, or V2.a_2.a itself
                @Suppress("UNCHECKED_CAST")
                val collector = p1 as FlowCollector<Any?>
                val values = p2 as Array<V2.c_2>
                // For values [V2.a_2.a, x, y] this emits x; an empty array, or one holding only
                // V2.a_2.a, emits V2.a_2.a.
                collector.emit(values.firstOrNull { it != V2.a_2.a } ?: V2.a_2.a)
            }
        }
    }
}
