/*
 * Returns fixed opaque grey, white and red text colours; only link follows the current theme.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The text colors of the AGText* composables. */
@Composable
fun text33(): Color = Color(0xFF333333)

@Composable
fun text66(): Color = Color(0xFF666666)

@Composable
fun text99(): Color = Color(0xFF999999)

@Composable
fun white(): Color = Color.White

@Composable
fun red(): Color = Color.Red

/**
 * Reads the primary of the enclosing MaterialTheme, so it changes with whatever scheme is
 * installed.
 */
@Composable
fun link(): Color = MaterialTheme.colorScheme.primary
