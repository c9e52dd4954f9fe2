/*
 * Composable form for binding an Alipay account. The two text fields keep the account and the real
 * name in remembered local state, and the button passes both current strings to onBindingClicked.
 * Nothing is checked before the callback, so empty fields arrive as empty strings.
 */
package withdraw.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Modifier
import app.resources.ResourceIds
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.Button
import app.theme.ThemeColors
import unnamed.CardModify
import ui.login.AGText33

//支付宝绑定
@Composable
fun BindingAlipayScreen(
    onBindingClicked: (account: String, name: String) -> Unit,
) {
    // remember keeps the typed text across recompositions. Without it, each recomposition would
    // reset the field to an empty string.
    var account by remember {
        mutableStateOf("")
    }
    var name by remember {
        mutableStateOf("")
    }

    // The lambda passed to CardModify holds the title, both text fields and the button.
    CardModify({

        AGText33(
            id = ResourceIds.bindAlipayTitle, modifier = Modifier.padding(bottom = 16.dp),
            style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
        )

        TextField(value = account,
            onValueChange = { account = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = "支付宝") })

        TextField(value = name,
            onValueChange = { name = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = "支付宝真实姓名") })

        // The click handler reads account and name when it runs, so it sends whatever is in the
        // fields at the moment of the click.
        Button(
            onClick = { onBindingClicked(account, name) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp), colors = ButtonDefaults.buttonColors(ThemeColors.primary())
        ) {
            Text(text = "绑定")
        }
    })
}
