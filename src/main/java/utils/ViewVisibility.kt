package utils

import android.view.View
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible

// The profile screens' short names of app.util's visibility extensions.

fun View.gone() = setGone()

fun View.invisible() = setInvisible()

fun View.visible() = setVisible()
