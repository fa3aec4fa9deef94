/*
 * Shows exercise content as a stack of full-size cards in one frame. bindItem turns the first
 * ExerciseCard of a list into the view for its type and inserts it at child index 0, which a
 * FrameLayout draws beneath every existing child, so the newest card waits under the current one.
 * showMessage builds a motivation card from one of three message types, and addUiModelCard slots
 * it directly under the last child by re-inserting the other children. Both paths go through
 * addViewAtTop, so every card gets the same white rounded background and match-parent size.
 */
package com.raltefen.kaizenlanguages.utils.exercises

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.AudioToTargetView
import app.audio.ExplanationView
import app.audio.FlashcardsView
import app.audio.LoadingView
import app.audio.MotivationView
import app.audio.SentenceBuilderView
import app.audio.TargetToAudioView
import app.audio.TextMessageView
import com.raltefen.kaizenlanguages.R
import common.AppConstants
import app.content.ExerciseCard
import app.content.MotivationModel
import app.view.ViewGroupIterator

class StackLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    /**
     * Refers to the AppConstants object, whose defaultName, formatName and formatDetail fill the
     * placeholders of the motivation strings.
     */
    private val textFormatter = AppConstants
    /**
     * Type 1 messages pick one of these at random each time; types 2 and 3 use fixed backgrounds
     * instead.
     */
    private val gradientBackgrounds = listOf(
        R.drawable.rounded_corner_10_gradient_blue_secondary,
        R.drawable.rounded_corner_10_gradient_green_secondary,
        R.drawable.rounded_corner_10_gradient_violet_secondary,
        R.drawable.rounded_corner_10_gradient_orange
    )
    private val encouragementTexts = listOf(
        R.string.exercises_encouragement_correct_1,
        R.string.exercises_encouragement_correct_2,
        R.string.exercises_encouragement_correct_3,
        R.string.exercises_encouragement_correct_4
    )
    /**
     * Random icon source for type 1 messages; thumbsUpIcons below plays the same role for type 2.
     */
    private val achievementIcons = listOf(
        R.drawable.icon_trophy,
        R.drawable.icon_medal,
        R.drawable.icon_fire,
        R.drawable.icon_rocket,
        R.drawable.icon_open_book
    )
    private val thumbsUpIcons = listOf(
        R.drawable.icon_thumbs_up_black,
        R.drawable.icon_thumbs_up_brown,
        R.drawable.icon_thumbs_up_white
    )

    /**
     * Only the head of the list is used; an empty list adds nothing and any further cards are
     * ignored.
     */
    fun bindItem(list: List<ExerciseCard>) {
        list.firstOrNull()?.let { card ->
            when (card) {
                is ExerciseCard.Loading -> {
                    val view = LoadingView(context)
                    // The animation file name chooses the placement: airplane.json and world.json
                    // are pinned to the top (bias 0) and enlarged 1.5x and 1.8x, message.json sits
                    // low at bias 0.85 at normal size, and any other file gets bias 0.2 and 1.2x.
                    when (card.lottieFile) {
                        "airplane.json" -> {
                            (view.binding.animationView as LottieAnimationView).apply {
                                (layoutParams as ConstraintLayout.LayoutParams).apply { verticalBias = 0f }
                                scaleX = 1.5f
                                scaleY = 1.5f
                                // verticalBias was changed on the existing params object, which
                                // alone does not lay the view out again; this call makes the new
                                // bias apply.
                                requestLayout()
                            }
                        }
                        "world.json" -> {
                            (view.binding.animationView as LottieAnimationView).apply {
                                (layoutParams as ConstraintLayout.LayoutParams).apply { verticalBias = 0f }
                                scaleX = 1.8f
                                scaleY = 1.8f
                                requestLayout()
                            }
                        }
                        "message.json" -> {
                            view.binding.let {
                                (it.animationView as LottieAnimationView).apply {
                                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                                        verticalBias = 0.85f
                                    }
                                    requestLayout()
                                }
                            }
                        }
                        else -> {
                            (view.binding.animationView as LottieAnimationView).apply {
                                (layoutParams as ConstraintLayout.LayoutParams).apply { verticalBias = 0.2f }
                                scaleX = 1.2f
                                scaleY = 1.2f
                                requestLayout()
                            }
                        }
                    }
                    (view.binding.titleText as TextView).text = view.context.getString(card.title)
                    (view.binding.editField as TextView).text = card.subTitle
                    (view.binding.animationView as LottieAnimationView).setAnimation(card.lottieFile)
                    (view.binding.animationView as LottieAnimationView).playAnimation()
                    // Before insertion the title is read as a string resource id, subTitle is
                    // shown as given, and the Lottie file named by the card is loaded from assets
                    // and started.
                    addViewAtTop(view)
                }

                is ExerciseCard.Question.FillTheGap -> {
                    // Both fill-the-gap kinds, this one and DictionaryFillTheGap, share
                    // TextMessageView.
                    val view = TextMessageView(context)
                    view.setExercise(card)
                    addViewAtTop(view)
                }

                is ExerciseCard.Question.SentenceBuilder -> {
                    val view = SentenceBuilderView(context)
                    view.bindExercise(card)
                    addViewAtTop(view)
                }

                is ExerciseCard.Explanation -> {
                    val view = ExplanationView(context)
                    view.setExplanation(card)
                    addViewAtTop(view)
                }

                is ExerciseCard.Quiz.DictionaryFillTheGap -> {
                    val view = TextMessageView(context)
                    view.setExercise(card)
                    addViewAtTop(view)
                }

                is ExerciseCard.Quiz.TextQuestion.TargetToTranslation -> {
                    val view = FlashcardsView(context)
                    view.bindExercise(card)
                    addViewAtTop(view)
                }

                is ExerciseCard.Quiz.TextQuestion.TranslationToTarget -> {
                    val view = FlashcardsView(context)
                    view.bindExercise(card)
                    addViewAtTop(view)
                }

                is ExerciseCard.Quiz.AudioQuestion.AudioToTarget -> {
                    val view = AudioToTargetView(context)
                    view.setExercise(card)
                    addViewAtTop(view)
                }

                is ExerciseCard.Quiz.AudioQuestion.TargetToAudio -> {
                    val view = TargetToAudioView(context)
                    view.bindItem(card)
                    addViewAtTop(view)
                }
            }
        }
    }

    // Index 0 places the view underneath the existing children.
    private fun addViewAtTop(view: View) {
        // Each card is opaque, so the cards beneath it do not show through.
        view.setBackgroundResource(R.drawable.rounded_corner_10_white)
        // Fresh match-parent params are given on every insert, so views moved by addUiModelCard
        // also have their params replaced.
        addView(view, 0, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Type 1 ignores name and fills in defaultName; types 2 and 3 format name into their strings;
     * any other type shows nothing.
     */
    fun showMessage(type: Int, name: String?) {
        when(type) {
            1 -> {
                val background = gradientBackgrounds.random()
                val message = String.format(
                    context.getString(encouragementTexts.random()), textFormatter.defaultName)
                addUiModelCard(MotivationModel(message, achievementIcons.random(), background))
            }
            2 -> {
                val background = R.drawable.rounded_corner_10_gradient_pink_secondary
                val message = String.format(context.getString(R.string.exercises_milestone_message),
                    textFormatter.formatDetail(name), textFormatter.formatName(name))
                addUiModelCard(MotivationModel(message, thumbsUpIcons.random(), background))
            }
            3 -> {
                val background = R.drawable.rounded_corner_10_gradient_orange
                // The achievement string takes the formatted name first and the raw name second.
                val message = String.format(context.getString(R.string.exercises_achievement_message),
                    textFormatter.formatName(name), name)
                addUiModelCard(MotivationModel(message, R.drawable.icon_paper_plane,
                    background))
            }
        }
    }

    private fun addUiModelCard(motivation: MotivationModel) {
        val viewList = ArrayList<View>()
        // The children are copied into a list first, because the loop below removes and re-adds
        // them.
        ViewGroupIterator(this).forEach { view ->
            viewList.add(view)
        }
        // With fewer than two children the motivation card is not added at all.
        if (viewList.size > 1) {
            // The last child stays where it is; the others are re-added with the new card just below it.
            viewList.removeLast()
            val newView = MotivationView(context)
            newView.setUiModel(motivation)
            viewList.add(newView)
            // Re-adding in reverse rebuilds the order from the bottom up: with children c0, c1,
            // c2, M goes in at index 0 first, then c1 and c0 are pulled out and re-inserted at 0,
            // ending as c0, c1, M, c2.
            viewList.reversed().forEach { view ->
                val localParent = view.parent as? FrameLayout
                // The new MotivationView has no parent yet, so only the existing children are
                // detached before their re-insert.
                localParent?.removeView(view)
                addViewAtTop(view)
            }
        }
    }
}
