package app.util3

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A utility function that provides the same functionality as [CoroutineScope.launch]
 *  but will log and ignore any Exceptions that are thrown
 */

fun CoroutineScope.launchLogged(block: suspend CoroutineScope.() -> Unit): Job {
    val exceptionHandler =
        CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    // Always runs on Dispatchers.Default; the handler only prints failures of root coroutines.
    return launch(context = Dispatchers.Default + exceptionHandler, block = block)
}

fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job {
    val exceptionHandler =
        CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    // Keeps the scope's dispatcher and only adds stack trace printing.
    return launch(context = exceptionHandler, block = block)
}
