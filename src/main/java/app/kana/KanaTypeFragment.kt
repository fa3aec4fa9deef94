/*
 * Shows the exercise list for the kana type named in its arguments. onCreate must run before the
 * view model is touched, because it sets the factory from the injector and reads KANA_TYPE.
 * onCreateView returns a Compose view. Its content hands the view model's lesson list, the kana
 * type and the host activity to KanaScreens.KanaTypeList.
 */
package app.kana

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.di.AppComponent
import app.ui.Factory
import injection.Injector
import app.lessons.viewmodel.LessonsViewModel

class KanaTypeFragment : Fragment() {

    private var kanaType: String? = null
    private lateinit var factory: Factory
    /**
     * Resolved on first access, so factory must already be set, and the instance is scoped to the
     * host activity.
     */
    private val viewModel: LessonsViewModel by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        factory = (Injector.component(this) as AppComponent).viewModelFactory.get()
        // requireArguments throws without an arguments bundle, and a missing KANA_TYPE leaves
        // kanaType null.
        kanaType = this.requireArguments().getString("KANA_TYPE")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent(composableLambdaInstance(1903114219, true, { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val exercises = viewModel.lessonList
                    val hostActivity = requireActivity()
                    // A host activity that does not implement KanaSelectionListener gives a null
                    // listener here.
                    KanaScreens.KanaTypeList(kanaType, hostActivity as? KanaSelectionListener, exercises, composer, 0)
                }
            }) as @Composable () -> Unit)
        }
    }
}
