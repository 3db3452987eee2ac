/*
 * Builds a navigation bar button from a binding: a root area shown for downloads or notifications,
 * a circular progress indicator, a numeric title or a fallback icon, and a second animation that
 * switches between menu and login visuals. setState decides whether the root layout is visible and
 * which drawable it shows, and it ignores repeated states. setProgress and resetBadge drive the
 * progress circle, and resetBadge also clears the state when the title reads 0. showLoginButton or
 * showMenuButton must run before currentButton is read.
 */
package com.callarix.android.views.custom

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.databinding.NavBarMenuButtonBinding
import app.util.setInvisible
import app.util.setVisible
import es.belbefen.yomvi.R
import logging.Logger

class NavBarMenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both drawables are loaded once per instance and reused by setState.
     */
    private val downloadsBackground = ResourcesCompat.getDrawable(resources, R.drawable.navbar_menu_button_background_downloads, null)
    private val notificationsBackground = ResourcesCompat.getDrawable(resources, R.drawable.background_notifications, null)

    enum class NavBarState {
        NOTIFICATIONS,
        DOWNLOADS,
        NONE,
    }

    private val binding = NavBarMenuButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts at NONE to match the root layout hidden in init, so a first setState(NONE) call
     * changes nothing.
     */
    private var state = NavBarState.NONE

    enum class NavButtonType {
        MENU,
        LOGIN
    }

    /**
     * Set only by showLoginButton and showMenuButton; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentButton: NavButtonType

    init {
        with(binding) {
            rootLayout.setInvisible()
        }
        setupLoader()
    }

    /**
     * Prepares the first animation hidden, with its raw resource and normal speed. The listener
     * logs each event and makes the view invisible again when a run ends.
     */
    private fun setupLoader() {

        binding.lottieFirst.setInvisible()
        binding.lottieFirst.setAnimation(R.raw.notif_loader)
        binding.lottieFirst.setSpeed(1f)

        binding.lottieFirst.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                Logger.log("Animation repeat")
            }

            override fun onAnimationEnd(animation: Animator) {
                Logger.log("Animation end")
                binding.lottieFirst.setInvisible()
            }

            override fun onAnimationCancel(animation: Animator) {
                Logger.log("Animation cancel")
            }

            override fun onAnimationStart(animation: Animator) {
                Logger.log("Animation start")
            }
        })
    }

    fun setState(newState: NavBarState) {
        // The early return leaves the views untouched when the state is unchanged.
        if (newState == state) return
        when (newState) {
            NavBarState.DOWNLOADS, NavBarState.NOTIFICATIONS -> {
                binding.rootLayout.setVisible()
                if (newState == NavBarState.DOWNLOADS) {
                    binding.firstIcon.setImageDrawable(downloadsBackground)
                } else if (newState == NavBarState.NOTIFICATIONS) {
                    binding.firstIcon.setImageDrawable(notificationsBackground)
                }
            }
            NavBarState.NONE -> {
                binding.rootLayout.setInvisible()
            }
            else -> Unit
        }
        this.state = newState
    }

    /**
     * True while the progress circle holds any value above 0, for example after setProgress(0.3f)
     * until resetBadge runs.
     */
    val isLoading get() = binding.progressCircle.progress > 0.0f

    fun resetBadge() {
        with(binding.progressCircle) {
            setProgress(0.0f)
            setInvisible()
            // Only a title of exactly "0" moves the state to NONE and hides the root layout; any
            // other text keeps the current state.
            if(binding.title.text == "0"){
                setState(NavBarState.NONE)
            }
        }
    }

    /**
     * Loads a different raw animation into the second view and rewinds it to the start;
     * playAnimation then runs it at the chosen speed.
     */
    fun showLoginButton() {
        currentButton = NavButtonType.LOGIN
        binding.lottieSecond.setAnimation(R.raw.login_motion)
        binding.lottieSecond.setProgress(0.0f)
    }

    fun showMenuButton() {
        currentButton = NavButtonType.MENU
        binding.lottieSecond.setAnimation(R.raw.bg_motion)
        binding.lottieSecond.setProgress(0.0f)
    }

    fun playAnimation(speed: Float) {
        binding.lottieSecond.speed = speed
        binding.lottieSecond.playAnimation()
    }

    /**
     * Makes the circle visible for any value, including 0.
     */
    fun setProgress(progress: Float) {
        with(binding.progressCircle) {
            setProgress(progress)
            setVisible()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setText(number: Int){
        // Single digits show in the title, while 10 and above swap the title for the second icon.
        // For example, 7 shows "7" and 12 shows only the icon. Negative numbers also take the
        // first branch.
        if(number < 10){
            binding.secondIcon.setInvisible()
            binding.title.setVisible()
            binding.title.text = number.toString()
        }
        else{
            binding.title.setInvisible()
            binding.secondIcon.setVisible()
        }
    }
}
