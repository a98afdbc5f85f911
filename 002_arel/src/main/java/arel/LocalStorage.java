package arel;

import arel.registry.Registry;
import arel.registry.UserPkgInfo;

import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * The client's local object store: cards (type 0), pictures (type 1) and other per-user objects
 * saved between sessions. Each user has a folder of his own; {@link #loadObject(int, String)} and
 * {@link #saveObject(int, String, int, Object)} work in the folder of the user the client signs in
 * with, {@link #loadObjectOf(String, int, String)} reads from the folder of the given user (the
 * login page shows the picture of a user before he signs in).
 * <p>
 * The folder is {@code arel.storage.dir} when that system property is set, else
 * {@code .arel/storage} in the user's home.
 */
public class LocalStorage {

	private static final int TYPE_USER_PACKAGE = 2;
	private static final String COMMON_OWNER = "_";
	private static LocalStorage instance = null;

	private final File root;

	private LocalStorage(File root) {
		this.root = root;
	}

	public static synchronized LocalStorage getInstance() {
		if (instance == null) {
			String dir = System.getProperty("arel.storage.dir");
			File root = dir != null ? new File(dir)
					: new File(new File(System.getProperty("user.home"), ".arel"), "storage");
			instance = new LocalStorage(root);
		}
		return instance;
	}

	/** Loads an object of the signed-in user's folder; null when there is none. */
	public Object loadObject(int type, String key) {
		return loadObjectOf(currentOwner(), type, key);
	}

	/** Loads an object from the folder of the given user; null when there is none. */
	public synchronized Object loadObjectOf(String owner, int type, String key) {
		try {
			File file = fileOf(owner, type, key);
			if (file == null || !file.isFile()) {
				return null;
			}
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				Object[] entry = (Object[]) in.readObject();
				return entry[1];
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Saves an object under the signed-in user's folder with the revision it has on the server. A
	 * picture is kept as an {@link ImageIcon}.
	 */
	public synchronized void saveObject(int type, String key, int revision, Object data) {
		saveObjectOf(currentOwner(), type, key, revision, data);
	}

	public UserPkgInfo loadUserPackage(String userId) {
		return (UserPkgInfo) loadObjectOf(userId, TYPE_USER_PACKAGE, userId);
	}

	public void saveUserPackage(String userId, UserPkgInfo info) {
		saveObjectOf(userId, TYPE_USER_PACKAGE, userId, 0, info);
	}

	private synchronized void saveObjectOf(String owner, int type, String key, int revision, Object data) {
		try {
			File file = fileOf(owner, type, key);
			if (file == null) {
				return;
			}
			if (data == null) {
				file.delete();
				return;
			}
			if (data instanceof Image) {
				data = new ImageIcon((Image) data);
			}
			if (!(data instanceof Serializable)) {
				return;
			}
			file.getParentFile().mkdirs();
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			try {
				out.writeObject(new Object[] { Integer.valueOf(revision), data });
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String currentOwner() {
		try {
			String user = Registry.getRegistry().getJabberUserId();
			if (user != null && user.trim().length() > 0) {
				return user;
			}
		} catch (Exception e) {
		}
		return COMMON_OWNER;
	}

	private File fileOf(String owner, int type, String key) {
		if (key == null || key.trim().length() == 0) {
			return null;
		}
		if (owner == null || owner.trim().length() == 0) {
			owner = COMMON_OWNER;
		}
		File folder = new File(new File(root, safeName(owner.trim().toLowerCase())), String.valueOf(type));
		return new File(folder, safeName(key.trim()));
	}

	/** A key as a file name: characters other than letters, digits, '.', '_' and '-' become '_'. */
	private static String safeName(String key) {
		StringBuilder sb = new StringBuilder(key.length());
		for (int i = 0; i < key.length(); i++) {
			char ch = key.charAt(i);
			sb.append(Character.isLetterOrDigit(ch) || ch == '.' || ch == '_' || ch == '-' ? ch : '_');
		}
		String name = sb.toString();
		return name.startsWith(".") ? "_" + name : name;
	}
}
