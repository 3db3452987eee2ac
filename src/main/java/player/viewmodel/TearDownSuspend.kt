/*
 * Returns the session count reported by the tear-down use case.
 */
package player.viewmodel

internal suspend fun tearDownSuspend(vm: PlayerViewModel): Int {
    return vm.getTearDownUseCase().getSessionCount()
}
