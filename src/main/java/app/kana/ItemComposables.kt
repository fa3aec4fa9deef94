package app.kana

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ItemComposables {

    /**
     * Renders the fixed 16 dp vertical gap used between list items; it reads nothing from its
     * scope.
     */
    var kanaItemComposable: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        222362675,
        false,
        // A composable lambda: the compiler gives it the composer and the skipping when nothing changed.
        @Composable { _: LazyItemScope -> Spacer(Modifier.height(16.dp)) }
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}
