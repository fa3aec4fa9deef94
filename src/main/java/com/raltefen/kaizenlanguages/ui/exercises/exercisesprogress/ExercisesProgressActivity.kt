/*
 * The view model's lessonsLive list is copied into a Compose state that the content reads, so each
 * new list recomposes the progress column. The load starts right after the observer is registered.
 * The layout is a ConstraintLayout whose backdrop, body, header and list references go to the
 * progress composables, and the column gets the header's reference too.
 */
package com.raltefen.kaizenlanguages.ui.exercises.exercisesprogress

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.content.ExercisesProgressDto
import app.di.AppComponent
import app.di.ViewModelFactory
import app.di.screens.HomeViewModel
import app.exercises.progress.ProgressBackdrop
import app.exercises.progress.ProgressBody
import app.exercises.progress.ProgressColumn
import app.exercises.progress.ProgressHeader
import app.exercises.progress.SetTransparentStatusBar
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import utils.AppUtils

/**
 * "My progress" of the exercises: one card per level, from the stored exercise progress.
 */
class ExercisesProgressActivity : RaltefenBaseActivity() {

    lateinit var factory: ViewModelFactory
    val viewModel: HomeViewModel by viewModels { factory }
    /**
     * Starts empty, so the column draws nothing until lessonsLive delivers a list.
     */
    private val progress = mutableStateOf<List<ExercisesProgressDto>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before viewModel is first read at the observe call, since the delegate needs it.
        factory = (AppUtils.getAppComponent(this) as AppComponent).viewModelFactory.get()
        viewModel.lessonsLive.observe(this) { progress.value = it }
        viewModel.getExercisesProgress()
        setContent {
            SetTransparentStatusBar()
            ConstraintLayout(Modifier.fillMaxSize()) {
                val (backdrop, header, body, list) = createRefs()
                ProgressBackdrop(this, backdrop)
                ProgressBody(this, body)
                // The header's back action goes through the back-press dispatcher, the same route
                // as the system back button.
                ProgressHeader(this, header) { onBackPressedDispatcher.onBackPressed() }
                ProgressColumn(progress.value, this, list, header)
            }
        }
    }
}
