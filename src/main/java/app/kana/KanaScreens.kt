/*
 * Builds a Compose screen listing the writing exercises for one kana script. At the top is a
 * header card with a title, a description, a brush image and a badge showing how many exercises
 * are done. Below it is one clickable card per exercise, then a bottom spacer. KanaExercisesScreen
 * delegates to FilteredExerciseList, which reads the caller's exercise state, keeps the entries
 * whose skillExerciseType equals kanaType and counts those with isCompleted == 1 for the header.
 * Each row forwards a tap to the optional listener and ends in a CompletionBadge that shows a tick
 * or the exercise number.
 */
package app.kana

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.writing.skill.SkillExercise
import com.raltefen.kaizenlanguages.R
import ui.colors.ExerciseCardColor
import ui.colors.KanaCardColor
import ui.colors.StepsBadgeColor
import ui.theme.TextStyles

/**
 * Draws one exercise row. Tapping the row calls listener.onKanaSelected with this exercise, or
 * does nothing when listener is null. The string resource is used as a format pattern whose single
 * argument is garreNixNumber.
 */
@Composable
fun ExerciseItemCard(
    item: SkillExercise,
    context: Activity,
    listener: KanaSelectionListener?
) {
    // remember keeps the same interaction source across recompositions, so the click handling is
    // not rebuilt on each pass.
    val interactionSource = remember { MutableInteractionSource() }
    // indication = null removes the visual press feedback; the row still receives clicks through
    // the shared interaction source.
    Card(
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 8.dp,
                end = 24.dp
            )
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { listener?.onKanaSelected(item) },
        shape = RoundedCornerShape(10.dp),
        backgroundColor = ExerciseCardColor
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1F) gives the text column only the width left after the badge, so the badge
            // keeps its measured size at the row's end.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)) {
                Text(
                    text = context.getString(R.string.select_kana_item_title)
                        .format(item.garreNixNumber),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 12.dp),
                    style = TextStyles.boldStyle,
                    fontSize = 18.sp
                )
                Text(
                    text = item.skillExerciseDescription,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 4.dp,
                        bottom = 12.dp
                    ),
                    fontSize = 16.sp,
                    style = TextStyles.regularStyle
                )
            }
            CompletionBadge(item)
        }
    }
}

/**
 * Passes its arguments through unchanged. A null exercisesState therefore fails in
 * FilteredExerciseList rather than here.
 */
@Composable
fun KanaExercisesScreen(
    kanaType: String?,
    listener: KanaSelectionListener?,
    exercisesState: MutableState<List<SkillExercise>>?
) {
    Box(modifier = Modifier.fillMaxSize()) {
        FilteredExerciseList(kanaType, listener, exercisesState)
    }
}

/**
 * Only isCompleted == 1 counts as done. Any other value, such as 0 or 2, gets the gray border and
 * the number instead of the tick.
 */
@Composable
fun CompletionBadge(
    item: SkillExercise
) {
    val badgeBackgroundColor: Color
    // The border colour follows the same completion test as the content below, so the green ring
    // and the tick always appear together.
    badgeBackgroundColor = if (item.isCompleted == 1)
        colorResource(R.color.raltefen_green)
    else Color.DarkGray
    Card(
        modifier = Modifier.padding(end = 16.dp),
        shape = CircleShape,
        backgroundColor = Color.White,
        border = BorderStroke(4.dp, badgeBackgroundColor)
    ) {
        Box(modifier = Modifier
            .background(color = Color.White, shape = CircleShape)
            .layout { measurable, constraints ->
                // Centers the content in a square so the circular badge stays round
                val placeable = measurable.measure(constraints)
                // Worked example: content measuring 41 by 46 px gives diameter 46 and is placed at
                // x = (46 - 41) / 2 = 2, y = 0. Integer division drops the odd half pixel.
                val diameter = maxOf(placeable.width, placeable.height)
                layout(diameter, diameter) {
                    placeable.placeRelative(
                        (diameter - placeable.width) / 2,
                        (diameter - placeable.height) / 2
                    )
                }
            }, contentAlignment = Alignment.Center) {
            // heightIn(46.dp) sets a minimum height for both the tick and the number. Through the
            // square layout above, this also makes the badge at least that wide.
            if (item.isCompleted == 1) {
                Image(
                    painter = painterResource(id = R.drawable.tick),
                    contentDescription = stringResource(R.string.kana_writing_ticked),
                    modifier = Modifier.padding(top = 2.dp).heightIn(46.dp)
                )
            } else {
                Text(
                    text = item.garreNixNumber.toString(),
                    modifier = Modifier.padding(bottom = 1.dp).heightIn(46.dp),
                    color = Color.DarkGray,
                    fontSize = 28.sp,
                    fontFamily = FontFamily(Font(R.font.assistant_bold)),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The cast requires the composition's context to be an Activity; it throws otherwise. The activity
 * is handed to each row for its string lookup.
 */
@Composable
fun FilteredExerciseList(
    kanaType: String?,
    listener: KanaSelectionListener?,
    exercisesState: MutableState<List<SkillExercise>>?
) {
    val activity = LocalContext.current as Activity
    // The caller's state is read on each composition, so its later updates are shown;
    // throws if exercisesState is null, so callers must always pass a state here.
    val allExercises by exercisesState!!
    // Plain equality on the nullable kanaType means a null type keeps only exercises whose type is
    // also null.
    val exercises = allExercises.filter { it.skillExerciseType == kanaType }
    // Remembered so the scroll position survives recompositions caused by state updates.
    val listState = rememberLazyListState()
    // Counts only within the filtered list. For example, 5 hiragana exercises with 2 marked 1 give
    // 2, however many katakana exercises are done.
    val completedExercisesCount = exercises.filter { it.isCompleted == 1 }.count()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp),
        state = listState,
        contentPadding = PaddingValues(4.dp)
    ) {
        // The header is a list item rather than a fixed view, so it scrolls away with the cards.
        item {
            KanaTypeChooser(kanaType, completedExercisesCount)
        }
        items(items = exercises, itemContent = { item ->
            ExerciseItemCard(item, activity, listener)
        })
        // Leaves empty space after the last card so it does not sit against the bottom edge.
        item {
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * Only the exact string "hiragana" selects the hiragana title, description and red brush. Any
 * other value, including null, falls to the katakana resources and blue brush.
 */
@Composable
fun KanaTypeChooser(
    kanaType: String?,
    totalStoryStepsCount: Int
) {
    val context = LocalContext.current
    // takeIf returns null when the test fails, and the elvis operator then loads the katakana
    // string instead.
    val title =
        stringResource(R.string.select_kana_hiragana_title).takeIf { kanaType == "hiragana" }
            ?: stringResource(R.string.select_kana_katakana_title)
    val description =
        stringResource(R.string.select_kana_hiragana_description).takeIf { kanaType == "hiragana" }
            ?: stringResource(R.string.select_kana_katakana_description)
    val selectedBrush =
        painterResource(id = R.drawable.red_brush).takeIf { kanaType == "hiragana" }
            ?: painterResource(id = R.drawable.blue_brush)
    Card(
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 2.dp)
            .wrapContentSize(Alignment.Center),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = KanaCardColor
    ) {
        Column {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(
                    start = 4.dp,
                    top = 16.dp,
                    end = 16.dp)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1F).padding(start = 12.dp),
                    style = TextStyles.boldStyle,
                    fontSize = 18.sp
                )
                // Fixed 54 by 22 dp pill. It holds StepsTotalText, which gets the completed count
                // that this function receives as totalStoryStepsCount.
                Card(
                    modifier = Modifier.width(54.dp).height(22.dp),
                    shape = RoundedCornerShape(25.dp),
                    backgroundColor = StepsBadgeColor
                ) {
                    StepsTotalText(context, totalStoryStepsCount)
                }
            }
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 4.dp,
                            end = 8.dp,
                            bottom = 18.dp)
                        .weight(1F),
                    fontSize = 16.sp,
                    style = TextStyles.regularStyle,
                    lineHeight = 18.sp
                )
                // Padding applied after size sits inside the 100 dp box, so the brush is drawn
                // about 80 dp wide with 20 dp of space on its end side.
                Image(
                    painter = selectedBrush,
                    contentDescription = stringResource(R.string.kana_writing_brush),
                    modifier = Modifier
                        .size(100.dp)
                        .padding(end = 20.dp))
            }
        }
    }
}
