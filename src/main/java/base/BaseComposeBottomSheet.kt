package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.compose.components.themeCompose

/**
 * Bottom sheet whose whole body is a composable, shown in the app theme. The dialog is the
 * BottomSheetDialog that BottomSheetDialogFragment builds.
 */
abstract class BaseComposeBottomSheet : BottomSheetDialogFragment() {

    abstract val content: @Composable () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            themeCompose(content = content)
        }
    }
}
