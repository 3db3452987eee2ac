/*
 * Renders one action button whose icon, title, accessibility text and icon tint follow the type
 * and selected flag of its current ActionItem, and forwards clicks to an ActionClickListener.
 * Every change to the item goes through refresh, which redraws all four parts from baseAction. The
 * view registers itself as its own click listener in init and then refuses any other, so callers
 * react through setActionListener instead. Overlay methods drive overlayLayout for pressed,
 * progress and percentage states, and onClick reads whether that overlay is running to decide, per
 * action type, whether to reset it and what to report.
 */
package com.callarix.android.views.custom

import actions.ActionItem
import actions.ActionType
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.ActionButtonLayoutBinding
import app.util.setGone
import app.util.setVisible
import es.belbefen.yomvi.R
import kotlin.math.roundToInt

class ActionButtonView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    private val binding: ActionButtonLayoutBinding
    private var baseAction: ActionItem = ActionItem.createEmpty()
    private var listener: ActionClickListener? = null
    /**
     * Whether titleText is shown; only updateName reads it, so changing it needs a following
     * updateName call, as setShowName does.
     */
    private var nameVisible = false

    /**
     * True only for download, favourite and download-episodes actions, the types whose click
     * handling in onClick looks at the running overlay.
     */
    private val isTogglable: Boolean
        get() = baseAction.type == ActionType.TYPE_DOWNLOAD || baseAction.type == ActionType.TYPE_FAVOURITE || baseAction.type == ActionType.TYPE_DOWNLOAD_EPISODES


    init {
        // Registers this view as its own click listener before anything else; after this the
        // overridden setOnClickListener throws on any further call.
        setOnClickListener(this)
        // binding must be assigned before setBaseAction below, because refresh reads its child
        // views.
        binding = ActionButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        val styleable = context.obtainStyledAttributes(attrs, R.styleable.ActionButtonView3)
        // Attributes are read by index 0, 1 and 2 of the styleable, with -1 or false when an
        // attribute is absent.
        val actionTypeId = styleable.getInt(0, -1)
        val iconSize = styleable.getDimensionPixelSize(1, -1)
        val isNameVisible = styleable.getBoolean(2, false)
        styleable.recycle()

        if (actionTypeId >= 0) {
            // The integer attribute is used as an ordinal into ActionType.values(), so its values
            // must follow the enum's declaration order.
            val actionType = ActionType.values()[actionTypeId]
            setBaseAction(ActionItem.fromType(actionType))
        }

        if (iconSize != -1) {
            val params = binding.imageView.layoutParams
            params.width = iconSize
            params.height = iconSize
            binding.imageView.layoutParams = params
        }

        // Set after setBaseAction: that call's refresh runs updateName while nameVisible is still
        // false and hides the title, so updateName runs again here with the attribute's value.
        nameVisible = isNameVisible
        updateName()
    }

    /**
     * Always passes white as the tint, so a gray tint set by showBlueOverlay or showWhiteOverlay
     * is replaced on the next toggle or setBaseAction.
     */
    private fun refresh() {
        updateIcon()
        updateIconTint(R.color.white)
        updateName()
        updateContentDescription()
    }

    private fun updateName() {
        if (!nameVisible) {
            binding.titleText.setGone()
            return
        }

        // Record switches its text on isSelected; any type not listed gets -1, which is shown as
        // the literal text No name.
        val nameId: Int = when (baseAction.type) {
            ActionType.TYPE_FAVOURITE -> R.string.action_button_favourites
            ActionType.TYPE_DOWNLOAD -> R.string.action_button_download
            ActionType.TYPE_DOWNLOAD_EPISODES -> R.string.action_button_download
            ActionType.TYPE_RESTART -> R.string.action_button_restart
            ActionType.TYPE_MENU -> R.string.action_button_menu
            ActionType.TYPE_RECORD -> if (baseAction.isSelected) R.string.action_button_remove_recording else R.string.action_button_add_recording
            ActionType.TYPE_LIKE -> R.string.action_button_rate
            ActionType.TYPE_SHARE -> R.string.action_button_share
            ActionType.TYPE_STOP_WATCHING -> R.string.action_button_stop_watching
            ActionType.TYPE_EPISODES -> R.string.action_button_episodes
            ActionType.TYPE_TRAILER -> R.string.action_button_trailer
            ActionType.TYPE_INFO -> R.string.acc_info
            else -> -1
        }

        binding.titleText.text = if (nameId != -1) resources.getString(nameId) else "No name"
        binding.titleText.setVisible()
    }

    private fun updateContentDescription() {
        // Favourite and record descriptions depend on isSelected, and an unlisted type yields an
        // empty description.
        val descriptionId: Int = when (baseAction.type) {
            ActionType.TYPE_FAVOURITE -> if (baseAction.isSelected) R.string.acc_favourite_delete else R.string.acc_favourite_add
            ActionType.TYPE_DOWNLOAD -> R.string.acc_download
            ActionType.TYPE_DOWNLOAD_EPISODES -> R.string.acc_download
            ActionType.TYPE_RESTART -> R.string.acc_restart
            ActionType.TYPE_MENU -> R.string.acc_menu
            ActionType.TYPE_RECORD -> if (baseAction.isSelected) R.string.acc_record_delete else R.string.acc_record_add
            ActionType.TYPE_LIKE -> R.string.acc_like
            ActionType.TYPE_SHARE -> R.string.acc_share
            ActionType.TYPE_STOP_WATCHING -> R.string.acc_stop_watching
            ActionType.TYPE_EPISODES -> R.string.acc_serie
            ActionType.TYPE_TRAILER -> R.string.acc_trailer
            ActionType.TYPE_INFO -> R.string.acc_info
            else -> -1
        }

        contentDescription = if (descriptionId != -1) resources.getString(descriptionId) else ""
    }

    private fun updateIcon() {
        binding.imageView.setImageResource(baseAction.iconRes)
    }

    private fun updateIconTint(colorResId: Int) {
        // Only download types are tinted; every other type keeps the tint its drawable or layout
        // gives, whatever colour is passed.
        if (baseAction.type === ActionType.TYPE_DOWNLOAD || baseAction.type === ActionType.TYPE_DOWNLOAD_EPISODES) {
            binding.imageView.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, colorResId))
        }
    }

    /**
     * Flips the item's selected flag before redrawing, so text that depends on isSelected follows
     * the new state.
     */
    fun toggle() {
        baseAction.toggleSelected()
        refresh()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // hasOnClickListeners is already true from the registration in init, so any outside
        // listener is rejected here.
        if (hasOnClickListeners()) throw RuntimeException("Cannot set OnClickListener for this View. Use setActionListener(OnActionClickListener listener) instead.")
        super.setOnClickListener(listener)
    }

    fun setActionListener(listener: ActionClickListener) {
        this.listener = listener
    }


    fun setBaseAction(baseAction: ActionItem) {
        this.baseAction = baseAction
        refresh()
    }

    fun setIconSize(iconSize: Float) {
        val params = binding.imageView.layoutParams
        // The float size is rounded, e.g. 47.5f becomes 48 px, and applied to both sides of
        // imageView.
        params.width = iconSize.roundToInt()
        params.height = iconSize.roundToInt()
        binding.imageView.layoutParams = params
    }

    fun showPressedState() {
        updateIconTint(R.color.white)
        binding.overlayLayout.show()
    }

    fun showNormalState() {
        updateIconTint(R.color.white)
        binding.overlayLayout.hide()
    }

    /**
     * Download types get a gray icon tint while overlayLayout shows the percentage in blue; other
     * types only get the overlay.
     */
    fun showBlueOverlay(percentage: Int) {
        updateIconTint(R.color.gray)
        binding.overlayLayout.showStatic(percentage, ContextCompat.getColor(context, R.color.color_blue))
    }

    fun showWhiteOverlay(percentage: Int) {
        updateIconTint(R.color.gray)
        binding.overlayLayout.showStatic(percentage, ContextCompat.getColor(context, R.color.white))
    }

    /**
     * true maps to the pressed overlay and false to the normal state; both set the download tint
     * back to white.
     */
    fun setShowProgress(show: Boolean) {
        if (show) showPressedState() else showNormalState()
    }

    fun setShowName(show: Boolean) {
        nameVisible = show
        updateName()
    }

    fun setIconVisible(visible: Boolean) {
        if (visible) {
            val ps = binding.iconImage.layoutParams
            // The badge is sized to 40% of imageView's current size, e.g. 100 px gives 40 px;
            // before imageView is laid out its size is 0, giving 0.
            ps.width = (binding.imageView.width * 0.4f).roundToInt()
            ps.height = (binding.imageView.height * 0.4f).roundToInt()
            binding.iconImage.layoutParams = ps
        }

        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        binding.iconImage.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun isItemSelected(): Boolean {
        return baseAction.isSelected
    }

    fun getButtonType(): ActionType? {
        return baseAction.type
    }

    override fun onClick(view: View) {
        // Only this view is registered for clicks, so view is normally this; anything else ends
        // the handler.
        val actionButton =
            if (view is ActionButtonView3) view else return

        // While the overlay is in progress, favourites ignore the click and downloads keep their overlay
        var hasBlueOverlay = false
        // Non-togglable types never read the overlay, so they always report false.
        if (isTogglable) hasBlueOverlay = binding.overlayLayout.isRunning()

        val buttonType = baseAction.type

        // While the overlay runs a favourite click does nothing at all; otherwise the overlay is
        // reset and the listener is told.
        if (buttonType == ActionType.TYPE_FAVOURITE) {
            if (!hasBlueOverlay) {
                showNormalState()
                listener?.onActionClick(actionButton, buttonType, baseAction.isSelected, false)
            }
        } else if (buttonType == ActionType.TYPE_DOWNLOAD || buttonType == ActionType.TYPE_DOWNLOAD_EPISODES) {
            // Downloads always reach the listener; the overlay is reset only when it is not
            // running, and the running flag is passed on as isOnBlueOverlay.
            if (!hasBlueOverlay) showNormalState()
            listener?.onActionClick(
                actionButton,
                buttonType,
                baseAction.isSelected,
                hasBlueOverlay
            )
        } else if (buttonType == ActionType.TYPE_RESTART) {
            // Restart toggles first, so the listener receives the already flipped flag; e.g.
            // isSelected false before the click is reported as true.
            toggle()
            listener?.onActionClick(
                actionButton,
                buttonType,
                baseAction.isSelected,
                hasBlueOverlay
            )
        } else {
            listener?.onActionClick(
                actionButton,
                buttonType,
                baseAction.isSelected,
                hasBlueOverlay
            )
        }
    }

    /**
     * Receives each forwarded click with the button, its type, the item's selected flag at that
     * moment and whether the overlay was running.
     */
    interface ActionClickListener {
        fun onActionClick(
            actionButtonView: ActionButtonView3,
            type: ActionType,
            isSelected: Boolean,
            isOnBlueOverlay: Boolean
        )
    }
}
