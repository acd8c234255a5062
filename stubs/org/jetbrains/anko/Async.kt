// Stand-in for Anko's doAsync, which no reachable registry serves: runs the task off the main thread.
package org.jetbrains.anko

import java.util.concurrent.Executors
import java.util.concurrent.Future

private val executor = Executors.newCachedThreadPool()

/**
 * A thrown exception stays unseen in the Future, whereas Anko's doAsync hands it to a handler that
 * prints it by default.
 */
fun <T> T.doAsync(task: T.() -> Unit): Future<*> = executor.submit { task() }
