/*
 * App bar layout whose behavior lets the user drag it in every case, because its drag callback
 * always answers true.
 */
package com.callarix.android.views.custom

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class CustomAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    private class AlwaysDraggableCallback : Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return true
        }
    }

    /**
     * Builds a new Behavior on every call instead of storing one, each with the always-true drag
     * callback.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        return Behavior().apply {
            setDragCallback(AlwaysDraggableCallback())
        }
    }

}
