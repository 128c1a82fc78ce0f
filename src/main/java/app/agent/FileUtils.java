/*
 * File helpers that read a whole file into a string, create a directory and file on demand, write
 * bytes that replace a file's content, and build base paths for internal and external storage.
 * Paths are joined by plain string concatenation, so directory arguments must end with a
 * separator, as the results of the two path getters do. Failures are printed and logged rather
 * than thrown.
 */
package app.agent;

import android.os.Environment;

import com.niuen.sdklib.sdk.util.ActivityHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

	/**
	 * Tag passed to Logger for write errors.
	 */
	public static final String logTag = "";

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String readFileText(String filename) {
		String ret = "";
		try {
			File file = new File(filename);
			// The file is opened when any one of these checks passes; an open failure is caught
			// below and leaves the result empty.
			if (file.exists() || file.isFile() || file.canRead()) {
				FileInputStream inputStream = new FileInputStream(file);
				// Sizes the buffer from available() and fills it with one read, then decodes the
				// bytes with the platform default charset.
				byte[] bytes = new byte[inputStream.available()];
				inputStream.read(bytes);
				inputStream.close();
				ret = new String(bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String writeTextFile(String body, String directory, String fileName) {
		FileUtils.createFileIfAbsent(directory, fileName);
		// body must be non-null; the joined path is returned even if writing failed, e.g.
		// directory "/x/" and name "a.txt" give "/x/a.txt".
		writeBytes(body.getBytes(), new File(directory + fileName));
		return directory + fileName;
	}

	/**
	 * Returns false when the file already exists and true otherwise, including when createNewFile
	 * throws.
	 */
	public static boolean createFileIfAbsent(String directory, String fileName) {
		File folder = new File(directory);
		if (!folder.exists()) {
			if (!folder.mkdirs()) {
				// When mkdirs fails, a garbage collection is requested and a single-level mkdir is
				// tried once.
				System.gc();
				folder.mkdir();
			}
		} else {
			boolean writeable = folder.canWrite();
			if (!writeable) {
				// An existing folder that cannot be written is deleted and recreated; File.delete
				// only removes empty directories.
				folder.delete();
				folder.mkdirs();
			}
		}

		File file = new File(directory + fileName);
		if (file.exists() || file.isFile()) {
			return false;
		} else {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}
	}

	public static void writeBytes(byte[] buf, File f) {
		// A buffer that ObjectUtils counts as empty, such as null, returns before the stream
		// opens, so the target keeps its old content.
		if (ObjectUtils.isEmpty(buf)) return;
		FileOutputStream fos = null;
		try {
			// Opening the stream truncates the file, so the bytes replace its content rather than
			// append to it.
			fos = new FileOutputStream(f);
			fos.write(buf);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Logger.logError(logTag, "FileNotFoundException:" + e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			Logger.logError(logTag, "IOException:" + e.getMessage());
		}

		// Once the stream was opened, it is closed after both success and failure.
		if (ObjectUtils.isNotNull(fos)) {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
				Logger.logError(logTag, "写入文件出错" + e.getMessage());
			}
		}
	}

	public static String getFilesDirPath() {
		return ActivityHelper.getGlobalApplicationContext().getFilesDir().getAbsolutePath().concat(File.separator);
	}

	public static String getSdCardPath() {
		// Gives an empty string when external storage is not mounted, so a name joined to it
		// becomes a relative path.
		if(!isSdCardMounted()) return "";
		return Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator);
	}
}
