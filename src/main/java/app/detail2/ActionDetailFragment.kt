package app.detail2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.actions.ActionAdapter
import app.auth.hasFauRealm
import app.detail.ActionDetailFragmentDirections
import app.dialogs.ShareDialogFragment
import app.player.PlayerDataFactory
import app.util3.DetailUtils
import app.util3.ShareUtils
import app.viewmodel.ItemDetailViewModel
import app.viewmodel.ViewModelFactory
import com.callarix.android.R
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.views.custom.ActionButtonView3
import databinding.OfflineRepository
import episodes.detail.CatalogItem
import episodes.detail.EpisodeItem
import episodes.detail.ItemListener
import injection.Injector
import javax.inject.Inject
import tabs.ButtonType

class ActionDetailFragment : Fragment(), ItemListener, ShareDialogFragment.ShareListener {

    private var binding: OfflineRepository? = null
    private var adapter: ActionAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val chapterViewModel by viewModels<ChapterListViewModel> { viewModelFactory }
    /**
     * Scoped to the parent fragment, so this shares its state with the parent.
     * requireParentFragment throws when there is no parent.
     */
    private val actionViewModel by viewModels<ItemDetailViewModel>(ownerProducer = {requireParentFragment()})

    private fun getBinding(): OfflineRepository {
        // Valid only between onCreateView and onDestroyView, because binding is null outside that
        // window.
        return binding!!
    }

    override fun onEpisodeClick(
        view: View, episodeNumber: Int, isCurrentEpisode: Boolean,
        shouldHandleClick: Boolean
    ) {
    }

    override fun onItemClick(view: View, chapterIndex: Int) {
        val buttonView = view as ActionButtonView3
        val chapter = chapterViewModel.getChapterAt(chapterIndex)

        // A missing chapter or any button other than play shows the toast.
        if (chapter != null && buttonView.buttonType == ButtonType.TYPE_PLAY) {
            playChapter(chapter)
        } else {
            Toast.makeText(buttonView.context, "Action not allowed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onItemsLoaded(episodes: List<EpisodeItem>, isRequestSuccess: Boolean) {
    }

    override fun onButtonClick(button: ActionButtonView3, newState: Boolean, chapterIndex: Int) {
        val chapter = chapterViewModel.getChapterAt(chapterIndex)

        if (chapter != null) {
            when (button.buttonType) {
                ButtonType.TYPE_INFO -> showChapterDetails(chapter)

                ButtonType.TYPE_SHARE -> {
                    // Stored because onShareTargetChosen runs later, after the dialog, and reads
                    // the chapter from here.
                    chapterViewModel.setCurrentChapter(chapter)

                    actionViewModel.trackShareLink(chapter.shareUrl, chapter.id.toString())
                    DetailUtils.showShareDialog(parentFragmentManager)
                    actionViewModel.trackUpsellClick(chapter.shareUrl, chapter.id.toString())
                }

                else -> {}
            }
        }
    }

    override fun onShareTargetChosen(option: ShareDialogFragment.ShareTarget) {
        val currentChapter = chapterViewModel.getCurrentChapter()

        if (currentChapter != null) {
            // series_share_title receives the chapter name and then the share URL as its
            // arguments.
            val shareText = String.format(
                getString(R.string.series_share_title),
                currentChapter.name,
                currentChapter.shareUrl
            )

            actionViewModel.shareOption(option, currentChapter.shareUrl, currentChapter.id.toString())

            // COPY puts the text on the clipboard. Every other target starts a share activity.
            if (option == ShareDialogFragment.ShareTarget.COPY) {
                ShareUtils.copyToClipboard(shareText, requireContext(), true)
            } else {
                val shareIntent = ShareUtils.createShareIntent(shareText, option, requireContext())
                startActivity(shareIntent)
            }
        }
    }

    private fun showChapterDetails(chapter: CatalogItem) {
        val detailUrls = ArrayList<IdUrlDetail>()
        val detailLink = chapter.findLink("details")

        val detailUrl = detailLink?.href ?: ""

        // A "details" link with a non-blank href is required. Otherwise only a toast is shown.
        if (detailLink != null && detailUrl.isNotBlank()) {
            val isProtected = hasFauRealm(detailLink)

            detailUrls.add(
                IdUrlDetail(
                    chapter.id.toInt(),
                    detailUrl,
                    isProtected
                )
            )

            // This is a self action: the same detail destination opens again with the chosen
            // chapter's URL and position.
            val action =
                ActionDetailFragmentDirections.actionDetailFragmentSelf(detailUrls).apply {
                    setFromChapters(true)
                    setChapterPosition(chapter.id.toInt())
                }


            val navController = Navigation.findNavController(requireView())

            actionViewModel?.getCatchupFlag()

                // Popping first replaces the current detail entry instead of stacking another one
                // on top.
                navController.popBackStack()
                navController.navigate(action)

        } else {
            Toast.makeText(requireView().context, "No hay información", Toast.LENGTH_SHORT).show()
        }
    }

    private fun playChapter(episode: CatalogItem) {
        // A null or empty playUrl shows an error and never navigates.
        if (episode.playUrl.isNullOrEmpty()) {
            Toast.makeText(getBinding().root.context, R.string.generic_action_error, Toast.LENGTH_SHORT).show()

            return
        }

        val playerData = PlayerDataFactory.fromCatalogItem(episode, null)

        // The player opens only when the chapter cannot be cast. Otherwise this does nothing.
        if (!chapterViewModel.canCast(episode)) {
            val action = ActionDetailFragmentDirections.actionDetailFragmentToPlayerActivity(playerData)

            Navigation.findNavController(requireView()).navigate(action)

            actionViewModel.setFavouriteFlag(true)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OfflineRepository.inflate(inflater)

        // Ties the binding to the view lifecycle, which ends in onDestroyView, before the
        // fragment's.
        getBinding().lifecycleOwner = viewLifecycleOwner

        // Relies on extras set in onCreate, which runs before onCreateView.
        adapter = ActionAdapter(
            chapterViewModel.buildChapters(),
            this,
            false,
            null,
            true,
            false,
            -1,

            )

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = getBinding().recyclerView
        val animation =
            AnimationUtils.loadLayoutAnimation(view.context, R.anim.layout_animation_from_right)
        recyclerView.layoutAnimation = animation
        recyclerView.adapter = adapter
        // Item changes never resize the RecyclerView itself, so full relayouts are skipped.
        recyclerView.setHasFixedSize(true)
        recyclerView.scheduleLayoutAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before chapterViewModel is first used, because its factory reads the lateinit
        // viewModelFactory.
        Injector.inject(this)


        // API 33 has a typed getter and older versions use the untyped one. Missing arguments give
        // null extras.
        chapterViewModel.setExtras(
            if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelableArrayList(
                "extras",
                Contenido::class.java
            ) else arguments?.getParcelableArrayList<Contenido>("extras")
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases view references so a fragment kept on the back stack does not hold a destroyed
        // view.
        adapter = null
        binding = null
    }

    companion object ActionDetailFactory {
        fun newInstance(extrasList: List<Contenido>): ActionDetailFragment {
            val args = Bundle()
            // Bundle needs an ArrayList. The "extras" key must match the one read in onCreate.
            args.putParcelableArrayList("extras", ArrayList(extrasList))

            val fragment = ActionDetailFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
