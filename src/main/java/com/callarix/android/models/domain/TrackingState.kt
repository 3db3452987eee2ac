/*
 * Three tracking states: not following, following and finished.
 */
package com.callarix.android.models.domain

enum class TrackingState {
    NOT_FOLLOWING,
    FOLLOWING,
    FINISHED
}
