/*
 * Checks the stroke-checking views by writing synthetic touch gestures over the two strokes of あ
 * and reading what they report through a CompletionCallback. One shared KanaCharacter step is
 * built from two SVG path strings. laidOut attaches, measures and lays out a view at 436 pixels
 * square before it calls setData. write turns a path into a DOWN, MOVE and UP sequence scaled by
 * four, so tests can trace, reverse or shift a stroke. Counts keeps the latest counts and whether
 * the step completed. The third test drives AnimatedPathView's timed drawing by advancing the main
 * looper's clock instead of touching the view.
 */
package app.quiz.view

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.PathMeasure
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.PathParser
import app.kana2.KanaCharacter
import app.kana2.KanaPath
import app.kana2.ParsedSVG
import callbacks.CompletionCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A written stroke is checked against the stroke of the kana it should be. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StrokeCheckTest {
    // あ's strokes as its dotted drawable gives them: per stroke the red, green and guide paths
    private val strokes = listOf("M28,35 L78,31", "M50,18 Q46,56 58,92")
    /**
     * Each path string becomes three KanaPath entries, one per colour in the fixed order red, the
     * hex green, then blue. The parsed SVG therefore holds six paths for two strokes. The
     * remaining arguments go in as they stand.
     */
    private val step = KanaCharacter(
        null, "a", ParsedSVG(109f, 109f, 109f, 109f, strokes.flatMap { d ->
            listOf(Color.RED, Color.parseColor("#6FCF97"), Color.BLUE).map { KanaPath(PathParser.createPathFromPathData(d), it) }
        }), "dotted_guide", null, 2, 49, emptyList(), null, "あ"
    )

    /**
     * Keeps only the latest values a view reports. The -1 starting values show that
     * onStrokesUpdated was never called, so an assertion of 0 proves the call happened.
     */
    private class Counts : CompletionCallback {
        var correct = -1
        var mistakes = -1
        var complete = false
        override fun onStrokesUpdated(correctStrokes: Int, mistakesTotal: Int) {
            correct = correctStrokes
            mistakes = mistakesTotal
        }
        override fun showContinueButton() {
            complete = true
        }
        override fun hideCheckButton() = Unit
    }

    /**
     * 436 is 109 viewport units times four. That is the same factor write() multiplies each path
     * coordinate by, so path units map exactly onto view pixels.
     */
    private val size = 436 // four pixels per viewport unit

    /**
     * Measure and layout come before setData, so the view already has its 436-pixel size when it
     * receives the step. Returning the view lets a test keep its concrete type.
     */
    private fun laidOut(view: StrokeCheckView): StrokeCheckView {
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, size, size)
        view.setData(step)
        return view
    }

    /** Writes along the path from start to end (or back), in view pixels, with the given offset. */
    private fun write(view: View, pathData: String, reverse: Boolean = false, offset: Float = 0f) {
        // PathMeasure over the same path data samples 21 evenly spaced points, at length*i/20 for
        // i from 0 to 20. Each point is scaled by four and shifted by offset on both axes.
        // Reversing the list writes the stroke from its end back to its start.
        val measure = PathMeasure(PathParser.createPathFromPathData(pathData), false)
        val pos = FloatArray(2)
        val points = (0..20).map { i ->
            measure.getPosTan(measure.length * i / 20, pos, null)
            Pair(pos[0] * 4 + offset, pos[1] * 4 + offset)
        }.let { if (reverse) it.reversed() else it }
        // All events share one downTime and advance 16 ms each, so a 21-point stroke spans 320 ms.
        // The first event is DOWN, the last UP and the rest MOVE.
        val time = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16L, action, x, y, 0))
        }
    }

    @Test
    fun aStrokeThatFollowsThePathIsRightAndTheCharacterCompletesWithTheLastOne() {
        val counts = Counts()
        val view = laidOut(WritingCanvasView(Robolectric.buildActivity(Activity::class.java).get()))
        view.setListener(counts)
        write(view, strokes[0])
        // After the first stroke one is right, none are wrong and the character is not yet
        // complete. Completion only arrives with the second stroke.
        assertEquals(1, counts.correct)
        assertEquals(0, counts.mistakes)
        assertFalse(counts.complete)
        write(view, strokes[1], offset = 12f) // three units off the line is still on it
        assertEquals(2, counts.correct)
        assertTrue(counts.complete)
    }

    @Test
    fun aStrokeWrittenBackwardsOrOffThePathIsAMistake() {
        val counts = Counts()
        val view = laidOut(TraceView(Robolectric.buildActivity(Activity::class.java).get()))
        view.setListener(counts)
        write(view, strokes[0], reverse = true)
        assertEquals(0, counts.correct)
        assertEquals(1, counts.mistakes)
        write(view, strokes[0], offset = 80f) // twenty units below the stroke
        assertEquals(2, counts.mistakes)
        write(view, strokes[1]) // the second stroke before the first
        assertEquals(3, counts.mistakes)
        // Three mistakes leave the expected stroke index at 0: neither a reversed, a displaced nor
        // an out-of-order stroke advances it.
        assertEquals(0, view.strokeIndex)
    }

    @Test
    fun theTutorialDrawsEveryStrokeAndThenLetsTheStepGoOn() {
        val counts = Counts()
        val view = AnimatedPathView(Robolectric.buildActivity(Activity::class.java).setup().get())
        view.setListener(counts)
        // The tutorial view gets the step with only the two plain paths, with a null colour, in
        // place of the six coloured ones.
        view.setData(step.copy(parsedSVG = step.parsedSVG!!.copy(kanaPathList = strokes.map { KanaPath(PathParser.createPathFromPathData(it), null) })))
        assertFalse(counts.complete)
        // Advancing the main looper by two stroke durations plus 100 ms lets the animation draw
        // both strokes and report completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * AnimatedPathView.STROKE_MILLIS + 100))
        assertEquals(2, view.strokeIndex)
        assertTrue(counts.complete)
    }
}
