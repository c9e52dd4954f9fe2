/*
 * Asks for a storage and a phone permission and splits the joined text into lines, one per
 * permission, in the order asked. The part of each line before the label-description separator
 * must equal that permission's group label.
 */
package app.ui.permission

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norbelia.bookkeeping.R
import com.hjq.permissions.permission.PermissionLists
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The text that explains a permission request names each permission by its group's label.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionDescriptionsTest {

    @Test
    fun aPermissionOfAGroupIsNamedByTheGroupsLabel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val asked = listOf(PermissionLists.getWriteExternalStoragePermission(), PermissionLists.getReadPhoneStatePermission())
        val lines = PermissionDescriptions.joinPermissionLabels(app, asked).lines()
        // Only the text before the separator is compared, so each line's description part may
        // change without breaking the test.
        assertEquals(listOf(R.string.storage_group_label, R.string.phone_group_label).map { app.getString(it) },
            lines.map { it.substringBefore(app.getString(R.string.label_description_separator)) })
    }
}
