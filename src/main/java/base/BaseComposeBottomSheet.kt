package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.compose.components.themeCompose

/** A bottom sheet whose whole body is the Compose content, in the app theme. */
abstract class BaseComposeBottomSheet : BottomSheetDialogFragment() {

    abstract val content: @Composable () -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { themeCompose(content = content) } }
}
