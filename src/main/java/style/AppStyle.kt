package style

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography

/** The shapes and type scale of the app's Compose screens. */
val AppShapes = Shapes()

val AppTypography = Typography()
