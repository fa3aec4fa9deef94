/*
 * Builds the go-ad-free screen in one of two layouts, chosen by a remote config value, and
 * forwards button taps to a CloseListener as skip or close. Layout two only wires two click
 * handlers. Layout one also fills a paged benefit carousel with tab dots and an auto-slide
 * runnable posted on the main thread. Each page selection reschedules that runnable two seconds
 * out, until a callback from the adapter pauses it for good. The listener is attached and detached
 * through ListenerHolder, and taps made before attaching or after clearing do nothing.
 */
package app.listeners

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.raltefen.kaizenlanguages.databinding.ActivityGoAdFreeBinding as GoAdFreeBinding
import ads2.AdUiData
import app.adfree.AdFreeAdapter
import app.callbacks3.TabStrategy
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import com.google.android.material.tabs.TabLayoutMediator
import com.raltefen.kaizenlanguages.R
import extensions.dpToPx
import extensions.gone
import extensions.invisible
import extensions.marginEnd
import extensions.marginStart
import extensions.visible
import language.Language
import remoteconfig.RemoteSettings

class GoAdFreePresenter(
    private val binding: GoAdFreeBinding,
    private val context: Context,
    private val showClose: Boolean,
    private val settings: AppPreferences,
    remoteSettings: RemoteSettings,
) : ListenerHolder {

    /**
     * Internal so that PlacementNextClickListener can call onClose on it; while it is null, every
     * button tap is silently ignored.
     */
    internal var listener: CloseListener? = null
    @JvmField
    var currentPage = 0
    var paused = false
    /**
     * Bound to the main looper, so slider always runs on the UI thread.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * Assigned only in the layout-one branch; layout two leaves it uninitialized, and reading it
     * there would throw UninitializedPropertyAccessException.
     */
    lateinit var slider: Runnable

    init {
        // A remote value of exactly 1 selects layout two; any other value selects layout one.
        if (remoteSettings.remoteConfig.getLong("go_ad_free_variation") == 1L) {
            binding.two.root.visible()

            binding.two.labelView.setOnClickListener {
                listener?.onClose()
            }

            binding.two.iconView.setOnClickListener {
                listener?.onSkip()
            }
        } else {
            binding.one.root.visible()
            binding.one.subtitle.text = context.getString(R.string.go_ad_free_subtitle_1)
            binding.one.title.text = context.getString(R.string.go_ad_free_title_1)
            binding.one.goAdFreeSubscribeButton.visible()
            binding.one.goAdFreeContinueButton.visible()
            binding.one.goAdFreeGoPremiumButton.gone()
            // When showClose is true the close button is invisible but keeps its space. When it is
            // false the close button shows, the continue button is removed, and the subscribe
            // button is anchored to the parent start with 22 dp margins on both sides.
            if (showClose) {
                binding.one.goAdFreeCloseBtn.invisible()
            } else {
                binding.one.goAdFreeCloseBtn.visible()
                binding.one.goAdFreeContinueButton.gone()
                // The cast assumes the button's parent is a ConstraintLayout; reassigning
                // layoutParams afterwards makes the new start constraint take effect.
                val params = binding.one.goAdFreeSubscribeButton.layoutParams as ConstraintLayout.LayoutParams
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                binding.one.goAdFreeSubscribeButton.layoutParams = params
                binding.one.goAdFreeSubscribeButton.marginStart = 22.dpToPx(context)
                binding.one.goAdFreeSubscribeButton.marginEnd = 22.dpToPx(context)
            }
            val viewPager = binding.one.goAdFreeViewPager
            val list = arrayListOf(
                AdUiData(R.drawable.infinity_iv, R.string.go_ad_free_unlimited_lessons),
                AdUiData(R.drawable.graduation_hat_iv, R.string.go_ad_free_learn_faster),
                AdUiData(R.drawable.no_ads_iv, R.string.go_ad_free_no_ads)
            )
            val language = LessonTextHelper.helpers.getTargetLanguage(settings)
            // Japanese gets a fourth writing page, so the carousel has either three or four pages.
            if (language == Language.Japanese) {
                list.add(AdUiData(R.drawable.pencil, R.string.go_ad_free_writing))
            }
            viewPager.adapter = AdFreeAdapter(list) {
                // Stops the automatic sliding for good
                handler.removeCallbacks(slider)
                paused = true
            }
            // Keeps the tab indicator dots in step with the pager's current page.
            TabLayoutMediator(binding.one.tabLayout, viewPager, TabStrategy.DEFAULT).attach()

            slider = RunnableDispatcher(this, list, viewPager, 0)

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(i: Int) {
                    // Stores the index after the selected page; selecting page 2, for example,
                    // sets currentPage to 3. Removing before posting keeps repeated selections
                    // from stacking several pending sliders.
                    currentPage = i + 1
                    handler.removeCallbacks(slider)
                    if (!paused) {
                        handler.postDelayed(slider, 2000L)
                    }
                }
            })

            binding.one.goAdFreeSubscribeButton.setOnClickListener {
                listener?.onSkip()
            }

            binding.one.goAdFreeGoPremiumButton.setOnClickListener {
                listener?.onClose()
            }

            binding.one.goAdFreeCloseBtn.setOnClickListener {
                listener?.onClose()
            }

            binding.one.goAdFreeContinueButton.setOnClickListener {
                listener?.onSkip()
            }
        }

    }
    override fun setListener(listener: CloseListener) {
        this.listener = listener
    }

    override fun clearListener() {
        listener = null
    }

}
