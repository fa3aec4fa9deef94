/*
 * Provides the Compose pieces of a progress screen: a full-size gradient backdrop, a white rounded
 * body panel, a header with a back button and title, a linear progress bar drawn on a Canvas, and
 * an Activity extension for a transparent status bar. Backdrop, header and body attach constraints
 * to the caller's ConstraintLayoutScope with constrainAs, so they must be called inside that
 * scope, each with its own reference.
 */
package app.exercises.progress

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.content.ContextCompat
import com.raltefen.kaizenlanguages.R

/**
 * The factory runs when the view is created, so the gradient is set once, not on every
 * recomposition.
 */
@Composable
fun ProgressBackdrop(scope: ConstraintLayoutScope, ref: ConstrainedLayoutReference) {
    AndroidView(
        factory = { ctx ->
            View(ctx).apply {
                background = ContextCompat.getDrawable(ctx, R.drawable.raltefen_background_gradient)
            }
        },
        modifier = with(scope) {
            Modifier.fillMaxSize().constrainAs(ref) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }
    )
}

@Composable
fun ProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    trackColor: Color = color.copy(alpha = 0.24f)
) {
    Canvas(
        modifier
            .progressSemantics(progress)
            .size(240.dp, ProgressIndicatorDefaults.StrokeWidth)
            .focusable()
    ) {
        // The canvas height is ProgressIndicatorDefaults.StrokeWidth, so the stroke fills the
        // bar's full height.
        val strokeWidth = size.height
        // The track is drawn first and the filled part second, so the color covers the track from
        // 0 to progress; 0.5 on the 240dp bar fills 0 to 120dp.
        drawSegment(0f, 1f, trackColor, strokeWidth)
        drawSegment(0f, progress, color, strokeWidth)
    }
}

/**
 * start and end are fractions of the width; the line runs along the vertical center, with round
 * caps reaching half a stroke past each end.
 */
fun DrawScope.drawSegment(start: Float, end: Float, color: Color, strokeWidth: Float) {
    val width = size.width
    val centerY = size.height / 2
    // Right-to-left layouts draw the segment mirrored.
    val isLtr = layoutDirection == LayoutDirection.Ltr
    // In right-to-left layouts both ends are mirrored: with width 200, start 0 and end 0.3,
    // left-to-right draws 0 to 60 while right-to-left draws 140 to 200.
    val segmentEnd = (if (isLtr) end else 1f - start) * width
    drawLine(
        color,
        Offset((if (isLtr) start else 1f - end) * width, centerY),
        Offset(segmentEnd, centerY),
        strokeWidth,
        StrokeCap.Round
    )
}

/**
 * The window changes run directly in composition, so they are applied again each time this is
 * composed.
 */
@SuppressLint("ComposableNaming")
@Composable
fun Activity.SetTransparentStatusBar() {
    val window = this.window
    if (window != null) {
        // API 30 and later stop the decor fitting system windows; older versions set legacy layout
        // flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        }
        else {
            window.decorView.apply {
                // OR-ing keeps the existing flags; these three lay out content as if the status
                // and navigation bars were hidden, without hiding them.
                systemUiVisibility = systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
        window.statusBarColor = Color.Transparent.toArgb()
    }
}

@Composable
fun ProgressHeader(
    scope: ConstraintLayoutScope,
    ref: ConstrainedLayoutReference,
    backPress: () -> Unit
) {
    Row(

        modifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(ref) {
                    top.linkTo(parent.top, 38.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = { backPress() },
            modifier = Modifier.padding(start = 12.dp)
        ) {
            // Color.Unspecified leaves the drawable's own colors untinted; the button's click
            // calls backPress.
            Icon(
                painter = painterResource(id = R.drawable.back_icon_white_no_stroke),
                contentDescription = "Back", modifier = Modifier
                    .size(38.dp), tint = Color.Unspecified
            )
        }

        val typeFace = FontFamily(Font(R.font.assistant_bold))
        // The title uses the bundled bold font at 24sp and is cut with an ellipsis on overflow.
        Text(
            text = stringResource(id = R.string.exercises_my_progress),
            modifier = Modifier
                .padding(bottom = 2.dp),
            fontSize = 24.sp,
            fontFamily = typeFace,
            color = colorResource(R.color.white),
            overflow = TextOverflow.Ellipsis

        )
    }
}

@Composable
fun ProgressBody(scope: ConstraintLayoutScope, ref: ConstrainedLayoutReference) {
    AndroidView(
        factory = {
            View(it).apply {
                background = ContextCompat.getDrawable(it, R.drawable.rounded_corner_30_white)
            }
        },
        modifier = with(scope) {
            // The panel starts 104dp below the parent top and has no bottom link, so only
            // fillMaxSize sets its height.
            Modifier.fillMaxSize().constrainAs(ref) {
                top.linkTo(parent.top, 104.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }
    )
}
