/*
 * An exception that carries its SpecDownloadItem, an integer error code and a fatal flag, with no
 * message.
 */
package com.callarix.android.download

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

class NoSpaceException(val specDownloadItem: SpecDownloadItem,
                       val errorCode: Int,
                       val fatal: Boolean)
    :Exception()
