/*
 * A chat input bar that inflates its default layout, keeps a binding of its children, and switches
 * its input row between a typing scene and a microphone scene. Entering a scene replaces the row's
 * children, so the methods look views up by ID each time instead of through the binding. The
 * target language and a stored character set decide which toggles show and which images they
 * carry. Translation and character-set choices persist in AppPreferences. Host screens plug in
 * through listener and micListener, and showView, hideView and setupClickListeners rewire buttons
 * after each scene change.
 */
package com.raltefen.kaizenlanguages.utils.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.transition.Scene
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth3.PasswordFieldTouchListener
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.model.KanaInputMode
import app.payment.KeypadBinding
import app.ui.widgets.ChatBoxListener
import app.ui.widgets.ChatBoxRefreshSetupAction
import app.ui.widgets.ChatBoxSubmitAction
import extensions.setDebouncedClickListener
import app.ui.widgets.DrawableTouchListener
import com.airbnb.lottie.LottieAnimationView
import com.raltefen.kaizenlanguages.R
import extensions.fadeIn
import extensions.hide
import extensions.show
import extensions.toPx
import transitions.goWithTransition

class ChatBoxView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {
    /**
     * Built once in init from the first inflation, so its child references point at those views,
     * not at the ones a later scene brings into the input row.
     */
    lateinit var binding: KeypadBinding
    /**
     * The listener property below reads and writes this same field, so Java callers using the
     * field and Kotlin callers using the property share one value.
     */
    @JvmField
    var bindingHelper: ChatBoxListener? = null
    lateinit var locale: String
    lateinit var mainHandler: Handler
    lateinit var preferences: AppPreferences

    init {
        // attachToRoot is false so the row can first be wrapped in the binding and then added once
        // through addView.
        val row = LayoutInflater.from(context).inflate(R.layout.chat_box_default, this, false)
        // A missing child view is reported with its resource name
        fun <T : View> requireChild(id: Int): T = row.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(row.resources.getResourceName(id)))
        val chatBoxAnimationEdge: ImageButton = requireChild(
            R.id.chat_box_animation_edge
        )
        val chatBoxCharacters: AppCompatImageView = requireChild(
            R.id.chat_box_characters
        )
        val chatBoxCover: View =
            requireChild(R.id.chat_box_cover)
        val chatBoxEdt: EditText = requireChild(
            R.id.chat_box_edt
        )
        val chatBoxHolder: ConstraintLayout = requireChild(
            R.id.chat_box_holder
        )
        val chatBoxMic: ImageButton = requireChild(
            R.id.chat_box_mic
        )
        val chatBoxMicGlow: View =
            requireChild(R.id.chat_box_mic_glow)
        // The inflated row is itself the root, and it is passed to the binding in two positions.
        val root: LinearLayoutCompat = row as LinearLayoutCompat
        val chatBoxSendBtn: ImageButton = requireChild(
            R.id.chat_box_send_btn
        )
        val chatBoxSuggestion: AppCompatImageView = requireChild(
            R.id.chat_box_suggestion
        )
        val chatBoxSuggestionGlow: View =
            requireChild(R.id.chat_box_suggestion_glow)
        val chatBoxSuggestionPulsate: AppCompatImageView = requireChild(
            R.id.chat_box_suggestion_pulsate
        )
        val chatBoxTranslate: AppCompatImageView = requireChild(
            R.id.chat_box_translate
        )
        val chatListeningAnimation: LottieAnimationView = requireChild(
            R.id.chat_listening_animation
        )
        binding = KeypadBinding(
            root,
            chatBoxAnimationEdge,
            chatBoxCharacters,
            chatBoxCover,
            chatBoxEdt,
            chatBoxHolder,
            chatBoxMic,
            chatBoxMicGlow,
            root,
            chatBoxSendBtn,
            chatBoxSuggestion,
            chatBoxSuggestionGlow,
            chatBoxSuggestionPulsate,
            chatBoxTranslate,
            chatListeningAnimation
        );
        addView(binding.rootLayout)

        // Both preferences and locale must be set before setupLanguageViews and setupListeners,
        // which read them. "en-GB" is used when no supported language comes back.
        preferences = AppPreferences.getInstance(context)
        this.locale = LessonTextHelper.helpers.getSupportLanguage(preferences) ?: "en-GB"
        binding.closeButton.isEnabled = false
        setupLanguageViews()
        setupListeners()
        // mainHandler is only read inside click callbacks, which cannot fire before init returns,
        // so assigning it last is enough.
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Non-null text is copied in with the cursor moved to its end. Null clears the field and puts
     * the hint back.
     */
    private fun setUserInput(editable: Editable?) {
        val editText = findViewById<EditText>(R.id.chat_box_edt)

        if (editable != null) {
            editText?.setText(editable)
            editText?.setSelection(editText.text?.length ?: 0)
        } else {
            editText?.text?.clear()
            editText?.hint = context.resources.getString(R.string.chat_box_edit_text_hint)
        }
    }

    /**
     * Runs from init and from setUserInputAndUpdate. Any target-language value other than the two
     * named below goes to the character-set branch.
     */
    fun setupLanguageViews() {
        val editText = findViewById<EditText>(R.id.chat_box_edt)
        editText?.let { LessonTextHelper.helpers.setDrawableResources(it, rightDrawableResourceId = 0) }

        val currentTargetLanguage = preferences.getString("CURRENT_TARGET_LANGUAGE")

        when (currentTargetLanguage) {
            "spanish", "english" -> {
                findViewById<ImageView>(R.id.chat_box_characters).hide()

                val translate = findViewById<ImageView>(R.id.chat_box_translate)
                val suggestion = findViewById<ImageView>(R.id.chat_box_suggestion)
                val input = findViewById<EditText>(R.id.chat_box_edt)
                val mic = findViewById<ImageButton>(R.id.chat_box_mic)

                // The as? casts yield null when a parent is not a ConstraintLayout, and then the
                // constraint writes are skipped.
                val translateLayoutParams = translate?.layoutParams as? ConstraintLayout.LayoutParams
                suggestion?.id?.let { translateLayoutParams?.endToStart = it }
                input?.id?.let { translateLayoutParams?.startToEnd = it }
                translate?.requestLayout()

                val suggestionLayoutParams = suggestion?.layoutParams as? ConstraintLayout.LayoutParams
                translate?.id?.let {
                    suggestionLayoutParams?.startToEnd = it
                    suggestionLayoutParams?.bottomToBottom = it
                }
                mic?.id?.let { suggestionLayoutParams?.endToStart = it }
                suggestion?.requestLayout()

                updateTranslationIcon()
            }
            else -> {
                val activeCharacterSet = preferences.getInt("ACTIVE_TARGET_CHAR_SET")

                // Each stored set 0, 1 or 2 picks an image. Any other value leaves the image the
                // layout already had.
                when (activeCharacterSet) {
                    0 -> {
                        findViewById<ImageView>(R.id.chat_box_characters)
                            ?.setImageResource(2131166320)
                    }
                    2 -> {
                        findViewById<ImageView>(R.id.chat_box_characters)
                            ?.setImageResource(2131166318)
                    }
                    1 -> {
                        findViewById<ImageView>(R.id.chat_box_characters)
                            ?.setImageResource(2131166319)
                    }
                }

                updateTranslationIcon()
            }
        }
    }


    fun hideSuggestionGlow() {
        findViewById<View>(R.id.chat_box_suggestion_glow)?.hide()
        findViewById<ImageView>(R.id.chat_box_suggestion_pulsate)?.hide()
    }

    fun showSuggestionGlow() {
        findViewById<ImageView>(R.id.chat_box_suggestion_pulsate)?.show()
        findViewById<View>(R.id.chat_box_suggestion_glow)?.fadeIn()
    }

    fun setupListeners() {
        // The flag defaults to true, so the first tap with nothing stored turns translation off.
        findViewById<ImageView>(R.id.chat_box_translate)?.setOnClickListener {
            preferences.putBoolean("TRANSLATION_ON", !preferences.getBoolean("TRANSLATION_ON", true))
            updateTranslationIcon()
        }

        findViewById<ImageView>(R.id.chat_box_characters)?.setOnClickListener {
            val currentCharacterSet = preferences.getInt("ACTIVE_TARGET_CHAR_SET")

            // Cycles 0 to 1 to 2 and back to 0. An unknown stored value such as 5 restarts at 0.
            val nextCharacterSet = when (currentCharacterSet) {
                0 -> 1
                1 -> 2
                2 -> 0
                else -> 0
            }

            preferences.putInt("ACTIVE_TARGET_CHAR_SET", nextCharacterSet)

            // Each set gets the same image here as in setupLanguageViews and
            // setJapaneseActiveCharacterSet.
            val drawableResource = when (nextCharacterSet) {
                0 -> 2131166320
                1 -> 2131166319
                2 -> 2131166318
                else -> return@setOnClickListener
            }

            findViewById<ImageView>(R.id.chat_box_characters)?.setImageResource(drawableResource)
            showSuggestionGlow()
        }

        findViewById<ImageView>(R.id.chat_box_suggestion)?.setOnClickListener {
           showSuggestionGlow()
            // The glow shows at once and is hidden 100 ms later, just before the host's speak
            // callback. With no listener set, only the glow flickers.
            mainHandler.postDelayed({
                hideSuggestionGlow()
                bindingHelper?.onSpeakClicked()
            }, 100)
        }

        findViewById<ImageView>(R.id.chat_box_suggestion_pulsate)?.setOnClickListener {
           hideSuggestionGlow()
            // A tap on the pulse hides the glow and brings it back 350 ms later.
            mainHandler.postDelayed({
               showSuggestionGlow()
            }, 350)
        }

        findViewById<ImageButton>(R.id.chat_box_mic)?.setOnTouchListener(
            PasswordFieldTouchListener(this, 2))

        // Only the two Spanish locales get the first image. Every other locale, including the
        // en-GB fallback, gets the second.
        val suggestionIcon = if (locale == "es-MX" || locale == "es-ES") {
            2131166350
        } else {
            2131166349
        }
        findViewById<ImageView>(R.id.chat_box_suggestion)?.setImageResource(suggestionIcon)
        findViewById<EditText>(R.id.chat_box_edt)?.let {
            LessonTextHelper.helpers.setDrawableResources(it, rightDrawableResourceId = 0)
        }

        // This clears any typed text, so every call to setupListeners, including through
        // setupClickListeners, empties the field and shows the hint.
        setUserInput(null)
    }

    /**
     * Four images cover translation on or off for Spanish or other locales. An unset flag counts
     * as on.
     */
    fun updateTranslationIcon() {
        if (preferences.getBoolean("TRANSLATION_ON", true)) {
            val translationIcon = if (locale == "es-MX" || locale == "es-ES") {
                2131166356
            } else {
                2131166355
            }
            findViewById<ImageView>(R.id.chat_box_translate)?.setImageResource(translationIcon)
        } else {
            val translationIcon = if (locale == "es-MX" || locale == "es-ES") {
                2131166354
            } else {
                2131166353
            }
            findViewById<ImageView>(R.id.chat_box_translate)?.setImageResource(translationIcon)
        }
    }

    /**
     * Enters the microphone layout inside the input row. The block given to goWithTransition then
     * reworks the EditText found there, since the scene has replaced the earlier one.
     */
    fun showMicScene() {
        val finalState = Scene.getSceneForLayout(
            binding.inputRow,
            R.layout.chat_box_mic,
            context
        )

        finalState.goWithTransition {
            val editText = findViewById<EditText>(R.id.chat_box_edt)
            editText?.let {
                with(LessonTextHelper.helpers) {
                    setDrawableResources(it,
                        rightDrawableResourceId = 2131166643
                    )
                }
            }

            // Compound padding becomes 16 and the right padding 20, both passed through toPx.
            // Left, top and bottom keep the layout's values.
            editText?.compoundDrawablePadding = 16.toPx(context)
            editText?.let { edt ->
                val leftPadding = edt.paddingLeft
                val topPadding = edt.paddingTop
                val rightPadding = 20.toPx(context)
                val bottomPadding = edt.paddingBottom

                edt.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
            }

            editText?.setOnTouchListener(DrawableTouchListener(editText!!,this))
        }
    }

    /**
     * Uses the images of character sets 0, 1 and 2, so ROMAJI, MIXED and HIRAGANA_KATAKANA show
     * the same images as those set numbers.
     */
    fun setJapaneseActiveCharacterSet(characters: KanaInputMode) {
        when (characters) {
            KanaInputMode.ROMAJI -> {
                val drawableResource = 2131166320
                findViewById<ImageView>(R.id.chat_box_characters)?.setImageResource(drawableResource)
            }
            KanaInputMode.MIXED -> {
                val drawableResource = 2131166319
                findViewById<ImageView>(R.id.chat_box_characters)?.setImageResource(drawableResource)
            }
            KanaInputMode.HIRAGANA_KATAKANA -> {
                val drawableResource = 2131166318
                findViewById<ImageView>(R.id.chat_box_characters)?.setImageResource(drawableResource)
            }
        }
    }

    /**
     * Each partial result replaces the whole text. Unlike setUserInput, this does not move the
     * cursor to the end.
     */
    fun setPartialResults(partialResults: String) {
        val editText = findViewById<EditText>(R.id.chat_box_edt)
        editText?.text?.clear()
        val spannableText = SpannableStringBuilder(partialResults)
        editText?.setText(spannableText)
    }

    /** The host screen's listener, under the name the screens set it by. */
    var listener: ChatBoxListener?
        get() = bindingHelper
        set(value) {
            bindingHelper = value
        }

    /** What a tap on the microphone starts (the screen's listening). */
    var micListener: (() -> Unit)? = null

    /** The box's buttons set up again (a scene change replaces them), the send button and the microphone included. */
    fun setupClickListeners() {
        // setupListeners runs first and clears the field. Then the send and microphone buttons of
        // the current scene get their handlers.
        setupListeners()
        findViewById<ImageButton>(R.id.chat_box_send_btn)?.setDebouncedClickListener { ChatBoxSubmitAction(this)() }
        findViewById<ImageButton>(R.id.chat_box_mic)?.setOnClickListener { micListener?.invoke() }
    }

    fun applyUserInput(editable: Editable?) = setUserInput(editable)

    /** The keyboard opened: the box shows the text input with its send button, keeping what was typed. */
    fun showView() {
        // The text is copied before the scene swap, because the swap replaces the EditText it is
        // read from.
        val typed = SpannableStringBuilder(findViewById<EditText>(R.id.chat_box_edt)?.text ?: "")
        Scene.getSceneForLayout(binding.inputRow, R.layout.chat_box_default, context)
            .goWithTransition(ChatBoxRefreshSetupAction(this, typed))
    }

    /** The keyboard closed: the box goes back to the microphone, keeping the text unless it was just sent. */
    fun hideView(textSubmitted: Boolean) {
        // Copied before showMicScene replaces the field. After a submit the copy is empty, so
        // nothing is written back and the new field keeps its layout's initial state.
        val typed = SpannableStringBuilder(if (textSubmitted) "" else findViewById<EditText>(R.id.chat_box_edt)?.text ?: "")
        showMicScene()
        // The microphone scene brings in a new button, so its click handler is bound again here.
        findViewById<ImageButton>(R.id.chat_box_mic)?.setOnClickListener { micListener?.invoke() }
        if (typed.isNotEmpty()) applyUserInput(typed)
    }

    /** The microphone listens: its glow and the listening animation show. */
    fun startListeningAnimation() {
        findViewById<View>(R.id.chat_box_mic_glow)?.fadeIn()
        findViewById<LottieAnimationView>(R.id.chat_listening_animation)?.let {
            it.show()
            it.playAnimation()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun ChatBoxView.setUserInputAndUpdate(editable: Editable?) {
            setUserInput(editable)
            setupLanguageViews()
        }

        @JvmStatic
        fun ChatBoxView.setUserInputOnly(editable: Editable?) {
            setUserInput(editable)
        }


    }

}
