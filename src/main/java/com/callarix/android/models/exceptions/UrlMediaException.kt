/*
 * Defines a checked exception with no message, cause or fields.
 */
package com.callarix.android.models.exceptions

class UrlMediaException : Exception()
