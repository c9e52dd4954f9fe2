/*
 * Supplies one composable lambda for a page with a back bar, holding a labelled switch and a
 * description below it. The switch starts from the stored flag and every toggle writes straight
 * back, so no save step is needed and leaving the page keeps the choice.
 */
package app.aichat

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import com.norbelia.bookkeeping.R
import com.tencent.mmkv.MMKV
import ui.login.AGBack

/**
 * The youth-mode page: a switch stored under MMKV "youth_mode"; while it is on, paying (VIP,
 * points) opens this page instead.
 */
object YouthModComposables {
    /**
     * Built once with the object and shared by every caller. An unset key reads as false, so youth
     * mode starts off.
     */
    val content: @Composable () -> Unit = {
        var on by remember { mutableStateOf(MMKV.defaultMMKV().decodeBool("youth_mode")) }
        AGBack(title = ResourceIds.youthMode) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.youth_mode_switch), modifier = Modifier.weight(1f))
                // Local state and storage change together. The stored value is read only when
                // first remembered, so changes made elsewhere while the page is open are not
                // shown.
                Switch(checked = on, onCheckedChange = {
                    on = it
                    MMKV.defaultMMKV().encode("youth_mode", it)
                })
            }
            Text(
                stringResource(R.string.youth_mode_description),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
