/*
 * Provides composable lambdas that a single object keeps as fields, for the exchange-rate page to
 * pass as slot content: button text, two labels, two icons and an info card. Each lambda is
 * created once, when the object is first used, and every caller shares that same instance. Theme
 * colors, typography and string resources are read only when a lambda is composed, so they follow
 * the composition that hosts it.
 */
package app.exchangerate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CurrencyExchange
import androidx.compose.material.icons.filled.Info
import res.StringRes
import androidx.compose.ui.res.stringResource

// 汇率页面用到的可组合单例
object ExchangeRateSingletons {
    // OutlinedButton 的内容
    val outlinedButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringRes.exchangeButton))
    }

    // 从货币标签
    val fromCurrency: @Composable () -> Unit = {
        Text("从货币")
    }

    // 到货币标签
    val toCurrency: @Composable () -> Unit = {
        Text("到货币")
    }

    // 交换货币图标
    val exchangeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.CurrencyExchange,
            contentDescription = "交换货币",
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    // 绿色图标
    val successIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            tint = Color(0xFF4CAF50)
        )
    }

    // 汇率说明卡片的内容
    val card: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The header row comes first in the column, above the bullet text, and centers the
            // icon and title vertically with 8 dp between them.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services read only the title next to it.
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                // Starts from the titleMedium style and overrides its weight to SemiBold.
                Text(
                    text = "汇率说明",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // The four bullets are joined with "\n" into a single Text, so the column's 8 dp
            // spacing falls between the header row and this block, not between bullets.
            Text(
                text =
                    "• 汇率：1单位源货币兑换目标货币的比率\n" +
                            "• 🌐 系统自动获取国际市场实时汇率\n" +
                            "• 📋 您可以根据实际情况手动调整数值\n" +
                            "• 💡 简化的汇率管理，专注实际使用",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
