/*
 * Base of the stroke-writing steps. setData turns a step's parsed drawable into GuideStroke
 * triples, and onTouchEvent collects finger points in viewport coordinates. When the finger lifts,
 * checkStroke compares those points with the due stroke's sampled points. Subclasses only choose
 * how unwritten strokes are drawn. The counters and wrongStroke are read by onDraw and reported
 * through the CompletionCallback after each finished stroke. setData resets them, so it must run
 * before touches count.
 */
package app.quiz.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.kana2.KanaCharacter
import callbacks.CompletionCallback
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * A writing step where the user writes the strokes of a kana in order. Each written stroke is checked
 * against the stroke it should be: it must start at the stroke's start, end at its end and stay on it
 * all the way. A right stroke shows in green and the next one is due; a wrong one is counted as a
 * mistake and shows the stroke in red. Once every stroke is written the screen may go on.
 *
 * The guide drawables give three paths per stroke, in the order the repository sorts them: the one
 * shown when the stroke was wrong (red), the one shown when it was right (green) and the guide.
 * Everything is kept and drawn in the drawable's viewport coordinates.
 */
abstract class StrokeCheckView(context: Context) : View(context) {

    /**
     * Sampling runs once when the stroke is built, so every check and every end-point guide reuses
     * the same points.
     */
    class GuideStroke(val path: Path, val right: Path, val wrong: Path) {
        /** Points along the path, in viewport coordinates. */
        val points: List<PointF> = samplePath(path)
    }

    private var listener: CompletionCallback? = null
    var strokes: List<GuideStroke> = emptyList()
    /** The stroke due next; equal to the number of strokes written right. */
    var strokeIndex = 0
    /**
     * Always rises together with strokeIndex and is reset with it. mistakes counts every wrong
     * try, so one stroke can add several.
     */
    var correctStrokes = 0
    var mistakes = 0
    /** The stroke last written wrong, shown in red until the next try. */
    var wrongStroke: GuideStroke? = null
    /**
     * Points of the stroke being written, already in viewport units. Cleared on a new touch, on
     * cancel and after every check.
     */
    private val written = mutableListOf<PointF>()
    /**
     * Starting at 1 keeps the divisions in scale finite before setData has run.
     */
    private var viewportWidth = 1f
    private var viewportHeight = 1f

    protected val guidePaint = strokePaint(Color.LTGRAY)
    protected val rightPaint = strokePaint(Color.parseColor("#6FCF97"))
    protected val wrongPaint = strokePaint(Color.RED)
    private val writingPaint = strokePaint(Color.DKGRAY)

    fun setListener(listener: CompletionCallback) {
        this.listener = listener
    }

    fun setData(step: KanaCharacter) {
        // A step without a parsed drawable leaves the previous strokes and counters untouched.
        val svg = step.parsedSVG ?: return
        viewportWidth = svg.viewportWidth
        viewportHeight = svg.viewportHeight
        // Paths are taken in threes as wrong, right, guide. A last group of one or two is dropped,
        // so seven paths give two strokes.
        strokes = svg.kanaPathList.chunked(3).filter { it.size == 3 }
            .map { (wrong, right, guide) -> GuideStroke(guide.path, right.path, wrong.path) }
        // Line width follows the drawable's size: a 109 by 109 viewport gives about 6.8 units,
        // used by all four paints.
        val width = max(viewportWidth, viewportHeight) / 16
        for (paint in listOf(guidePaint, rightPaint, wrongPaint, writingPaint)) paint.strokeWidth = width
        strokeIndex = 0
        correctStrokes = 0
        mistakes = 0
        wrongStroke = null
        invalidate()
    }

    /**
     * An empty stroke list never counts as complete, so a step without data never offers the
     * continue button.
     */
    val isComplete: Boolean get() = strokes.isNotEmpty() && strokeIndex >= strokes.size

    /** The guide for the strokes not yet written: a dotted line, their end points, or nothing. */
    protected abstract fun drawGuide(canvas: Canvas, stroke: GuideStroke)

    /**
     * Fits the viewport inside the view and keeps its aspect ratio. A 1000 by 500 view over a 100
     * by 100 viewport gives scale 5, offsetX 250 and offsetY 0.
     */
    private val scale get() = min(width / viewportWidth, height / viewportHeight)
    private val offsetX get() = (width - viewportWidth * scale) / 2
    private val offsetY get() = (height - viewportHeight * scale) / 2

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (strokes.isEmpty()) return
        canvas.save()
        // Translating and then scaling means everything below is drawn in viewport units, the same
        // units addPoint stores.
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        // Strokes before strokeIndex are done and drawn green. The due stroke and later ones get
        // the subclass's guide.
        strokes.forEachIndexed { index, stroke ->
            if (index < strokeIndex) canvas.drawPath(stroke.right, rightPaint) else drawGuide(canvas, stroke)
        }
        // Drawn after the guides so the red stroke lies on top of them.
        wrongStroke?.let { canvas.drawPath(it.wrong, wrongPaint) }
        // A single point makes no line, so a bare tap draws nothing.
        if (written.size > 1) {
            val path = Path()
            path.moveTo(written[0].x, written[0].y)
            for (point in written.drop(1)) path.lineTo(point.x, point.y)
            canvas.drawPath(path, writingPaint)
        }
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false once every stroke is written lets touches pass on, and keeps checkStroke
        // from indexing past the last stroke.
        if (strokes.isEmpty() || isComplete) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                written.clear()
                // A new try hides the previous red stroke.
                wrongStroke = null
                addPoint(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                // Batched historical samples are added before the current one, so fast moves keep
                // every point in time order.
                for (i in 0 until event.historySize) addPoint(event.getHistoricalX(i), event.getHistoricalY(i))
                addPoint(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                addPoint(event.x, event.y)
                checkStroke()
            }
            // A cancelled gesture is dropped without counting as a mistake.
            MotionEvent.ACTION_CANCEL -> written.clear()
        }
        invalidate()
        return true
    }

    private fun addPoint(x: Float, y: Float) {
        // Reverses the onDraw transform. With scale 5 and offsetX 250, screen x 300 becomes
        // viewport x 10.
        written += PointF((x - offsetX) / scale, (y - offsetY) / scale)
    }

    private fun checkStroke() {
        val stroke = strokes[strokeIndex]
        // The tolerance grows with the drawable: 0.12 of a 109-unit side allows about 13 units.
        if (follows(written, stroke.points, max(viewportWidth, viewportHeight) * TOLERANCE)) {
            correctStrokes++
            strokeIndex++
        } else {
            mistakes++
            wrongStroke = stroke
        }
        written.clear()
        // Reported after every check, right or wrong, and before the completion call.
        listener?.onStrokesUpdated(correctStrokes, mistakes)
        if (isComplete) listener?.showContinueButton()
    }

    companion object {
        /** How far a written stroke may stray from the stroke, as a share of the drawable's size. */
        const val TOLERANCE = 0.12f

        fun strokePaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        /** Points every so far along all contours of the path. */
        fun samplePath(path: Path): List<PointF> {
            val points = mutableListOf<PointF>()
            val measure = PathMeasure(path, false)
            val position = FloatArray(2)
            // Contours are sampled one after another into one list, so the first point comes from
            // the first contour and the last point from the last contour.
            do {
                val length = measure.length
                // Gives about one point every two units, with at least two segments. A 30-unit
                // contour gets 15 segments and 16 points; a 3-unit contour gets 2 segments.
                val count = max(2, (length / 2).toInt())
                for (i in 0..count) {
                    measure.getPosTan(length * i / count, position, null)
                    points += PointF(position[0], position[1])
                }
            } while (measure.nextContour())
            return points
        }

        /**
         * Whether the written points follow the stroke: they start near its start, end near its end,
         * stay near it, and pass near every part of it.
         */
        fun follows(written: List<PointF>, stroke: List<PointF>, tolerance: Float): Boolean {
            // With fewer than two points there is no segment to measure against, so the stroke is
            // judged wrong.
            if (written.size < 2 || stroke.size < 2) return false
            // The check runs both ways. Written points near the stroke rule out straying, and
            // stroke points near the writing rule out skipping part of it. The end checks make
            // direction count.
            return distance(written.first(), stroke.first()) <= tolerance &&
                distance(written.last(), stroke.last()) <= tolerance &&
                written.all { distanceToLine(it, stroke) <= tolerance } &&
                stroke.all { distanceToLine(it, written) <= tolerance }
        }

        private fun distance(a: PointF, b: PointF) = hypot(a.x - b.x, a.y - b.y)

        /** Distance from a point to the line through the given points. */
        private fun distanceToLine(p: PointF, line: List<PointF>): Float =
            line.zipWithNext { a, b ->
                val dx = b.x - a.x
                val dy = b.y - a.y
                val lengthSquared = dx * dx + dy * dy
                // Projects p onto segment a-b, clamped to 0..1 so it stays on the segment; a
                // zero-length segment uses a. Point (5,3) on (0,0)-(10,0) gives t 0.5 and distance
                // 3. The result is the smallest distance over all segments.
                val t = if (lengthSquared == 0f) 0f else (((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared).coerceIn(0f, 1f)
                hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy))
            }.min()
    }
}
