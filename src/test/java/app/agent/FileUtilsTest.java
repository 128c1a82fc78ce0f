/*
 * Checks FileUtils against the app's files directory and the root of external storage under
 * Robolectric. It covers path building, writing and reading text, creating a file only when it is
 * missing, and giving the SD card path only while storage is mounted.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.niuen.sdklib.sdk.util.ActivityHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Before
    public void startGame() {
        ActivityHelper.setGlobalApplicationContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void writesAndReadsTextInFilesDir() {
        // getFilesDirPath must end with a separator, because names are appended to it directly.
        String dir = FileUtils.getFilesDirPath() + "save" + File.separator;
        assertTrue(dir.startsWith(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath()));
        // A file that does not exist reads as empty text. The save folder is not created first, so
        // writeTextFile must create it.
        assertEquals("", FileUtils.readFileText(dir + "slot"));

        // writeTextFile returns the full path it wrote to.
        assertEquals(dir + "slot", FileUtils.writeTextFile("level 3", dir, "slot"));
        assertEquals("level 3", FileUtils.readFileText(dir + "slot"));
        // createFileIfAbsent gives false for a file that already exists and true when it creates
        // one, and a created file starts empty.
        assertFalse(FileUtils.createFileIfAbsent(dir, "slot"));
        assertTrue(FileUtils.createFileIfAbsent(dir, "other"));
        assertEquals("", FileUtils.readFileText(dir + "other"));
    }

    @Test
    public void sdCardPathOnlyWhenMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Storage that is not mounted gives an empty path, not null.
        assertEquals("", FileUtils.getSdCardPath());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String sd = FileUtils.getSdCardPath();
        // Mounted storage gives the external root with a separator at the end.
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator, sd);
        FileUtils.writeTextFile("x", sd, "f");
        assertEquals("x", FileUtils.readFileText(sd + "f"));
    }
}
