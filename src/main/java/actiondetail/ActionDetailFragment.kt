/*
 * Shows a list of related contents as chapters and lets the user play one, open its detail or
 * share it. The related contents come in as a parcelable list in the arguments; onCreate passes
 * them to ActionDetailViewModel, and onCreateView asks the view model to turn them into
 * ContentItem chapters that back an EpisodesAdapter. Clicks return through ContentListener
 * callbacks, where the position indexes the view model's chapter list and the button type picks
 * the action. Sharing is two-step: the chapter is stored as selected in the view model, then read
 * back when the dialog reports a target through onShareTargetSelected. DetailViewModel is owned by
 * the parent fragment, so this fragment must be nested inside another fragment.
 */
package actiondetail

import actions.ActionType
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.chapter.EpisodesAdapter
import app.content.DetailViewModel
import app.content.MapViewModelFactory
import app.content2.BaseEntity
import app.content2.ContentItem
import app.content2.ContentListener
import app.databinding.ItemDetailExtrasBinding
import app.detail.DetailFragmentDirections
import app.dialog.ShareDialogFragment.OnShareDialogListener
import app.dialog.ShareDialogFragment.ShareTarget
import app.util.DetailHelper
import app.util.ShareUtils
import com.google.gson.Gson
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.views.custom.ActionButtonView3
import es.belbefen.yomvi.R
import dagger.android.support.AndroidSupportInjection
import androidx.navigation.Navigation
import java.util.ArrayList
import javax.inject.Inject

/**
 * Shows the extras of a detail and allows to share them, open their info or play them
 */
class ActionDetailFragment : Fragment(), ContentListener, OnShareDialogListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: ItemDetailExtrasBinding? = null
    private var chapterAdapter: EpisodesAdapter? = null

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The lazy delegate reads viewModelFactory on first access, so injection has to happen before
     * actionViewModel is touched.
     */
    private val actionViewModel: ActionDetailViewModel by viewModels<ActionDetailViewModel> {
        viewModelFactory
    }
    /**
     * Scoped to the parent fragment so tracking and restart state are shared with it;
     * requireParentFragment throws if this fragment is not nested, and the factory falls back to
     * this fragment's default when the parent offers none.
     */
    private val sharedViewModel: DetailViewModel by viewModels<DetailViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            (requireParentFragment() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val _binding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // API 33 and above use the typed overload; older versions use the deprecated one. Both
        // give null when arguments or the key are absent, and loadChapters then produces an empty
        // list.
        val contents = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(ARGS_RELATED_CONTENTS, Contenido::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<Contenido>(ARGS_RELATED_CONTENTS)
        }
        actionViewModel.setContents(contents)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ItemDetailExtrasBinding.inflate(inflater)
        _binding.lifecycleOwner = viewLifecycleOwner
        // loadChapters runs on every view creation, rebuilding the view model's chapter list so
        // adapter positions and getChapter indexes stay aligned.
        chapterAdapter = EpisodesAdapter(
            actionViewModel.loadChapters(),
            this,
            false,
            null,
            true,
            false,
            -1
        )
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = _binding.recyclerView
        val similarsAnim = AnimationUtils.loadLayoutAnimation(
            view.context, R.anim.layout_similar_animation
        )
        recyclerView.layoutAnimation = similarsAnim
        recyclerView.adapter = chapterAdapter
        recyclerView.setHasFixedSize(true)
        // The layout animation set above runs once the items are laid out.
        recyclerView.scheduleLayoutAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view-bound objects so nothing keeps the destroyed view alive; both are recreated
        // in the next onCreateView.
        chapterAdapter = null
        binding = null
    }

    /**
     * Required by ContentListener; list updates and focus changes need no handling here.
     */
    override fun onListUpdated(items: List<BaseEntity>, isFinal: Boolean) {
    }

    override fun onActionButtonClick(button: ActionButtonView3, isActive: Boolean, position: Int) {
        // An out-of-range position makes getChapter return null, so the click is ignored.
        val selectedChapter = actionViewModel.getChapter(position) ?: return
        when (button.getButtonType()) {
            ActionType.TYPE_INFO -> openInfo(selectedChapter)
            ActionType.TYPE_SHARE -> {
                // Kept in the view model because the share target arrives later, in
                // onShareTargetSelected.
                actionViewModel.setSelectedChapter(selectedChapter)

                sharedViewModel.trackWatchPixel(selectedChapter.rating, selectedChapter.identifier.toString())
                DetailHelper.showShareDialog(childFragmentManager)
                sharedViewModel.trackPlayPixel(selectedChapter.rating, selectedChapter.identifier.toString())
            }
            else -> {}
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // The cast requires every clicked view to be an ActionButtonView3.
        val actionButtonView = view as ActionButtonView3
        val selectedChapter = actionViewModel.getChapter(position)
        // Only a play button on an existing chapter opens the player; any other case shows the
        // toast.
        if (selectedChapter != null && actionButtonView.getButtonType() == ActionType.TYPE_PLAY) {
            openPlayer(selectedChapter)
        } else {
            Toast.makeText(actionButtonView.context, "Action not allowed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onItemFocusChanged(view: View, position: Int, isOnSelected: Boolean, hasFocus: Boolean) {
    }

    override fun onShareTargetSelected(option: ShareTarget) {
        // Without a chapter stored by the share click there is nothing to share.
        val selectedChapter = actionViewModel.getSelectedChapter() ?: return
        val epTitle = selectedChapter.title
        // rating holds the entry-point URL assigned in loadChapters, so the message combines the
        // episode title and that URL.
        val title = String.format(
            getString(R.string.share_dialog_message), epTitle,
            selectedChapter.rating
        )
        sharedViewModel.trackShare(option, selectedChapter.rating, selectedChapter.identifier.toString())
        // COPY puts the text on the clipboard; every other target launches a share intent.
        if (option == ShareTarget.COPY) {
            ShareUtils.copyToClipboard(title, requireContext())
        } else {
            startActivity(ShareUtils.createShareIntent(title, option, requireContext()))
        }

    }

    private fun openPlayer(dataChapter: ContentItem) {
        // logoUrl becomes the player URL, so a null or empty value shows an error toast instead.
        if (!dataChapter.logoUrl.isNullOrEmpty()) {
            val tmpItem = PlayerDataModel()
            tmpItem.codCadenaTv = dataChapter.description
            tmpItem.bookmarking = dataChapter.watchProgress
            tmpItem.url = dataChapter.logoUrl
            // Long.toInt keeps only the low 32 bits, so an identifier of 5000000000 becomes
            // 705032704.
            tmpItem.id = dataChapter.channelNumber ?: dataChapter.identifier.toInt()
            tmpItem.contentID = dataChapter.identifier.toInt()
            tmpItem.assetType = dataChapter.status
            // With a non-null status the content is always VOD; LIVE needs a null status and a
            // type that is not an anonymous state.
            val typeC = if (dataChapter.status == null && !dataChapter.type.isAnonymousState()) {
                "LIVE"
            } else {
                "VOD"
            }
            tmpItem.typeOfContent = typeC
            tmpItem.title = dataChapter.title
            tmpItem.streamEvents = dataChapter.streamEvents
            // The whole chapter is serialised to JSON for castOriginalContent.
            tmpItem.castOriginalContent = Gson().toJson(dataChapter)
            tmpItem.urlThumb = dataChapter.thumbnailUrl
            tmpItem.durationInMinutes = dataChapter.durationMinutes
            tmpItem.watermarkUrl = dataChapter.imageUrl
            tmpItem.serviceUid = dataChapter.seriesId
            tmpItem.cdn = dataChapter.summary
            tmpItem.casId = dataChapter.episodeTitle
            tmpItem.isPreferential = dataChapter.isHd
            tmpItem.links = dataChapter.getLinks()
            tmpItem.rightsState = dataChapter.type
            tmpItem.bingeWatchingAction = dataChapter.originalTitle
            tmpItem.isFanContent = dataChapter.origin?.isFanContent ?: false
            if (!actionViewModel.canPlayChapter(dataChapter)) {
                val navigationDestination = DetailFragmentDirections.actionToPlayerActivity(tmpItem)
                Navigation.findNavController(requireView()).navigate(navigationDestination)
                // Tells the shared parent view model that a restart is pending after leaving for
                // the player.
                sharedViewModel.setPendingRestart(true)
            }
        } else {
            Toast.makeText(_binding.root.context,
                R.string.content_episodes_generic_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openInfo(externalContent: ContentItem) {
        val detailConfig = ArrayList<IdUrlDetail>()
        // The "details" link is the one loadChapters copies from the editorial links when present.
        val link = externalContent.getLink("details")
        if (link != null && !TextUtils.isEmpty(link.href)) {
            detailConfig.add(
                IdUrlDetail(externalContent.identifier.toInt(), link.href)
            )
            val detailFragmentDirections = DetailFragmentDirections.actionSelf(detailConfig)
            detailFragmentDirections.setIsWithBackButton(true)
            detailFragmentDirections.setContentId(externalContent.identifier.toInt())
            val navController = Navigation.findNavController(requireView())
            sharedViewModel.isFavourite()
            // Popping first makes the new detail replace the current destination instead of
            // stacking on it.
            navController.popBackStack()
            navController.navigate(detailFragmentDirections, null)
        } else {
            Toast.makeText(requireView().context, "No hay información", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Shared key for writing in newInstance and reading in onCreate.
         */
        private const val ARGS_RELATED_CONTENTS = "extras"

        /**
         * Creates an instance of the fragment to show extras for a given Contenido list
         *
         * @param extrasList Contenido list with all extras
         */
        fun newInstance(extrasList: List<Contenido>): ActionDetailFragment {
            val args = Bundle()
            // Copied into an ArrayList because putParcelableArrayList accepts only that type.
            args.putParcelableArrayList(ARGS_RELATED_CONTENTS, ArrayList(extrasList))
            val fragment = ActionDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
