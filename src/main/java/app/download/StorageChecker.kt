/*
 * Estimates a download's size from bitrate and duration and compares it with the free bytes on
 * external storage minus a reserve, reporting any shortfall in MiB.
 */
package app.download

import android.os.Environment
import android.os.StatFs
import timber.log.Timber

internal object StorageChecker {

    /**
     *
     * @return Pair: first is true when there is enough space, second is the missing space
     */
    @JvmStatic
    fun checkSpace(bitrate: Long, duration: Long, reserved: Long): Pair<Boolean, Int> {
        // A bitrate that is not positive returns (false, -1), so -1 marks an unknown size rather
        // than a shortfall.
        return if (bitrate > 0) {
            val totalSize = estimateSizeBytes(bitrate, duration)
            Timber.i(" total size in bytes : %d", totalSize)

            if (getFreeBytes() - reserved < totalSize) {
                // For example, 500 MiB free, 100 MiB reserved and a 450 MiB estimate give 450 -
                // 400 = 50 MiB missing. Integer division drops any partial MiB.
                val missing = (totalSize - (getFreeBytes() - reserved)) / (1024 * 1024)
                Pair(false, missing.toInt())
            } else {
                Pair(true, 0)
            }
        } else {
            Pair(false, -1)
        }
    }

    @JvmStatic
    fun estimateSizeBytes(bitrate: Long, duration: Long): Long {
        var result = 0L
        if (bitrate > 0) {
            val bitsPerSeconds = bitrate / 8
            Timber.i(" download conversion to byte %d", bitsPerSeconds)
            // Duration is treated as minutes and bitrate/8 as bytes per second. For example,
            // 8,000,000 bits per second over 90 minutes gives 1,000,000 x 5,400 = 5,400,000,000
            // bytes.
            val durationSeconds = duration * 60
            Timber.i(" download duration in seconds %d", durationSeconds)
            val totalSize = bitsPerSeconds * durationSeconds
            Timber.w("CheckAvailableFreeSpace total size in bytes : %d", totalSize)
            result = totalSize
        }
        return result
    }

    fun getFreeBytes(): Long {
        Timber.d(" ---> getFreeBytes()")
        val externalLocation = Environment.getExternalStorageDirectory()
        val statFs = StatFs(externalLocation.path)
        val availableBytes = statFs.availableBytes
        Timber.i(" ---> getFreeBytes: Free space : %d bytes", availableBytes)
        return availableBytes
    }
}
