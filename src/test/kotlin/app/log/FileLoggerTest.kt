/*
 * Checks that the file logger writes nothing while its file name is empty. Once it has a
 * directory, a file name and a prefix, each message and each exception's string form must land on
 * its own line. Each line starts with the prefix and a comma.
 */
package app.log

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileLoggerTest {

    @Test
    fun writesLinesUnderThePrefixOnlyOnceConfigured() {
        val dir = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "log")
        FileLogger.setConfig(dir.path, "", "")
        FileLogger.log("ignored")
        // No file may exist after the log call made while the name was empty.
        assertFalse(File(dir, "app.log").exists())

        FileLogger.setConfig(dir.path, "app.log", "P")
        FileLogger.log("first")
        FileLogger.logException(IllegalStateException("boom"))
        val lines = File(dir, "app.log").readLines()
        assertEquals("P, first", lines[0])
        // The exception's string form is its class name, a colon and its message.
        assertEquals("P, java.lang.IllegalStateException: boom", lines[1])
    }
}
