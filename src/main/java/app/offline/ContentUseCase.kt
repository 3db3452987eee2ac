/*
 * Turns a menu into its home modules and starts concurrent loading of module lists inside a
 * coroutine scope. homeModulesObserver bridges an Rx Single of Menu into an emitter of module
 * lists. loadModules checks its input, records how many modules are pending, loads promotions when
 * needed and then launches one child coroutine per module. The two reload methods launch one child
 * per refresh request and report each reload as it finishes.
 */
package app.offline

import logging.Logger
import app.util3.ReactiveEmissionUtils
import com.callarix.android.models.database.entities.cfgMenuModel.Menu
import com.callarix.android.models.database.entities.cfgMenuModel.Modulo
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver
import kotlinx.coroutines.launch

class ContentUseCase {

    /**
     * On success it emits the home submenu's modules, or an empty list when getModules gives null;
     * a missing submenu and an upstream error both reach the emitter as RuntimeException, the
     * upstream error wrapped as the cause.
     */
    private fun homeModulesObserver(emitter: SingleEmitter<List<Modulo>>) =
        object : DisposableSingleObserver<Menu>() {
            override fun onSuccess(menu: Menu) {
                val submenu = findHomeSubmenu(menu)
                if (submenu != null) {
                    ReactiveEmissionUtils.emitSingleSuccess(emitter, getModules(submenu) ?: emptyList())
                } else {
                    ReactiveEmissionUtils.emitSingleError(emitter, RuntimeException("Home Submenu not found"))
                }
            }

            override fun onError(e: Throwable) {
                ReactiveEmissionUtils.emitSingleError(emitter, RuntimeException(e))
            }
        }

    fun loadModules(modules: List<Modulo>?, menuName: String) {
        scope.launch {
            // A null or empty list ends the load with RESPONSE_ERROR before the pending count or
            // the start hook is touched.
            if (modules.isNullOrEmpty()) {
                Logger.warning("IllegalArgument")
                status.postValue(Status.RESPONSE_ERROR)
                return@launch
            }
            // Set to the full count, for example 3 for three modules, before any child coroutine
            // is launched.
            pendingModules = modules.size
            onLoadStarted()
            // Promotions are loaded before the modules when any module shows them
            if (modules.firstOrNull { it.tipo == "promo" || it.tipo == "carrusel_promociones" } != null) {
                loadPromotions(menuName)
            }
            // Each launch is a child of the outer coroutine, so modules load concurrently, and
            // each receives its position in the list.
            modules.mapIndexed { index, modulo ->
                launch {
                    loadModule(modulo, menuName, index)
                }
            }
        }
    }

    fun reloadChannelModules() {
        scope.launch {
            // onModuleReloaded runs once after each request's reload, not once after all of them.
            refreshRequests.forEach { request ->
                launch {
                    reloadChannelModule(request)
                    onModuleReloaded()
                }
            }
        }
    }

    fun reloadVodModules() {
        scope.launch {
            // Same pattern as the channel reload, using reloadVodModule; the index is ignored.
            refreshRequests.mapIndexed { _, request ->
                launch {
                    reloadVodModule(request)
                    onModuleReloaded()
                }
            }
        }
    }
}
