package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.compose.components.themeCompose

/** A bottom sheet whose body is the Compose column bottomContent, in the app theme. */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    abstract val bottomContent: @Composable ColumnScope.() -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { themeCompose { Column(Modifier.padding(16.dp), content = bottomContent) } }
        }
}
