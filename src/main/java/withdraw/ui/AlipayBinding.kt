package withdraw.ui

import a4.TextStyle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import c2.Composable
import c2.getValue
import c2.mutableStateOf
import c2.remember
import c2.setValue
import e4.FontWeight
import m4.dp
import m4.sp
import q2.Modifier
import app.resources.ResourceIds
import t1.ButtonDefaults
import t1.Text
import t1.b8_2
import t1.l0_2
import theme.themeColor
import unnamed.CardModify
import widget.Text33Res

//支付宝绑定
@Composable
fun BindingAlipayScreen(
    onBindingClicked: (account: String, name: String) -> Unit,
) {
    // remember keeps the typed text across recompositions; both fields start empty.
    var account by remember {
        mutableStateOf("")
    }
    var name by remember {
        mutableStateOf("")
    }

    CardModify({

        Text33Res(
            id = ResourceIds.bindAlipayTitle, modifier = Modifier.padding(bottom = 16.dp),
            style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.a())
        )

        // The field shows account and changes only when its callback stores the new text back into
        // that state.
        b8_2.d(value = account,
            onValueChange = { account = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = "支付宝") })

        b8_2.d(value = name,
            onValueChange = { name = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = "支付宝真实姓名") })

        // The click passes both values exactly as typed, so either may be empty.
        l0_2.c(
            onClick = { onBindingClicked(account, name) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp), colors = ButtonDefaults.buttonColors(themeColor)
        ) {
            Text(text = "绑定")
        }
    })
}
