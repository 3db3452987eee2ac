/*
 * Posts the given watermark info to the view model's watermarking data.
 */
package player.viewmodel

import watermark.WatermarkInfo

internal fun qmWatermarkingSuspend(vm: PlayerViewModel, watermarkInfo: WatermarkInfo) {
    vm.getWatermarkingData().m(watermarkInfo)
}
