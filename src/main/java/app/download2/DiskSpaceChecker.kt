/*
 * Estimates whether external storage can hold a download of a given bit rate and duration once a
 * reserved number of bytes is set aside. checkSpaceForDownload gets the estimate from
 * calculateRequiredBytes and the free bytes from getFreeBytes2, which reads StatFs. It returns
 * true with 0 when the download fits or the bit rate is not positive, and otherwise false with the
 * shortfall in megabytes.
 */
package app.download2

import android.os.Environment
import android.os.StatFs
import ua.a_2

object DiskSpaceChecker {
    @JvmStatic
    fun checkSpaceForDownload(
        downloadBitRate: Long,
        duration: Long,
        reservedSize: Long
    ): Pair<Boolean, Int> {
        // A zero or negative bit rate skips the check and reports that the download fits.
        if (downloadBitRate > 0) {
            val totalSizeBytes = calculateRequiredBytes(downloadBitRate, duration)
            a_2.j(" total size in bytes : %d", totalSizeBytes)

            val freeSpace = getFreeBytes2() - reservedSize
            return if (freeSpace < totalSizeBytes) {
                val differenceBytes = getFreeBytes2() - reservedSize

                // Needing 600 MiB with 100 MiB left after the reserve gives 500; the division
                // truncates, so a shortfall under 1 MiB returns false with 0.
                val totalDifferenceInMB = (totalSizeBytes - differenceBytes).div(1024 * 1024)

                Pair(false, totalDifferenceInMB.toInt())
            } else {
                Pair(true, 0)
            }
        } else {
            return Pair(true, 0)
        }
    }

    @JvmStatic
    fun calculateRequiredBytes(downloadBitRate: Long, duration: Long): Long {
        if (downloadBitRate > 0) {
            // convert size to byte
            val byteDownloadSize = downloadBitRate / 8

            a_2.j(" download conversion to byte %d", byteDownloadSize)
            // Seconds
            val downloadDuration = duration * 60

            a_2.j(" download duration in seconds %d", downloadDuration)

            // NeededSpace value multiplied by the duration of the video converted to seconds
            val totalSizeBytes = byteDownloadSize * downloadDuration

            a_2.c("CheckAvailableFreeSpace total size in bytes : %d", totalSizeBytes)

            return totalSizeBytes
        } else {
            return 0
        }
    }

    /**
     * Each call queries StatFs again, and checkSpaceForDownload calls this twice.
     */
    fun getFreeBytes2(): Long {
        a_2.a(" ---> getFreeBytes()")
        val freeSpace =
            StatFs(Environment.getExternalStorageDirectory().path).availableBytes
        a_2.j(" ---> getFreeBytes: Free space : %d bytes", freeSpace)
        return freeSpace
    }
}
