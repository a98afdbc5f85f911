package arel;

import java.io.File;
import java.io.FileNotFoundException;

public class FileDeleter {
	public static boolean deleteRecursively(File file)
			throws FileNotFoundException {
		boolean flag = ManagedThread.isActive;
		boolean exists = file.exists();

		if (!flag) {
			if (!exists) {
				throw new FileNotFoundException(file.getAbsolutePath());
			}
			exists = true;
		}

		boolean success = exists;
		boolean directory = file.isDirectory();
		if (!flag) {
			if (directory) {
				for (File entry : file.listFiles()) {
					if (!flag) {
						if (!success) {
							success = false;
							break;
						}

						success = deleteRecursively(entry);
					}
					if ((!flag) && (success)) {
						success = true;
					} else {
						success = false;
					}
				}

			}

		}

		if (!flag) {
			if (!success) {
				exists = false;
			} else {
				exists = file.delete();
			}
		}

		boolean result;
		if (flag) {
			result = directory;
		} else if (exists) {
			result = true;
		} else
			result = false;

		return result;
	}
}
