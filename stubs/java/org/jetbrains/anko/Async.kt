// Stand-in for Anko's doAsync (org.jetbrains.anko:anko-commons), which no Maven registry serves any
// more: runs a block on a background thread.
package org.jetbrains.anko

import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** The receiver of a doAsync block; it holds the object doAsync was called on weakly. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()

/**
 * Runs [task] on [executorService] and returns at once. An exception thrown by the task is logged
 * and kept in the returned Future.
 */
fun <T> T.doAsync(
    executorService: ExecutorService = backgroundExecutor,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return executorService.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            Log.e("doAsync", "background task failed", t)
            throw t
        }
    }
}
