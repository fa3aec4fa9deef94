/*
 * Feeds a RecyclerView with a mixed list of lesson rows and tutor header rows taken from items,
 * using view type 0 for lessons and 1 for headers. Lesson rows get a numbered title, a subtitle in
 * the stored support language, an image picked from images by lesson number, a negative top margin
 * for the first lesson, a completed state and a one-time avatar animation. Header rows get the
 * tutor name, a level text, a height based on screen width, and background and avatar art from
 * Language. Callers fill items and images, and both are read at bind time. onViewRecycled undoes
 * per-row changes so reused holders start clean.
 */
package app.lessons

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LessonTutorItemBinding
import app.extensions.dp
import app.extensions.gone
import app.extensions.visible
import app.languages.Language
import app.lesson.TutorItem
import app.lesson.TutorItem.TutorLesson
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.payment.TutorHeaderBinding
import app.utils.AppUtils
import com.raltefen.kaizenlanguages.R

class LessonsAdapter(private val sharedPrefs: AppPreferences, private val context: Context, private val onLessonClick: (TutorLesson) -> Unit, private val onTutorClick:  (TutorLesson) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every adapter callback reads this list by position, so its order is the row order and each
     * entry's subtype picks its view type.
     */
    var items = mutableListOf<TutorItem>()
    /**
     * Indexed by lessonNumber minus one, so images[0] belongs to lesson 1.
     */
    var images = mutableListOf<Int>()

    override fun getItemId(position: Int): Long {
        return items[position].itemId
    }

    /**
     * onCreateViewHolder and onBindViewHolder switch on these same two numbers, so a new subtype
     * needs all three places changed.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TutorItem.TutorLesson -> 0
            is TutorItem.TutorHeader -> 1
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return when(viewType) {
            0 -> {
                view = LayoutInflater.from(context).inflate(R.layout.lesson_tutor_item, parent, false)
                TutorItemViewHolder(sharedPrefs, context, LessonTutorItemBinding.bind(view), onLessonClick, onTutorClick)
            }
            1 -> {
                view = LayoutInflater.from(context).inflate(R.layout.tutor_header_item, parent, false)
                HeaderViewHolder(sharedPrefs, TutorHeaderBinding.bind(view), context)
            }
            else -> throw IllegalStateException("LessonsAdapter: Unknown viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when(getItemViewType(position)) {
            0 -> {
                // These casts hold because the holder and the item's view type both come from the
                // same item subtype.
                holder as TutorItemViewHolder
                item as TutorLesson
                val images = images
                with(holder.itemBinding.lessonTutorAvatar) {
                    // Clears progress left on the avatar by an earlier bind of this reused holder.
                    resetProgress()
                    var isFirstLesson = false
                    // The first underscore-separated part of lessonId is the lesson order, so
                    // "1_intro" marks the first lesson while "12_x" and "a_1" do not.
                    if (item.lessonId.isNotEmpty()) {
                        val lessonOrderArray: List<String> = item.lessonId.split("_")
                        val lessonNumber = lessonOrderArray.firstOrNull()
                        isFirstLesson = lessonNumber != null && TextUtils.isDigitsOnly(lessonNumber) && lessonNumber.toInt() == 1
                    }
                    // Pulls the first lesson row up 22 dp; the explicit 0 for other rows clears a
                    // negative margin a reused holder may still carry.
                    val lessonDividerMargin = if (isFirstLesson) {
                        (-22).dp(holder.context)
                    } else {
                        0.dp(holder.context)
                    }
                    // Throws IllegalStateException when the root's layout params cannot hold
                    // margins.
                    check(holder.itemBinding.root.layoutParams is ViewGroup.MarginLayoutParams) { "Parent layout doesn't support margins" }
                    val params = holder.itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = lessonDividerMargin
                    holder.itemBinding.root.layoutParams = params
                    // fallback image when the list has no image for this lesson
                    val image = if (item.lessonNumber > images.size) {
                        2131166834
                    } else {
                        // For example, lessonNumber 3 with five images reads images[2].
                        images[item.lessonNumber - 1]
                    }
                    holder.itemBinding.lessonTitle.text = String.format(holder.context.getString(R.string.lesson_number), item.lessonNumber)
                    // The Spanish variants are chosen only for "es-ES" and "es-MX"; any other code
                    // shows the default description.
                    holder.itemBinding.lessonSubtitle.text = when(LessonTextHelper.helpers.getSupportLanguage(holder.sharedPrefs)) {
                        "es-ES" -> item.lessonDescriptionEsEs
                        "es-MX" -> item.lessonDescriptionEsMx
                        else -> item.lessonDescription
                    }
                    holder.itemBinding.root.setOnClickListener { holder.onClick(item) }
                    setImage(image)
                    // The divider is only hidden during binding, and onViewRecycled makes it
                    // visible again before the holder is reused.
                    if (item.removeDivider) {
                        holder.itemBinding.lessonItemDivider.gone()
                    }
                    if (item.isCompleted == 1) {
                        setCompleted(item.tutorId)
                    }
                    // Clearing shouldAnimate stops a later rebind of the same item from replaying
                    // the animation; onItemAnimated then passes the item on.
                    if (item.shouldAnimate) {
                        animateAvatar(item.tutorId)
                        item.shouldAnimate = false
                        holder.onItemAnimated(item)
                    }
                }
            }
            1 -> {
                holder as HeaderViewHolder
                item as TutorItem.TutorHeader
                with(holder.binding) {
                    val currentLesson: String? = when(LessonTextHelper.helpers.getSupportLanguage(holder.sharedPrefs)) {
                        "es-ES" -> item.levelEsEs
                        "es-MX" -> item.levelEsMx
                        else    -> item.level
                    }
                    tutorName.text = item.tutorName.trim()
                    tutorLessonLevel.text = currentLesson?.trim()

                    // Screens wider than 360 dp get an 88 dp header, and screens of 360 dp or less
                    // get 98 dp.
                    val heightDP: Int = when {
                        AppUtils.getScreenWidthDp(holder.context) > 360 -> 88
                        else                          -> 98
                    }
                    //in dp
                    val heightPixels = heightDP.dp(context)
                    val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, heightPixels)
                    tutorHeaderBackground.layoutParams = layoutParams

                    // A tutorId that Language.fromKey does not match falls back to Language.None,
                    // which still supplies both resources.
                    val lang = Language.fromKey(item.tutorId) ?: Language.None
                    tutorHeaderBackground.setImageResource(lang.backgroundRes)
                    tutorHeaderBackground.scaleType = ImageView.ScaleType.FIT_XY
                    tutorAvatar.setImageDrawable(ContextCompat.getDrawable(context, lang.titleRes))
                }
            }
        }
    }

    /**
     * Restores the divider and avatar progress changed during binding, so the next item bound to
     * this holder starts from the default state.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TutorItemViewHolder) {
            holder.itemBinding.lessonItemDivider.visible()
            holder.itemBinding.lessonTutorAvatar.resetProgress()
        }
    }
}
