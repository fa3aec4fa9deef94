/*
 * IoScheduler and MainScheduler are getters, so each read calls RxJava 3's Schedulers.io() or
 * AndroidSchedulers.mainThread() again; TargetCharSet gives KanaInputMode's three values shorter
 * names.
 */
package app.audio

import app.model.KanaInputMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

// RxJava's names and the character sets under the names the files of this package use.

val IoScheduler: Scheduler get() = Schedulers.io()

val MainScheduler: Scheduler get() = AndroidSchedulers.mainThread()

object TargetCharSet {
    val Romaji = KanaInputMode.ROMAJI
    val Mixed = KanaInputMode.MIXED
    val HiraganaKatakana = KanaInputMode.HIRAGANA_KATAKANA
}
