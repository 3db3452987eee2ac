/*
 * Pairs a parameter name with its value as mutable non-null strings.
 */
package com.callarix.android.models.domain

data class WebViewParam(var paramName : String, var paramValue: String)
