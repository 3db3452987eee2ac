/*
 * Lets the user edit one profile's name, avatar and kid setting, or switch into a delete mode and
 * remove the profile. onCreate injects dependencies, passes the profile from the navigation
 * arguments to the view model, and registers the back-press and fragment-result listeners.
 * onCreateView inflates the binding and wires the listeners in setupViews, then subscribes to the
 * view model's LiveData in observeViewModel. The fragment sends user actions to the view model and
 * redraws from its LiveData. Leaving the screen goes through a navigateBack event, which the
 * fragment handles and then clears.
 */
package com.callarix.android.views.profiles.views.profileEdit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.callarix.android.views.custom.CustomSwitch
import dagger.android.support.AndroidSupportInjection
import app.databinding.ProfileEditFragmentBinding
import es.belbefen.yomvi.R
import app.content.MapViewModelFactory
import javax.inject.Inject
import logging.Logger
import app.profiles.DeleteProfileDialog
import app.profiles.edit.ProfileEditFragmentArgs
import app.profiles.ProfileEditionViewModel
import app.util.AppUtils
import app.util.ProfilesErrors
import utils.gone
import utils.invisible
import utils.visible

class ProfileEditFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var transitionOptions: DrawableTransitionOptions

    private lateinit var binding: ProfileEditFragmentBinding

    /**
     * Created lazily on first access using the injected factory, so nothing may touch viewModel
     * before AndroidSupportInjection.inject runs in onCreate.
     */
    private val viewModel: ProfileEditionViewModel by viewModels { viewModelFactory }

    /**
     * Configurar listeners básicos
     */
    private fun setupViews() {
        // Ocultar el teclado al recibir el foco
        binding.switchLayout.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                AppUtils.hideKeyboard(requireActivity())
            }
        }

        binding.buttonBack.setOnClickListener {
            // Does not pop directly; the view model raises navigateBackEvent, and the observer in
            // observeViewModel pops the back stack.
            viewModel.navigateBack()
        }

        with(binding.avatarWithName) {
            // Hides the name under the avatar and shows the edit icon, because the name is edited
            // in the text field while in normal mode.
            getTextView().gone()
            val avatarView = getAvatarView()
            contentDescription = resources.getString(R.string.acc_avatar)
            val imageViewSelectAvatar = avatarView.avatarEditIcon
            imageViewSelectAvatar.visible()
            avatarView.rootLayout.setOnClickListener {
                // Opens the avatar picker, passing isKid when kidProfile equals 1; the chosen
                // image comes back through the "selectImage" result listener registered in
                // onCreate.
                findNavController()
                    .navigate(ProfileEditFragmentDirections.actionLoadProfileAvatarFragment().apply {
                        // Pasamos si es o no profile kids
                        setIsKid(viewModel.profileLiveData.value?.kidProfile == 1)
                    })
            }
        }

        // Perfil actual
        val profile = viewModel.profileLiveData.value

        // Cargar el name inicial
        binding.editText.setText(profile?.name)

        // Configurar el Field TextWatcher para capturar cambios
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including programmatic setText, so each keystroke updates
                // the view model's name.
                val newName = s.toString()
                viewModel.setProfileName(newName)
                // An empty name disables Apply and hides the clear icon; typing "A" enables both
                // again. The hasChanges observer also sets isEnabled, and whichever assignment
                // runs last holds.
                binding.buttonApply.isEnabled = !newName.isEmpty()
                binding.layoutEditText.isEndIconVisible = !newName.isEmpty()
            }

            // The interface requires these callbacks; only the final text matters here.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        // Listener al Clear Button
        binding.layoutEditText.setEndIconOnClickListener {
            // Setting empty text also fires afterTextChanged, which stores the empty name and
            // disables Apply.
            binding.editText.setText("")
            binding.layoutEditText.isEndIconVisible = false
        }

        // Listener Principal Button: Lógica diferente según modo
        binding.buttonApply.setOnClickListener {
            // One button serves both modes: in NORMAL mode it saves the edits, and in any other
            // mode it deletes the profile.
            if (viewModel.mode.value == ProfileEditionViewModel.ProfileMode.NORMAL) {
                viewModel.editProfile()
            } else {
                viewModel.deleteProfile()
            }
        }

        binding.buttonDeleteCancel.setOnClickListener {
            // Tablets confirm deletion in a dialog, and the "deleteProfile" result listener in
            // onCreate deletes when it receives delete = true. Phones instead toggle the mode, and
            // updateUiForState redraws the same screen as a confirmation.
            if (resources.getBoolean(R.bool.isTablet)) {
                val dialog = DeleteProfileDialog()
                dialog.show(parentFragmentManager, "ProfileDeletePopUpFragment")
            } else {
                viewModel.toggleMode()
            }
        }

        // Listener Acción cancelar
        binding.actionsLayout?.setOnClickListener {
            // actionsLayout is nullable in the binding; when it is null, no cancel listener is
            // attached.
            viewModel.navigateBack()
        }

        // Switch con listener
        val profileReadonly = viewModel.isReadOnly()
        // Read-only profiles lose the delete button. On tablets it is gone, which collapses its
        // space; on phones it is invisible, which keeps the space. The age section is dimmed to
        // 0.6 alpha and its switch stops taking clicks.
        if (profileReadonly) {
            // Modo lectura
            if (AppUtils.isTablet()) {
                binding.buttonDeleteCancel.gone()
            } else {
                binding.buttonDeleteCancel.invisible()
            }
            binding.layoutAgeRestriction.alpha = 0.6f
            binding.parentalSwitch.setSwitchClickable(false)

            binding.layoutTextAgeRestriction.visible()
        } else {
            // Modo EDICIÓN
            binding.buttonDeleteCancel.visible()

            // The age section is interactive only with parental control; the switch starts ON
            // exactly when kidProfile equals 1.
            if (viewModel.hasParentalControl()) {
                binding.layoutAgeRestriction.alpha = 1f
                val isKidProfile = viewModel.profileLiveData.value?.kidProfile

                // Mostrar profile opciones
                if (isKidProfile == 1) {
                    binding.layoutTextAgeRestriction.visible()
                    binding.parentalSwitch.showOn()
                } else {
                    binding.layoutTextAgeRestriction.invisible()
                    binding.parentalSwitch.showOff()
                }
                binding.parentalSwitch.setSwitchClickable(true)
                binding.parentalSwitch.setSwitchListener(object : CustomSwitch.SwitchListener {
                    override fun onStateChanged(state: CustomSwitch.SwitchState) {
                        // Switching ON marks the profile as kids with minimum age 7, and switching
                        // OFF sets minimum age 18.
                        if (state == CustomSwitch.SwitchState.ON) {
                            viewModel.setKidProfile(true)
                            viewModel.setMinimumAge(7)

                            // Mostrar profile opciones
                            binding.layoutTextAgeRestriction.visible()
                        } else {
                            viewModel.setKidProfile(false)
                            viewModel.setMinimumAge(18)

                            binding.layoutTextAgeRestriction.invisible()
                        }
                    }
                })
            } else {
                // Without parental control, the section is hidden but keeps its space in the
                // layout.
                binding.layoutAgeRestriction.invisible()
            }
        }
    }

    /**
     * Update UI a Modo Normal o Modo Borrar
     */
    private fun updateUiForState(state: ProfileEditionViewModel.ProfileMode) {
        // Redraws one screen for both modes. NORMAL restores the avatar edit icon, the name field,
        // the blue Apply button and the delete label. Any other mode hides the editing widgets,
        // shows the confirmation labels and the name under the avatar, turns Apply red, and
        // relabels the second button as cancel.
        if (state == ProfileEditionViewModel.ProfileMode.NORMAL) {
            binding.buttonBack.visible()
            binding.labelSix.setText(R.string.profiles_edit_profile)
            binding.avatarWithName.getAvatarView().avatarEditIcon.visibility = View.VISIBLE
            binding.avatarWithName.getAvatarView().rootLayout.isClickable = true
            binding.avatarWithName.getTextView().gone()
            binding.layoutEditText.visible()
            if (viewModel.hasParentalControl()) {
                binding.layoutAgeRestriction.visible()
            } else {
                binding.layoutAgeRestriction.invisible()
            }

            binding.labelFour?.invisible()
            binding.textYouSure?.invisible()
            binding.labelSeven?.invisible()

            binding.labelOne.setText(R.string.profiles_apply_modification)
            binding.buttonApply.background = AppCompatResources.getDrawable(requireContext(), R.drawable.button_blue_color_states)
            binding.iconLeft?.gone()
            binding.labelFive.setText(R.string.profiles_delete_profile)
            binding.imageDelete2.visible()
        } else {
            // BORRAR
            binding.buttonBack.invisible()
            binding.labelSix.setText(R.string.profiles_delete)
            binding.avatarWithName.getAvatarView().avatarEditIcon.visibility = View.GONE
            binding.avatarWithName.getAvatarView().rootLayout.isClickable = false
            binding.avatarWithName.getTextView().visible()
            binding.layoutEditText.invisible()
            binding.layoutAgeRestriction.invisible()

            binding.labelFour?.visible()
            binding.textYouSure?.visible()
            binding.labelSeven?.visible()

            // Forced on because deleting needs no pending edits; otherwise an empty name or
            // hasChanges = false could leave the delete button disabled.
            binding.buttonApply.isEnabled = true

            binding.labelOne.setText(R.string.profiles_delete)
            binding.buttonApply.background = AppCompatResources.getDrawable(requireContext(), R.drawable.button_red_color_states)
            binding.iconLeft?.visible()
            binding.labelFive.setText(R.string.profiles_cancel)
            binding.imageDelete2.gone()
        }
    }

    /**
     * Observar cambios en LiveData
     */
    private fun observeViewModel() {
        // Navegar atrás
        viewModel.navigateBackEvent.observe(viewLifecycleOwner) { shouldNavigate ->
            if (shouldNavigate == true) {
                // Cleared after popping because LiveData redelivers its last value to a new
                // observer, which would otherwise pop a second time.
                findNavController().popBackStack()
                viewModel.clearNavigateBack()
            }
        }

        // Navegar atrás y Notificar que hubo cambios en el fragment
        viewModel.profileSaved.observe(viewLifecycleOwner) { saved ->
            if (saved) {
                // Cleared first so that a later redelivery does not save and navigate again. The
                // result is published only when the edited profile is the selected one and its
                // kidProfile now differs from viewModel.profile. For example, selected id 5,
                // profile.id "5", and kidProfile 0 against 1 publishes
                // "selectedProfileUpdatedKidVariable".
                viewModel.clearProfileSaved()
                // ¿Cambio el perfil que está en uso?
                if (viewModel.selectedProfileId.toString() == viewModel.profile.id) {
                    // Cambio a o de KIDS
                    if (viewModel.profileLiveData.value?.kidProfile != viewModel.profile.kidProfile) {
                        // Mensaje de perfil cambiando
                        setFragmentResult(
                            "selectedProfileUpdatedKidVariable",
                            bundleOf("profile" to viewModel.profileLiveData.value)
                        )
                    }
                }
                viewModel.navigateBack()
            }
        }

        // Mostrar diálogo de error
        viewModel.messageDialogEvent.observe(viewLifecycleOwner) { messagePair ->
            messagePair?.let {
                // Shows the title and message pair, then clears the event so the dialog does not
                // reappear when the view is recreated.
                ProfilesErrors.showErrorDialog(requireActivity(), messagePair.first, messagePair.second)
                viewModel.clearMessageDialog()
            }
        }

        // Actualizar la vista según el modo (solo fuera de tablet)
        viewModel.mode.observe(viewLifecycleOwner) { state ->
            if (!resources.getBoolean(R.bool.isTablet)) {
                // Tablets handle deletion through the dialog, so their layout never switches
                // modes.
                updateUiForState(state)
            }
        }

        // Observar cambios en la URL del avatar para cargarlo con Glide
        viewModel.avatarUrl.observe(viewLifecycleOwner) { url ->
            url?.let {
                // The request is bound to this fragment's lifecycle; a null URL is skipped, which
                // leaves the current image in place.
                Glide.with(this)
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // Cache automático
                    .transition(transitionOptions)
                    .into(binding.avatarWithName.getAvatarView().avatarImage)
            }
        }

        // Observe profileLiveData para mostrar los val del formulario y actualizar UI del estado
        viewModel.profileLiveData.observe(viewLifecycleOwner) { profile ->
            // Field de formulario de Edición
            if (viewModel.hasParentalControl()) {
                // Keeps the switch in sync with each emitted profile, including values set by the
                // switch itself.
                if (profile.kidProfile == 1) {
                    binding.parentalSwitch.showOn()
                } else {
                    binding.parentalSwitch.showOff()
                }
            } else {
                binding.layoutAgeRestriction.invisible() // Ocultar todo el formulario
            }

            // Nombre bajo el avatar
            binding.avatarWithName.setTextView(profile.name)
            // Runs after every emission, once the switch and the name under the avatar have been
            // drawn.
            viewModel.onProfileBound()
        }


        viewModel.hasChanges.observe(viewLifecycleOwner) { hasChanges ->
            hasChanges?.let {
                // A null value leaves the button's current state unchanged.
                binding.buttonApply.isEnabled = it
            }
        }
    }

    // Log de lifecycle de fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("---> onCreate")

        super.onCreate(savedInstanceState)

        // Injection must run before viewModel is first read below, because the lazy delegate needs
        // viewModelFactory.
        AndroidSupportInjection.inject(this)

        // Sistema de botón del dispositivo que navegue hacia atrás
        requireActivity().onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back in NORMAL mode leaves the screen; back in delete mode only toggles to
                    // normal, so the system back button cancels a deletion. The callback is tied
                    // to this fragment's lifecycle.
                    if (viewModel.mode.value == ProfileEditionViewModel.ProfileMode.NORMAL) {
                        viewModel.navigateBack() // Navegar hacia atrás en modo normal
                    } else {
                        viewModel.toggleMode() // Cambiar al modo normal si estamos en modo DELETE
                    }
                }
            })

        // Obtenemos argumentos
        val args = ProfileEditFragmentArgs.fromBundle(requireArguments())

        // Pasamos el perfil a Edit al ViewModel
        viewModel.setProfile(args.profile)

        // Recibir la imagen seleccionada
        setFragmentResultListener("selectImage") { _, bundle ->
            val newImageId = bundle.getInt("newImageId")
            // getInt returns 0 when the key is missing.
            viewModel.setImageId(newImageId)
        }

        setFragmentResultListener("deleteProfile") { _, bundle ->
            // Eliminar perfil
            val delete = bundle.getBoolean("delete")
            // getBoolean defaults to false, so a result without "delete" deletes nothing.
            if (delete) {
                viewModel.deleteProfile()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.log("---> onCreateView")
        // The binding must exist before setupViews and observeViewModel, since both read it;
        // lifecycleOwner lets data-bound expressions follow the view lifecycle.
        binding = ProfileEditFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        AppUtils.applyTopAndBottomInsetsListener(binding.root)
        // setupViews reads profileLiveData.value, which onCreate has already filled through
        // setProfile.
        setupViews()
        observeViewModel()
        // Runs every time the view is created, including after returning from the avatar picker.
        viewModel.trackScreenView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the keyboard from the name field so it does not stay open over the next screen.
        AppUtils.hideKeyboard(requireActivity())
    }
}
