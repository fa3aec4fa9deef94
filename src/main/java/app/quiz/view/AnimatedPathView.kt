/*
 * Plays a stroke-order animation. setData reads the kana's parsed viewport and paths, and
 * animatePath runs one ValueAnimator per stroke. Each animator's end starts the next stroke until
 * the completion callback is told to show the continue button. onDraw scales the viewport to fit,
 * drawing completed strokes with one paint and the growing stroke with the other. Detaching
 * cancels the running animators.
 */
package app.quiz.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import app.kana2.KanaCharacter
import app.ui.widgets.AnimatorUpdateHandler
import callbacks.CompletionCallback
import kotlin.math.max
import kotlin.math.min

/**
 * The tutorial step: the strokes of the kana are drawn one after the other, each growing from its
 * start to its end, in the drawable's viewport coordinates. The strokes are kept last one first: the
 * animation takes them from the end of the list, so a replay starts again with strokes.last().
 */
class AnimatedPathView(context: Context) : View(context) {

    class Stroke(val path: Path)

    /** Draws the stroke being animated; its dash effect grows with the animation. */
    val strokePaint = StrokeCheckView.strokePaint(Color.DKGRAY)
    private val drawnPaint = StrokeCheckView.strokePaint(Color.DKGRAY)
    val animators = mutableListOf<Animator>()
    var strokes: List<Stroke> = emptyList()
    /** How many strokes are drawn in full. */
    var strokeIndex = 0
    private var current: Path? = null
    private var listener: CompletionCallback? = null
    private var viewportWidth = 1f
    private var viewportHeight = 1f

    fun setListener(listener: CompletionCallback) {
        this.listener = listener
    }

    fun setData(step: KanaCharacter) {
        val svg = step.parsedSVG ?: return
        viewportWidth = svg.viewportWidth
        viewportHeight = svg.viewportHeight
        // A 109 by 109 viewport gives strokes 6.8125 units wide, which scale with the canvas like
        // the paths.
        strokePaint.strokeWidth = max(viewportWidth, viewportHeight) / 16
        drawnPaint.strokeWidth = strokePaint.strokeWidth
        strokes = svg.kanaPathList.map { Stroke(it.path) }.reversed()
        strokeIndex = 0
        if (strokes.isNotEmpty()) animatePath(strokes.last().path)
    }

    /** Draws the path growing from its start; when it is drawn, the next stroke follows. */
    fun animatePath(path: Path) {
        current = path
        val length = PathMeasure(path, false).length
        // With a dash of 0 and a gap the path's full length, nothing of the path is drawn when the
        // animation begins.
        val intervals = floatArrayOf(0f, length)
        strokePaint.pathEffect = DashPathEffect(intervals, 0f)
        val animator = ValueAnimator.ofInt(0, length.toInt())
        animator.duration = STROKE_MILLIS
        animator.addUpdateListener(AnimatorUpdateHandler(intervals, this, 1))
        animator.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // A cancelled stroke stays in the list: whoever cancels it clears the list.
                if (cancelled) return
                animators.remove(animation)
                strokeIndex++
                current = null
                // For three strokes stored as [c, b, a], index 1 picks strokes[1], which is b,
                // after a. Once the index reaches 3 the continue button is shown instead.
                if (strokeIndex < strokes.size) animatePath(strokes[strokes.size - 1 - strokeIndex].path)
                else listener?.showContinueButton()
                invalidate()
            }
        })
        animators += animator
        animator.start()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Fits the viewport inside the view, keeping its aspect, and centres it. A 200 by 100 view
        // with a 100 by 100 viewport scales by 1 and shifts 50 to the right.
        val scale = min(width / viewportWidth, height / viewportHeight)
        canvas.save()
        canvas.translate((width - viewportWidth * scale) / 2, (height - viewportHeight * scale) / 2)
        canvas.scale(scale, scale)
        // Completed strokes are read from the end of the list, in the order they were animated;
        // min keeps the index within the list.
        for (i in 0 until min(strokeIndex, strokes.size)) canvas.drawPath(strokes[strokes.size - 1 - i].path, drawnPaint)
        current?.let { canvas.drawPath(it, strokePaint) }
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        // Cancelling sets each listener's cancelled flag, so its end callback neither removes the
        // animator nor starts the next stroke.
        for (animator in animators.toList()) animator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val STROKE_MILLIS = 800L
    }
}
