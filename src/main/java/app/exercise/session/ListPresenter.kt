package app.exercise.session

import app.content.ExerciseCard as ExerciseCardSource
import android.content.Context
import app.user.SharedUser

interface ListPresenter {
    fun onCreate()
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun onBackPressed()

    fun onRefresh()
    fun onLoadMore()
    fun onSearchCleared()
    fun onAddClick()
    fun onSettingsClick()
    /**
     * tabIndex is a position among the screen's tabs.
     */
    fun onTabSelected(tabIndex: Int)

    fun onItemClick(item: ExerciseCardSource)

    /**
     * Called once the shared user is available, after attachView.
     */
    fun onUserLoaded(user: SharedUser)
    fun attachView(view: ListView)
    /**
     * Receives two card source lists together as one Pair value before the view is updated.
     */
    fun setItems(itemsToShow: Pair<List<ExerciseCardSource>, List<ExerciseCardSource>>)

    /** The screen's own lifecycle: it is started and stopped, and its cards are let go at the end. */
    fun start(context: Context)
    fun stop()
    fun release()

    fun onSessionFinished()
    fun hideCards()
    fun showEmptyView()

    /** A report about the card shown has been sent. */
    fun handleReportSent()
}
