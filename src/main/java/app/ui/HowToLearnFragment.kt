/*
 * Shows a static, scrollable help screen that describes four writing systems, built entirely in
 * Compose inside a fragment. onCreate fetches the view model factory from the app component, and
 * onCreateView returns a ComposeView whose content is ScreenContent. ScreenContent stacks three
 * layers in one box: the scrolling list, a close icon and a bottom gradient. ItemList places
 * HeaderContent first, then an ItemRow for each entry. The shared padding properties keep the
 * header and rows aligned.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.di.AppComponent
import app.di.ViewModelFactory
import app.di.screens.HomeViewModel
import app.model.WritingSystem
import app.util.appComponent
import com.raltefen.kaizenlanguages.R
import ui.theme.TextStyles

class HowToLearnFragment : Fragment() {
    lateinit var factory: ViewModelFactory
    /**
     * The view model lives in the activity's store, so the same instance is shared with anything
     * else using that store. factoryProducer reads factory only on first access, so factory must
     * be set first.
     */
    private val viewModel: HomeViewModel by createViewModelLazy(HomeViewModel::class, { requireActivity().viewModelStore }, factoryProducer = { factory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so factory is assigned before anything can touch viewModel.
        factory = (appComponent() as AppComponent).viewModelFactory.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            ScreenContent()
        }
    }

    @Composable
    fun ScreenContent() {
        // Later children draw on top of earlier ones, so the close icon and the gradient overlay
        // the list.
        androidx.compose.foundation.layout.Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.percentage_color_blue))) {
            androidx.compose.foundation.layout.Column(modifier = Modifier.padding(top = 32.dp).align(Alignment.TopCenter)) {
                // These are string resource ids, not text. They are resolved in ItemRow, and the
                // list is rebuilt on each recomposition.
                ItemList(
                        list = listOf(
                                WritingSystem(R.string.how_to_learn_romaji_title, R.string.how_to_learn_romaji_sub_title),
                                WritingSystem(R.string.how_to_learn_hiragana_title, R.string.how_to_learn_hiragana_sub_title),
                                WritingSystem(R.string.how_to_learn_katakana_title, R.string.how_to_learn_katakana_sub_title),
                                WritingSystem(R.string.how_to_learn_kanji_title, R.string.how_to_learn_kanji_sub_title),
                        )
                )
            }

            // Pins the close icon 74dp down and 24dp in from the top-end corner, above the
            // scrolling content.
            androidx.compose.foundation.layout.Box(modifier = Modifier.wrapContentWidth().wrapContentHeight().padding(top = 74.dp, end = 24.dp).align(Alignment.TopEnd)) {
                // indication = null removes the press ripple. remember keeps one interaction
                // source across recompositions. If the fragment is detached, activity is null and
                // the click does nothing.
                Image(painter = painterResource(R.drawable.ic_back), contentDescription = "Close", modifier = Modifier.size(36.dp).clickable(
                        onClick = { activity?.onBackPressed() },
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                ))
            }

            // Fades the last 96dp of the screen into the background blue. The first 12 pixels (not
            // dp) of the gradient keep the first color.
            androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                            .background(brush = Brush.verticalGradient(
                                    listOf(
                                            colorResource(R.color.raltefen_transparent_white),
                                            colorResource(R.color.percentage_color_blue_50_opacity),
                                            colorResource(R.color.percentage_color_blue),
                                    ),
                                    startY = 12f
                            ))
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(96.dp)
            )
        }
    }

    @Composable
    fun HeaderContent() {
        androidx.compose.foundation.layout.Column {

            // The 80dp end padding is wider than the close icon's 60dp footprint (24dp margin plus
            // 36dp icon), so the title never runs under it.
            androidx.compose.material.Text(
                    stringResource(R.string.how_to_learn_title),
                    modifier = Modifier.fillMaxWidth().padding(start = titlePadding, top = 24.dp, end = 80.dp),
                    fontSize = 32.sp,
                    maxLines = 3,
                    style = TextStyles.boldStyle,
            )

            Spacer(modifier = Modifier.size(24.dp))

            androidx.compose.material.Text(
                    stringResource(R.string.how_to_learn_sub_title),
                    modifier = Modifier.padding(start = titlePadding, end = subtitleTopPadding),
                    color = colorResource(R.color.raltefen_orange),
                    fontSize = 20.sp,
                    maxLines = 3,
                    style = TextStyles.boldStyle,
            )
        }
    }

    /**
     * These are initialized at construction, before any composition reads them, even though they
     * are declared after the composables.
     */
    val titlePadding = 24.dp
    val subtitleTopPadding = titlePadding

    @Composable
    fun ItemList(list: List<WritingSystem>) {
        LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(4.dp)
        ) {
            item { HeaderContent() }
            // Rows are built by index from the given list. An empty list leaves only the header
            // and the trailing spacer.
            items(list.size) { index -> ItemRow(list[index]) }
            // The extra 64dp at the end lets the last row scroll up out of part of the bottom
            // gradient.
            item { Spacer(modifier = Modifier.size(64.dp)) }
        }
    }

    @Composable
    fun ItemRow(item: WritingSystem) {
        Column(modifier = Modifier.padding(start = titlePadding, top = 42.dp, end = subtitleTopPadding)) {
            // Titles are cut to one line, while subtitles may wrap freely.
            androidx.compose.material.Text(stringResource(item.title), fontSize = 20.sp, textAlign = TextAlign.Start, maxLines = 1, style = TextStyles.boldStyle)
            Spacer(modifier = Modifier.size(8.dp))
            androidx.compose.material.Text(stringResource(item.subTitle), fontSize = 18.sp, textAlign = TextAlign.Start, style = TextStyles.regularStyle)
            Spacer(modifier = Modifier.size(2.dp))
        }
    }
}
