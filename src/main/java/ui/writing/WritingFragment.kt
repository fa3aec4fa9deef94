/*
 * Shows the writing home screen: it inflates fragment_writing, wraps its child views in a
 * ProfileCardBinding and hands that binding to a WritingPresenter that acts as the view. Setup
 * follows lifecycle order: onCreateView pulls the view model factory and remote settings from the
 * app component and creates a WritingPresenterHolder. Then onViewCreated builds the presenter,
 * stores it in the holder and feeds the holder progress, user and header updates from the
 * activity-scoped HomeViewModel. Between onStart and onStop the fragment listens to the view, and
 * it forwards each user action to the host activity when that activity implements
 * WritingScreenCallback.
 */
package ui.writing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.di.AppComponent
import app.di.screens.HomeViewModel
import app.model.Script
import app.payment.ProfileCardBinding
import app.writing.ui.HowToLearnListener
import app.writing.ui.WritingPresenter
import app.writing.ui.WritingPresenterHolder
import app.writing.ui.WritingPresenterMvc
import app.writing.ui.WritingScreenCallback
import app.writing.ui.WritingView
import com.google.android.material.imageview.ShapeableImageView
import com.raltefen.kaizenlanguages.R
import config.RemoteSettings
import injection.appComponent

class WritingFragment : Fragment(), HowToLearnListener {

    private lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Resolved lazily on first access in onViewCreated, so viewModelFactory must already be set by
     * onCreateView; it is scoped to the activity, so fragments of the same activity share this
     * instance.
     */
    private val viewModel: HomeViewModel by activityViewModels { viewModelFactory }
    private lateinit var binding: ProfileCardBinding
    private lateinit var remoteConfig: RemoteSettings
    private lateinit var viewMvc: WritingView
    /**
     * Created in onCreateView as a WritingPresenterHolder; onViewCreated relies on that concrete
     * type when it casts.
     */
    lateinit var presenterMvc: WritingPresenterMvc

    /**
     * Null when the host activity does not implement WritingScreenCallback, in which case every
     * forwarded action below does nothing.
     */
    private val parentListener: WritingScreenCallback?
        get() = activity as? WritingScreenCallback

    override fun onStart() {
        super.onStart()
        // Paired with clearListener in onStop, so the view only reports clicks while the fragment
        // is started.
        viewMvc.setListener(this)
    }

    override fun onStop() {
        viewMvc.clearListener()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewMvc = WritingPresenter(
            binding = binding,
            activity = requireActivity(),
            remoteConfig = remoteConfig,
        )
        (presenterMvc as WritingPresenterHolder).presenter = viewMvc
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added afresh on the next onViewCreated instead of piling up.
        viewModel.userProgressLive.observe(
            viewLifecycleOwner,
            { progress -> presenterMvc.onProgressChanged(progress) }
        )
        viewModel.currentUserLive.observe(
            viewLifecycleOwner,
            { user -> presenterMvc.onUserChanged(user) },
        )
        viewModel.headerLive.observe(
            viewLifecycleOwner,
            { header -> presenterMvc.onHeaderChanged(header) },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Dependencies are resolved here, which runs before onViewCreated reads viewModelFactory,
        // remoteConfig and presenterMvc.
        val component = appComponent(this) as AppComponent
        viewModelFactory = component.viewModelFactory.get()
        component.analyticsProvider.get()
        presenterMvc = WritingPresenterHolder()
        remoteConfig = component.createRemoteConfigClient()
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_writing, container, false)

        // Looks up a child of the inflated layout and fails with its resource name when it is absent.
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Arguments are positional, so their order must match ProfileCardBinding's constructor;
        // the root view appears twice, first cast to ConstraintLayout and later as a plain View. A
        // missing id throws from requireChild, and a view of another class throws
        // ClassCastException.
        binding = ProfileCardBinding(
            view as ConstraintLayout,
            requireChild(R.id.writing_arrow) as AppCompatImageView,
            requireChild(R.id.writing_data_holder) as ConstraintLayout,
            requireChild(R.id.writing_helper_view),
            requireChild(R.id.writing_hiragana_holder) as ConstraintLayout,
            requireChild(R.id.writing_hiragana_iv) as ShapeableImageView,
            requireChild(R.id.writing_hiragana_level) as AppCompatTextView,
            requireChild(R.id.writing_hiragana_set_number) as AppCompatTextView,
            requireChild(R.id.writing_hiragana_title_tv) as TextView,
            requireChild(R.id.writing_how_to_learn_holder) as ConstraintLayout,
            requireChild(R.id.writing_how_to_learn_iv) as AppCompatImageView,
            requireChild(R.id.writing_how_to_learn_title) as TextView,
            requireChild(R.id.writing_how_to_learn_tv_1) as TextView,
            requireChild(R.id.writing_katakana_holder) as ConstraintLayout,
            requireChild(R.id.writing_katakana_iv) as ShapeableImageView,
            requireChild(R.id.writing_katakana_level) as AppCompatTextView,
            requireChild(R.id.writing_katakana_set_number) as AppCompatTextView,
            requireChild(R.id.writing_katakana_title_tv) as TextView,
            requireChild(R.id.writing_language) as TextView,
            requireChild(R.id.writing_language_container) as LinearLayoutCompat,
            requireChild(R.id.writing_lessons_flag) as ImageView,
            view,
            requireChild(R.id.writing_premium_holder) as ConstraintLayout,
            requireChild(R.id.writing_premium_icon) as AppCompatImageView,
            requireChild(R.id.writing_premium_subtitle) as TextView,
            requireChild(R.id.writing_premium_title) as TextView,
            requireChild(R.id.writing_premium_tv) as AppCompatTextView,
            requireChild(R.id.writing_star_xp_icon) as AppCompatImageView,
            requireChild(R.id.writing_thunderbolt_icon) as AppCompatImageView,
            requireChild(R.id.writing_title) as TextView,
            requireChild(R.id.writing_user_score) as AppCompatTextView,
            requireChild(R.id.writing_user_streak) as AppCompatTextView,
            requireChild(R.id.writing_vertical_guideline)
        )
        return view
    }

    /**
     * Forwarded to the host with tag FragmentWriting and file name writing.
     */
    override fun onPremiumUnlocked() {
        parentListener?.openUrl(
            parentTag = "FragmentWriting",
            fileName = "writing",
        )
    }

    override fun onPremiumLocked() {
        parentListener?.showToast(parentTag = "FragmentWriting")
    }

    override fun onPremiumClick() {
        parentListener?.navigateTo(parentTag = "FragmentWriting")
    }

    /**
     * Forwards to the host's onDismissed without a tag.
     */
    override fun onHowToLearnClick() {
        parentListener?.onDismissed()
    }

    override fun onKanaSelected(script: Script) {
        parentListener?.openKanaPractice(script)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
