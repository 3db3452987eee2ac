package stb.status

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.databinding.StbVolumeDialogBinding

import es.belbefen.yomvi.R

import logging.Logger

class VolumeDialogFragment : DialogFragment() {
    /**
     * Assigned in onAttach from the host context; every button handler calls it.
     */
    private lateinit var listener: VolumeDialogListener
    private lateinit var binding: StbVolumeDialogBinding

    interface VolumeDialogListener {
        fun onConfirm();
        fun onCancel();
        fun onRetry();
    }

    private fun onConfirmClicked(view: View?) {
        listener.onConfirm()
    }

    private fun onCancelClicked(view: View?) {
        listener.onCancel()
    }

    private fun onRetryClicked(view: View?) {
        listener.onRetry()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before super.onCreateDialog, which reads the style while building the dialog.
        setStyle(STYLE_NO_TITLE, R.style.CastThemeVolumeDialog)
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog

    }


    /**
     * The host context is expected to implement VolumeDialogListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Verify that the host activity implements the callback interface
        try {
            // Keep the host as the VolumeDialogListener so we can send events to it
            listener = context as VolumeDialogListener
        } catch (e: ClassCastException) {
            // The activity doesn't implement the interface, log the exception
            Logger.instance.d(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = StbVolumeDialogBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        // Volume down reports onConfirm, volume up onCancel and mute onRetry.
        binding.buttonVolumenMenos.setOnClickListener {
            onConfirmClicked((it))
        }

        binding.buttonVolumenMas.setOnClickListener {
            onCancelClicked(it)
        }

        binding.buttonMute.setOnClickListener {
            onRetryClicked(it)
        }

        return binding.root
    }
}
