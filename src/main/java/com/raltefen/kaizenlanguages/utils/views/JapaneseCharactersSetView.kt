/*
 * Shows three character-set buttons (mixed, romaji, hiragana) and colours them to match the active
 * target character set stored in AppPreferences. The constructor inflates the layout, gets the
 * preferences, colours the buttons from the stored value, and then subscribes to
 * activeTargetCharSet so later changes reach JapaneseSetVisibilityHandler on the main thread. The
 * owner must call dispose to end that subscription and drop the listener.
 */
package com.raltefen.kaizenlanguages.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltefen.kaizenlanguages.R
import common.JapaneseCharactersSetViewBinding
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.model.KanaInputMode
import app.ui.widgets.JapaneseSetVisibilityHandler
import app.listeners.ActionClickListener

class JapaneseCharactersSetView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {

    lateinit var sharedPrefs: AppPreferences
    lateinit var binding: JapaneseCharactersSetViewBinding
    private var subscription: Disposable? = null
    @JvmField
    var listener: OnCharacterSetChangedListener? = null

    init {
        val view : View = LayoutInflater.from(context).inflate(R.layout.japanese_characters_set_view, this, false)
        binding = JapaneseCharactersSetViewBinding.bind(view)
        addView(view)

        // This must run before updateCharacterSetButtons, which reads sharedPrefs; a lateinit read
        // before assignment would throw.
        sharedPrefs = AppPreferences.getInstance(context)

        updateCharacterSetButtons()

        binding.root.setOnClickListener(ActionClickListener(this, 10))

        // The stream is subscribed on the IO scheduler and delivered on the main thread, because
        // the handler touches views.
        subscription = sharedPrefs.activeTargetCharSet
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = JapaneseSetVisibilityHandler(this)
                )
    }

    /**
     * This clears the subscription and the listener so they no longer hold a reference to this
     * view, and a second call does nothing.
     */
    fun dispose() {
        subscription?.dispose()
        subscription = null
        listener = null
    }

    /**
     * The stored int picks the mode: 0 gives ROMAJI, 1 gives MIXED and 2 gives HIRAGANA_KATAKANA.
     * Any other value matches no branch, so the buttons keep their current colours.
     */
    fun updateCharacterSetButtons() {
        val charSet = sharedPrefs.getInt("ACTIVE_TARGET_CHAR_SET")
        when (charSet) {
            DEFAULT_CHARACTER_SET -> {
                LessonTextHelper.setKanaColors(
                    KanaInputMode.ROMAJI,
                    binding.mixedBtn,
                    binding.romajiBtn,
                    binding.hiraganaBtn,
                    context
                )
            }
            2 -> {
                LessonTextHelper.setKanaColors(
                    KanaInputMode.HIRAGANA_KATAKANA,
                    binding.mixedBtn,
                    binding.romajiBtn,
                    binding.hiraganaBtn,
                    context
                )
            }
            1 -> {
                LessonTextHelper.setKanaColors(
                    KanaInputMode.MIXED,
                    binding.mixedBtn,
                    binding.romajiBtn,
                    binding.hiraganaBtn,
                    context
                )
            }
        }
    }

    fun setListener(listener: OnCharacterSetChangedListener) {
        this.listener = listener
    }

    interface OnCharacterSetChangedListener {
        fun onCharacterSetChanged(newCharSet: KanaInputMode)
    }

    companion object {
        private const val DEFAULT_CHARACTER_SET = 0
    }
}
