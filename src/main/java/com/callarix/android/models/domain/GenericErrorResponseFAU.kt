package com.callarix.android.models.domain

import s9.c_2

/**
 * Unlike the other models here, this is not Parcelable; all ten fields are nullable yet have no
 * defaults, so each must be passed.
 */
data class GenericErrorResponseFAU(
        @c_2("additionalProp1")
        val additionalProp1: String?,
        @c_2("additionalProp2")
        val additionalProp2: String?,
        @c_2("additionalProp3")
        val additionalProp3: String?,
        @c_2("detail")
        val detail: String?,
        @c_2("instance")
        val instance: String?,
        @c_2("status")
        val status: Int?,
        @c_2("title")
        val title: String?,
        @c_2("type")
        val type: String?,
        @c_2("errorCode")
        val errorCode: Int?,
        @c_2("errorMessage")
        val errorMessage: String?
)
