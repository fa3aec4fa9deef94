/*
 * Fills the binding from HeaderUiData, UserProgress and the free-user flag, and turns taps into
 * HowToLearnListener calls. The click listeners are set once in init and read listener at tap
 * time, so setListener and clearListener act at once; the go-premium texts, by contrast, are
 * chosen only at construction from remoteConfig.
 */
package app.writing.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.languages.HeaderUiData
import app.lesson.text.LessonTextHelper
import app.model.Script
import app.payment.ProfileCardBinding
import com.raltefen.kaizenlanguages.R
import config.RemoteSettings
import formatting.fromHtml
import progress.UserProgress
import views.setThrottledClickListener

/**
 * The writing tab's views (fragment_writing): the header with the course, score and streak, the
 * premium icon and go-premium banner of free users, the how-to-learn entry and the hiragana and
 * katakana entries. Taps go to the listener while one is set.
 */
class WritingPresenter(
    private val binding: ProfileCardBinding,
    private val activity: FragmentActivity,
    private val remoteConfig: RemoteSettings,
) : WritingView {

    /**
     * Nullable so clearListener can drop the host; every tap goes through ?. and does nothing
     * while it is null.
     */
    private var listener: HowToLearnListener? = null

    init {
        // The in-app-ads plan offers to go ad free; the others to lift the lesson limit.
        if (LessonTextHelper.isInAppAdsPlan(remoteConfig)) {
            // Set once here; a later plan change reaches only the tap routing below, not these
            // texts.
            binding.textThree.text = activity.getString(R.string.writing_go_premium_main_button_header_ads)
            binding.textTwo.text = activity.getString(R.string.writing_go_premium_main_button_body_ads)
        } else {
            binding.textThree.text = activity.getString(R.string.writing_go_premium_main_button_header_lesson_limit)
            binding.textTwo.text = activity.getString(R.string.writing_go_premium_main_button_body_lesson_limit)
        }
        // The plan is read at tap time, as the lessons tab does.
        binding.avatarImage.setThrottledClickListener {
            if (LessonTextHelper.isInAppAdsPlan(remoteConfig)) listener?.onPremiumUnlocked() else listener?.onPremiumLocked()
        }
        binding.layoutFour.setThrottledClickListener { listener?.onPremiumClick() }
        binding.layoutTwo.setThrottledClickListener { listener?.onHowToLearnClick() }
        binding.layoutOne.setThrottledClickListener { listener?.onKanaSelected(Script.Hiragana) }
        binding.layoutThree.setThrottledClickListener { listener?.onKanaSelected(Script.Katakana) }
    }

    override fun setListener(listener: HowToLearnListener) {
        this.listener = listener
    }

    override fun clearListener() {
        listener = null
    }

    /**
     * header.language is a string resource whose text may hold markup, rendered by fromHtml.
     */
    override fun bindHeader(header: HeaderUiData) {
        binding.imageView.setImageResource(header.flag)
        binding.textOne.text = activity.getString(header.language).fromHtml()
        // titleTwo and titleThree are also set by bindProgress, so the last call wins: a header
        // score of 120 followed by progress 150 shows 150.
        binding.titleTwo.text = header.scoreValue
        binding.titleThree.text = header.streakValue
    }

    /** Writing is Japanese only: the score shown is the Japanese one. */
    override fun bindProgress(progress: UserProgress) {
        binding.titleTwo.text = progress.japaneseTotalScore.toString()
        binding.titleThree.text = progress.currentStreak.toString()
    }

    override fun setFreeUser(isFreeUser: Boolean) {
        // isVisible false and isGone true both set GONE, so a non-free user loses all three views
        // from the layout and a free user sees all three.
        binding.avatarImage.isVisible = isFreeUser
        binding.titleOne.isVisible = isFreeUser
        binding.layoutFour.isGone = !isFreeUser
    }
}
