/*
 * An exception that carries a list of string ids and no message.
 */
package com.callarix.android.download

class DownloadLimitException(val ids: List<String>)
    :Exception()
