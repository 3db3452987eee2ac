package com.callarix.android.models.exceptions

/**
 * Excepcion con codigo, texto y detalles (puede ser null).
 */
class ProfileResultException(override val message: String, val code: Int=0, private val resultText: String="", private val details: String? = null) : RuntimeException(message)
