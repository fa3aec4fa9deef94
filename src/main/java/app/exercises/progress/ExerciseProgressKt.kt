/*
 * Builds the exercise progress UI from ExercisesProgressDto items. ProgressCard lays out one item
 * in a ConstraintLayout. A level title shares its row with a percentage. Below it, a words column
 * fills the left half and a grammar column the right half, each with an icon, a label, a
 * completed/total count and a 6dp bar beneath. ProgressRow and ProgressColumn show a lazy list of
 * these cards inside a caller's ConstraintLayout, so they take that layout's scope and references
 * and must be called from its content. The row scrolls sideways below topRef, while the column
 * scrolls vertically and stretches from topRef down to the parent bottom.
 */
package app.exercises.progress

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.content.ExercisesProgressDto
import com.raltefen.kaizenlanguages.R
import ui.theme.TextStyles

@Composable
fun ProgressCard(item: ExercisesProgressDto) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 20.dp, bottom = 20.dp)
    ) {
        // Six references: progressBar and arrowIcon place the words and grammar rows, and
        // completeText and referenceBottomLine place their two bars.
        val (progressTitle, progressPercentage, progressBar, arrowIcon, completeText, referenceBottomLine) =
            createRefs()

        // Gives the level followed by its name in parentheses, so level 3 with levelName "Basic"
        // yields "3 (Basic)". Concat of a single string followed by toString leaves that text
        // unchanged.
        val levelText = TextUtils.concat("${item.level} (${item.levelName})").toString()
        Text(
            text = levelText,
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .constrainAs(progressTitle, ProgressTitleConstraints),
            fontSize = 16.sp,
            style = TextStyles.boldAccentStyle
        )

        // Uses item.percentageColor when it is set and falls back to the shared accent colour when
        // it is null.
        Text(
            text = "${item.percentageProgress}%",
            modifier = Modifier
                .padding(end = 20.dp)
                .wrapContentHeight()
                .wrapContentWidth()
                .constrainAs(progressPercentage) {
                    // Linking both top and bottom to the title centres this 24sp text vertically
                    // on the 16sp title row.
                    top.linkTo(progressTitle.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(progressTitle.bottom)
                },
            color = colorResource(
                item.percentageColor ?: R.color.exercises_percentage_color,
            ),
            fontSize = 24.sp,
            style = TextStyles.boldAccentStyle
        )

        Row(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .fillMaxHeight()
                .padding(bottom = 8.dp)
                .constrainAs(progressBar) {
                    // Both rows sit 16dp below the title. This one is anchored to the start and
                    // takes half the width, and the grammar row mirrors it at the end.
                    top.linkTo(progressTitle.bottom, 16.dp)
                    start.linkTo(parent.start)
                }
        ) {
            Image(painter = painterResource(R.drawable.exercises_cards_icon), contentDescription = "")
            Text(
                text = stringResource(R.string.exercises_progress_words),
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(start = 8.dp),
                fontSize = 14.sp,
                style = TextStyles.labelStyle
            )
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.exercises_percentage_color),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.assistant_bold))
                        )
                    ) {
                        append(item.wordsCompleted.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.exercises_grey_color),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.assistant_bold))
                        )
                    ) {
                        append("/" + item.wordsTotal)
                    }
                },
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(start = 16.dp),
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .fillMaxHeight()
                .padding(start = 10.dp, bottom = 8.dp)
                .constrainAs(arrowIcon) {
                    // Same 16dp offset as the words row, but anchored to the parent end so it
                    // fills the right half.
                    top.linkTo(progressTitle.bottom, 16.dp)
                    end.linkTo(parent.end)
                }
        ) {
            Image(painter = painterResource(R.drawable.grammar_book_full_icon), contentDescription = "")
            Text(
                text = stringResource(R.string.exercises_progress_grammar),
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(start = 8.dp),
                fontSize = 14.sp,
                style = TextStyles.labelStyle
            )
            Text(
                text = buildAnnotatedString {
                    // The grammar count uses violet to match the grammar bar below it, while the
                    // total suffix stays grey like the words row.
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.raltefen_violet),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.assistant_bold))
                        )
                    ) {
                        append(item.grammarCompleted.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.exercises_grey_color),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.assistant_bold))
                        )
                    ) {
                        append("/" + item.grammarTotal)
                    }
                },
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(start = 16.dp),
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }

        // Nothing done yet shows an empty bar
        ExerciseProgressBar(
            progress = if (item.wordsCompleted != 0) item.wordsCompleted.toFloat() / item.wordsTotal else 0f,
            color = colorResource(R.color.exercises_percentage_color),
            backgroundColor = colorResource(R.color.raltefen_divider),
            modifier = Modifier
                .constrainAs(completeText) {
                    // The words bar sits directly under the words row at the start. Padding comes
                    // before fillMaxWidth, so the half width is taken from the space left after
                    // the 20dp inset. Clip comes last so the rounding applies to the bar itself.
                    start.linkTo(parent.start)
                    top.linkTo(progressBar.bottom)
                }
                .height(6.dp)
                .padding(end = 20.dp)
                .fillMaxWidth(0.5f)
                .clip(RoundedCornerShape(6.dp))
        )

        // Progress is the completed share of the total, so 12 of 48 gives 0.25. As with the words
        // bar, a zero completed count skips the division and yields 0f.
        ExerciseProgressBar(
            progress = if (item.grammarCompleted != 0) item.grammarCompleted.toFloat() / item.grammarTotal else 0f,
            color = colorResource(R.color.raltefen_violet),
            backgroundColor = colorResource(R.color.raltefen_divider),
            modifier = Modifier
                .constrainAs(referenceBottomLine) {
                    // Linking top and bottom to the words bar centres this bar on it, keeping both
                    // bars on one line, with this one anchored to the parent end.
                    top.linkTo(completeText.top)
                    bottom.linkTo(completeText.bottom)
                    end.linkTo(parent.end)
                }
                .height(6.dp)
                .padding(start = 20.dp)
                .fillMaxWidth(0.5f)
                .clip(RoundedCornerShape(6.dp))
        )
    }
}

/**
 * Shows one card per list item in a horizontally scrolling row inside the caller's
 * ConstraintLayout. ref is the row's own reference, and topRef is the element it sits 32dp below.
 */
@Composable
fun ProgressRow(
    list: List<ExercisesProgressDto>,
    scope: ConstraintLayoutScope,
    ref: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference
) {
    LazyRow(
        modifier = with(scope) {
            // constrainAs is only available inside ConstraintLayoutScope, so the modifier is built
            // with the caller's scope rather than in this composable's own context.
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(ref) {
                    top.linkTo(topRef.bottom, 32.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        },
        contentPadding = PaddingValues(4.dp),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // Each item becomes one ProgressCard, and an empty list composes no cards.
        items(list) { item ->
            ProgressCard(item)
        }
    }
}

/**
 * Vertical variant that stacks the cards in a scrolling column below topRef, using the same scope
 * and reference contract as ProgressRow.
 */
@Composable
fun ProgressColumn(
    list: List<ExercisesProgressDto>,
    scope: ConstraintLayoutScope,
    ref: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference
) {
    // Remembered so the scroll position survives recomposition of this composable.
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)
                .constrainAs(ref) {
                    top.linkTo(topRef.bottom)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints makes the height span exactly from topRef's bottom to the
                    // parent's bottom, and the column scrolls within that span.
                    height = Dimension.fillToConstraints
                }
        },
        state = lazyListState
    ) {
        items(list) { item ->
            ProgressCard(item)
        }
    }
}
