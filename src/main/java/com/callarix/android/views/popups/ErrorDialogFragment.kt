/*
 * Base dialog for error messages. A caller creates a subclass, then calls showError or
 * showErrorWithAction, which packs the ErrorResponse, an optional dismissAction and extra args
 * into the fragment arguments and shows the dialog. On attach, the pixel builder is injected.
 * onCreateView reads the arguments and calls the readArguments hook, so subclass fields are set
 * before onViewCreated asks the overridable getters for header, message, button text, visibility
 * and layout. Tapping the action button runs createClickListener and then dismisses. By default
 * this posts an "onClick" fragment result carrying dismissAction. When the response yields an
 * error key, a pixel is also built.
 */
package com.callarix.android.views.popups

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.databinding.ErrorDialogBinding
import app.device3.Constants
import app.pixel.PixelTracker
import app.dialogs.showDialogIfNotShown
import app.util3.ErrorMessages
import com.callarix.android.App
import com.callarix.android.R
import com.callarix.android.models.domain.ErrorResponse
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class ErrorDialogFragment : DialogFragment() {

    companion object {
        /**
         * Posts the result on the parent fragment manager under "onClick". The bundle holds
         * "dismissAction" only when one was supplied, so listeners must treat the key as optional.
         */
        private fun onDismissClicked(fragment: ErrorDialogFragment, view: View) {
            val bundle = Bundle()
            fragment.dismissAction?.let { bundle.putInt("dismissAction", it) }
            fragment.setFragmentResult("onClick", bundle)
        }

        /**
         * The listener runs before dismiss. A subclass returning null from createClickListener
         * gets a plain dismiss with no fragment result.
         */
        private fun onActionClicked(fragment: ErrorDialogFragment, view: View) {
            fragment.createClickListener()?.invoke(view)
            fragment.dismiss()
        }
    }

    /**
     * Set by AndroidSupportInjection in onAttach and used in onViewCreated.
     */
    @Inject
    lateinit var pixelBuilder: PixelTracker.PixelTrackerBuilder

    private lateinit var binding: ErrorDialogBinding
    private var errorResponse: ErrorResponse? = null
    /**
     * Stays null unless the arguments contain "dismissAction".
     */
    private var dismissAction: Int? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Cancellation follows isDismissable(), which is false unless a subclass overrides it.
            isCancelable = isDismissable()

        }
    }

    open fun isDismissable() = false
    open fun getBackgroundColorRes() = R.color.colorAlpha70
    open fun getTitleRes() = R.string.dialog_ok_button
    open fun createClickListener(): ((View) -> Unit)? = { onDismissClicked(this, it) }
    open fun getCustomMessage(): String? = null
    /**
     * -1 means no message resource; buildMessage checks for it.
     */
    open fun getMessageRes() = -1
    /**
     * Returns 0 when there is no response or its code is null.
     */
    protected fun getErrorCode() = errorResponse?.code ?: 0
    open fun getHeaderRes() = R.string.dialog_generic_header_error
    /**
     * Priority: a custom message, then the message resource, otherwise an empty string.
     */
    private fun buildMessage() = if (getCustomMessage() != null) {
        getCustomMessage() ?: ""
    } else if (getMessageRes() != -1) {
        App.appContext.getString(getMessageRes())
    } else {
        ""
    }

    open fun createCustomView(): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ErrorDialogBinding.inflate(inflater)
        // Arguments are read here rather than in onViewCreated, so subclass state from
        // readArguments is ready before getMessageRes and the other getters are called.
        arguments?.let { bundle ->
            errorResponse = bundle["errorResponse"] as ErrorResponse?
            if (bundle.containsKey("dismissAction")) {
                dismissAction = bundle.getInt("dismissAction")
            }
            // Runs after errorResponse is set, so subclasses may call getErrorCode inside
            // readArguments.
            readArguments(bundle)
        }
        return binding.root
    }


    open fun isFullScreen() = false

    open fun isActionVisible() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFullScreen()) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // If there is no context, a null drawable is passed.
        dialog?.window?.setBackgroundDrawable(
            context?.getColor(
                getBackgroundColorRes()
            )?.let { ColorDrawable(it) })
        // The text from ErrorMessages for the same response is appended to the message.
        val message = buildMessage() + ErrorMessages.buildMessageSuffix(errorResponse)
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            headerText.setText(getHeaderRes())
            messageText.text = message
            with(actionButton) {
                setText(getTitleRes())
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                visibility = if (isActionVisible()) View.VISIBLE else View.INVISIBLE
                setOnClickListener {
                    onActionClicked(
                        this@ErrorDialogFragment,
                        it
                    )
                }
            }
            // An optional subclass view is appended to customContainer.
            createCustomView()?.let { customContainer.addView(it) }
        }

        val errorKey = ErrorMessages.buildErrorKey(errorResponse)
        // A pixel is only built when ErrorMessages yields a non-empty key, which becomes the
        // single value for codeErrorKey.
        if (!errorKey.isNullOrEmpty()) {
            pixelBuilder.setTypeCode(13)
                .setPageTitle(Constants.markedKey)
                .setPixelHost(Constants.viewKey)
                .setFeatureName(Constants.errorSection)
                .setSourceName(Constants.errorLabel)
                .setKeyList(arrayOf(Constants.codeErrorKey))
                .setValueList(arrayOf(errorKey))
                .build()
        }


    }


    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the field is set before any later lifecycle
        // step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Hook for subclasses to read their own keys; it does nothing by default.
     */
    open fun readArguments(b: Bundle) {}

    fun showError(manager: FragmentManager, errorResponse: ErrorResponse?, args: Bundle?) {
        showErrorWithAction(manager, errorResponse, null, args)
    }

    fun showErrorWithAction(
        manager: FragmentManager,
        errorResponse: ErrorResponse?,
        dismissAction: Int?,
        args: Bundle?
    ) {
        // Caller args are copied first, so "errorResponse" overwrites a key of the same name. A
        // "dismissAction" inside args survives when the dismissAction parameter is null, because
        // the parameter is only written when it is non-null.
        this.arguments = Bundle().apply {
            args?.let { this.putAll(it) }
            putParcelable("errorResponse", errorResponse)
            dismissAction?.let { dismissAction ->
                putInt("dismissAction", dismissAction)
            }
        }
        manager.showDialogIfNotShown(this)
    }
}
