package com.callarix.android.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CustomSwitchLayoutBinding

/**
 * Two-state switch: tapping the root flips between ON and OFF and reports the new state.
 */
class CustomSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
    * States of the switch button
    */
    enum class SwitchState {
        ON,
        OFF
    }

    /**
    * Events fired when a switch button state changes
    */
    interface SwitchListener {
        fun onStateChanged(state: SwitchState)
    }

    /** Switch encapsulate states and fires events to its listener
     * The initial state of the switch is OFF
     * Once everything is initialized we set the listeners
     * onSwitchClick return a switch events toggling the ON/OFF states.
    */
    private val binding = CustomSwitchLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: SwitchListener? = null
    private var state: SwitchState = SwitchState.OFF

    init {
        setSwitchClickable(true)
    }

    private fun onSwitchClick(v: View) {
        toggle()
    }

    /**
     * The state is updated before the listener is called, so the listener receives the new state.
     */
    private fun toggle() {
        if (state == SwitchState.ON) {
            showOff()
        } else {
            showOn()
        }
        listener?.onStateChanged(state)
    }

    /**
     * showOff and showOn change the visuals and state without notifying the listener, so code can
     * sync the switch without triggering events.
     */
    fun showOff() {
        binding.iconImage.isSelected = false
        binding.subtitleText.visibility = View.INVISIBLE
        binding.titleText.visibility = View.VISIBLE
        state = SwitchState.OFF
    }

    fun showOn() {
        binding.iconImage.isSelected = true
        binding.subtitleText.visibility = View.VISIBLE
        binding.titleText.visibility = View.INVISIBLE
        state = SwitchState.ON
    }

    fun setSwitchClickable(isClickable: Boolean) {
        // Passing false installs an empty listener. Taps are still consumed but no longer toggle
        // the switch.
        if (isClickable) binding.root.setOnClickListener { event -> onSwitchClick(event) } else binding.root.setOnClickListener {}
    }

    /**
     * Only one listener is held, and a new one replaces the old one.
     */
    fun setSwitchListener(listener: SwitchListener) {
        this.listener = listener
    }
}
