/*
 * Base exception that carries an integer code and a float delay.
 */
package com.callarix.android.cast.exceptions

open class CastBaseException(val code: Int, val delay: Float) : Exception()
