/*
 * A VideoViewFragment variant whose view is built from the TransparentPlayerBinding layout.
 */
package com.callarix.android.views.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.TransparentPlayerBinding

class TransparentFragmentPlayer: VideoViewFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent container, so no parent layout params are applied to the root
        // view.
        val playerBinding: TransparentPlayerBinding = TransparentPlayerBinding.inflate(inflater)
        playerBinding.I(O1())
        return playerBinding.s()
    }
}
