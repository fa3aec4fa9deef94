/*
 * Runs the lessons screen. It binds a RecyclerView to a LessonsAdapter, fills the adapter with
 * lesson rows and an image list chosen from the stored target language and variant, and passes
 * taps on to the current TutorListener. The adapter callbacks and the row decoration predicate all
 * hold this panel, so they read listener when a tap happens, and nothing is forwarded while it is
 * null. setLessons never changes visibility. In this class, only the layout callbacks started by
 * scrollToLastCompleted call showContent to undo showLoading.
 */
package app.lessons2

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.lesson.TutorItem
import app.languages.HeaderUiData
import app.lessons.LessonsAdapter
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import databinding.LessonsFragmentBinding as LoadingListBinding
import app.tracking.AnalyticsTracker
import app.user.SharedUser
import language.LanguageVariant
import app.settings.RemoteSettings
import app.decoration.ListItemDecoration
import app.extensions.dpToPx
import app.extensions.gone
import app.extensions.invisible
import app.extensions.onClick
import app.extensions.visible
import app.html.fromHtml
import analytics.AnalyticsEvent

/**
 * course supplies the target language and variant that both setLessons and scrollToLastCompleted
 * read. premiumState is checked again on every premium icon tap.
 */
class TutorPanel(
  private val analytics: AnalyticsTracker,
  val binding: LoadingListBinding,
  private val course: AppPreferences,
  val context: Context,
  private val premiumState: RemoteSettings
) : TutorView {

  /**
   * LessonSelectedAction reads this public field directly. setListener and clearListener write it.
   * When it is null, every safe call drops the event.
   */
  @JvmField
  var listener: TutorListener? = null
  /**
   * init assigns this before any method can run, and nothing in this class sets it back to null.
   */
  private var adapter: LessonsAdapter? = null
  init {
    // Stable IDs are switched on before the adapter is attached below, because RecyclerView
    // rejects this change once the adapter has observers.
    adapter = LessonsAdapter(
      course,
      context,
      LessonSelectedAction(this),
      TutorLessonClickAction(this)
    ).apply { setHasStableIds(true) }
    binding.tutorsRv.apply {
      // Inside apply, this.context is the RecyclerView's context, so the qualified this@TutorPanel
      // is needed to hand the panel to the predicate.
      addItemDecoration(ListItemDecoration(this.context, binding.tutorsRv, LessonItemPredicate(this@TutorPanel)))
      layoutManager = LinearLayoutManager(this.context)
      setHasFixedSize(true)
      // The left side is the RecyclerView's adapter property. The qualified reference supplies the
      // panel's own adapter.
      this.adapter = this@TutorPanel.adapter
    }
    binding.tutorPremiumIcon.onClick {
      // The plan is read from RemoteSettings at tap time, not from the flag last passed to
      // setPremium, so the two can differ.
      val isAdsFree = LessonTextHelper.isInAppAdsPlan(premiumState)
      if (isAdsFree) listener?.onPremiumUnlocked()
      else listener?.onPremiumRequired()
    }
    binding.tutorLanguageContainer.onClick {
      // The event is logged even when no listener is set.
      analytics.logEvent(AnalyticsEvent.didTapLanguageSelectionInLessons)
      listener?.onLanguageSelectionRequested()
    }
  }

  /**
   * Replaces the rows with a mutable copy of items, then rebuilds images from an empty list so no
   * entries from an earlier language remain. Example: ordinal 1 with the Mexican variant adds the
   * second Spanish list, while ordinal 1 with any other variant, or an ordinal above 2, adds
   * nothing.
   */
  override fun setLessons(items: List<TutorItem>) {
    adapter?.let { lessonsAdapter ->
      lessonsAdapter.items = items.toMutableList()
      lessonsAdapter.images.clear()
      // lesson images for the target language (selected by its ordinal) and variant
      val images = when (LessonTextHelper.getTargetLanguage(course).ordinal) {
        0 -> listOf(
          2131166834, 2131166845, 2131166856, 2131166867, 2131166878, 2131166889,
          2131166900, 2131166911, 2131166922, 2131166752, 2131166763, 2131166774, 2131166785, 2131166796,
          2131166807, 2131166818, 2131166829, 2131166832, 2131166833, 2131166835, 2131166836, 2131166837,
          2131166838, 2131166839, 2131166840, 2131166841, 2131166842, 2131166843, 2131166844, 2131166846,
          2131166847, 2131166848, 2131166849, 2131166850, 2131166851, 2131166852, 2131166853, 2131166854,
          2131166855, 2131166857, 2131166858, 2131166859, 2131166860, 2131166861, 2131166862, 2131166863,
          2131166864, 2131166865, 2131166866, 2131166868, 2131166869, 2131166870, 2131166871, 2131166872,
          2131166873, 2131166874, 2131166875, 2131166876, 2131166877, 2131166879, 2131166880
        )
        1 -> when (LessonTextHelper.getTargetLanguageVariant(course)) {
          LanguageVariant.Castilian -> listOf(
            2131166881, 2131166882, 2131166883, 2131166884, 2131166885,
            2131166886, 2131166887, 2131166888, 2131166890, 2131166891, 2131166892,
            2131166893, 2131166894, 2131166895, 2131166896, 2131166897, 2131166898,
            2131166899, 2131166901, 2131166902, 2131166903, 2131166904, 2131166905,
            2131166906, 2131166907, 2131166908, 2131166909, 2131166910, 2131166912,
            2131166913, 2131166914, 2131166915, 2131166916, 2131166917, 2131166918,
            2131166919, 2131166920, 2131166921, 2131166742, 2131166743, 2131166744,
            2131166745, 2131166746, 2131166747, 2131166748, 2131166749, 2131166750,
            2131166751, 2131166753, 2131166754, 2131166755, 2131166756, 2131166757,
            2131166758, 2131166759, 2131166760, 2131166761, 2131166762, 2131166764,
            2131166765
          )
          LanguageVariant.Mexican -> listOf(
            2131166766, 2131166767, 2131166768, 2131166769, 2131166770,
            2131166771, 2131166772, 2131166773, 2131166775, 2131166776, 2131166777,
            2131166778, 2131166779, 2131166780, 2131166781, 2131166782, 2131166783,
            2131166784, 2131166786, 2131166787, 2131166788, 2131166789, 2131166790,
            2131166791, 2131166792, 2131166793, 2131166794, 2131166795, 2131166797,
            2131166798, 2131166799, 2131166800, 2131166801, 2131166802, 2131166803,
            2131166804, 2131166805, 2131166806, 2131166808, 2131166809, 2131166810,
            2131166811, 2131166812, 2131166813, 2131166814, 2131166815, 2131166816,
            2131166817, 2131166819, 2131166820, 2131166821, 2131166822, 2131166823,
            2131166824, 2131166825, 2131166826, 2131166827, 2131166828, 2131166830,
            2131166831
          )
          else -> emptyList()
        }
        2 -> when (LessonTextHelper.getTargetLanguageVariant(course)) {
          LanguageVariant.British -> listOf(
            2131166446, 2131166457, 2131166468, 2131166479, 2131166490,
            2131166496, 2131166497, 2131166498, 2131166499, 2131166436, 2131166437,
            2131166438, 2131166439, 2131166440, 2131166441, 2131166442, 2131166443,
            2131166444, 2131166445, 2131166447, 2131166448, 2131166449, 2131166450,
            2131166451, 2131166452, 2131166453, 2131166454, 2131166455, 2131166456,
            2131166458, 2131166459, 2131166460, 2131166461, 2131166462, 2131166463,
            2131166464, 2131166465, 2131166466, 2131166467, 2131166469, 2131166470,
            2131166471, 2131166472, 2131166473, 2131166474, 2131166475, 2131166476,
            2131166477, 2131166478, 2131166480, 2131166481, 2131166482, 2131166483,
            2131166484, 2131166485, 2131166486, 2131166487, 2131166488, 2131166489,
            2131166491, 2131166492, 2131166493, 2131166494, 2131166495
          )
          LanguageVariant.American -> listOf(
            2131166528, 2131166539, 2131166550, 2131166561, 2131166572,
            2131166578, 2131166579, 2131166580, 2131166581, 2131166518, 2131166519,
            2131166520, 2131166521, 2131166522, 2131166523, 2131166524, 2131166525,
            2131166526, 2131166527, 2131166529, 2131166530, 2131166531, 2131166532,
            2131166533, 2131166534, 2131166535, 2131166536, 2131166537, 2131166538,
            2131166540, 2131166541, 2131166542, 2131166543, 2131166544, 2131166545,
            2131166546, 2131166547, 2131166548, 2131166549, 2131166551, 2131166552,
            2131166553, 2131166554, 2131166555, 2131166556, 2131166557, 2131166558,
            2131166559, 2131166560, 2131166562, 2131166563, 2131166564, 2131166565,
            2131166566, 2131166567, 2131166568, 2131166569, 2131166570, 2131166571,
            2131166573, 2131166574, 2131166575, 2131166576, 2131166577
          )
          else -> emptyList()
        }
        else -> emptyList()
      }
      lessonsAdapter.images.addAll(images)
      // No diff is computed, so every visible row is rebound.
      lessonsAdapter.notifyDataSetChanged()
    }
  }

  /**
   * The premium icon and label are visible only when premium is true. For false, the score view
   * gets an 8 dp end margin, converted to pixels. A later call with true leaves that margin as it
   * is.
   */
  override fun setPremium(premium: Boolean) {
    binding.tutorPremiumIcon.isVisible = premium
    binding.tutorPremiumTv.isVisible = premium
    if (!premium) {
      val userScore = binding.tutorUserScore
      val marginEnd = 8.dpToPx(context)
      // The cast below needs MarginLayoutParams. A parent whose params have no margins fails here
      // with an explicit IllegalStateException instead of a ClassCastException.
      if (userScore.layoutParams !is ViewGroup.MarginLayoutParams) {
        throw IllegalStateException("Parent layout doesn't support margins")
      }
      val params = userScore.layoutParams as ViewGroup.MarginLayoutParams
      params.marginEnd = marginEnd
      // Assigning layoutParams again makes the view request a new layout, so the new margin takes
      // effect.
      userScore.layoutParams = params
    }
  }

  /**
   * Builds a Pair of the last completed lesson id and number for the current language and variant.
   * A null user, an unknown ordinal or an unknown variant gives null. Only the first element, the
   * id, is compared when the row is looked up.
   */
  override fun scrollToLastCompleted(user: SharedUser?) {
    // ordinal of the target language: 0 Japanese, 1 Spanish, 2 English
    val lesson = user?.run {
      when (LessonTextHelper.getTargetLanguage(course).ordinal) {
        0 -> lastJapaneseCompletedLessonId to lastJapaneseCompletedLessonNumber
        1 -> when (LessonTextHelper.getTargetLanguageVariant(course)) {
          LanguageVariant.Castilian -> lastSpanishCastilianCompletedLessonId to lastSpanishCastilianCompletedLessonNumber
          LanguageVariant.Mexican -> lastSpanishMexicanCompletedLessonId to lastSpanishMexicanCompletedLessonNumber
          else -> null
        }
        2 -> when (LessonTextHelper.getTargetLanguageVariant(course)) {
          LanguageVariant.British -> lastEnglishBritishCompletedLessonId to lastEnglishBritishCompletedLessonNumber
          LanguageVariant.American -> lastEnglishAmericanCompletedLessonId to lastEnglishAmericanCompletedLessonNumber
          else -> null
        }
        else -> null
      }
    }

    // The cast relies on the LinearLayoutManager installed in init. It is read before the delay
    // starts.
    val manager = binding.tutorsRv.layoutManager as LinearLayoutManager
    // The 200 ms delay gives the adapter update time to reach layout before scrolling; the list
    // goes to the chosen lesson's row, or to the top when the list doesn't hold it.
    binding.root.postDelayed({
      // indexOfFirst gives -1 when no lesson row has that id, and the elvis also maps a null
      // adapter or null items to -1.
      val position = adapter?.items?.indexOfFirst { it is TutorItem.TutorLesson && it.lessonId == lesson?.first } ?: -1
      // The test is > 0, so a match at index 0 also goes through scrollToTopWhenReady, which lands
      // on the same row. Example: a match at index 7 scrolls to row 7, while 0 or -1 scrolls to
      // row 0. doOnLayout runs at once if the list is already laid out with no pending request;
      // otherwise it waits for the next layout.
      if (position > 0) binding.tutorsRv.doOnLayout { manager.scrollToPosition(position); showContent() }
      else scrollToTopWhenReady(manager)
    }, 200)

  }

  override fun setListener(listener: TutorListener) { this.listener = listener }

  override fun clearListener() { listener = null }

  /**
   * setText on a TextView returns Unit, so this expression body still returns Unit. The casts
   * throw ClassCastException if the bound views are not an ImageView and a TextView.
   */
  override fun bindTutorInfo(tutorInfo: HeaderUiData) = binding.run {
    (itemTextView as ImageView).setImageResource(tutorInfo.flag)
    (headerText as TextView).setText(context.getString(tutorInfo.language).fromHtml())
    labelTwo.setText(tutorInfo.streakValue)
    tutorUserScore.setText(tutorInfo.scoreValue)
  }

  override fun showContent() {
    binding.tutorsRv.visible()
    binding.tutorHelperView.gone()
    binding.tutorShimmerContainer.gone()
  }

  /**
   * This reverses showContent. The list is hidden with invisible() while the shimmer and helper
   * views are shown.
   */
  override fun showLoading() {
    binding.tutorShimmerContainer.visible()
    binding.tutorHelperView.visible()
    binding.tutorsRv.invisible()
  }

  /**
   * Waits for the list's layout, scrolls to row 0 and reveals the content. scrollToLastCompleted
   * calls this when no row past the first matches.
   */
  fun scrollToTopWhenReady(layoutManager: LinearLayoutManager) {
    binding.tutorsRv.doOnLayout {
      layoutManager.scrollToPosition(0)
      showContent()
    }
  }
}
