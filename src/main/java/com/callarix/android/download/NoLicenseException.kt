/*
 * An exception that carries its SpecDownloadItem and no message.
 */
package com.callarix.android.download

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

class NoLicenseException(val specDownloadItem: SpecDownloadItem)
    :Exception()
