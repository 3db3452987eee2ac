package app.util3

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

/**
 * Extension function para LiveData que suspende la corrutina y espera a que LiveData tenga un valor.
 */
suspend fun <T> LiveData<T>.awaitValue(): T =
    asFlow().first()
