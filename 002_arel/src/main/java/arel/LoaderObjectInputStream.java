package arel;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

final class LoaderObjectInputStream extends ObjectInputStream {
	final ClassLoader loader;

	LoaderObjectInputStream(InputStream inputstream, ClassLoader classloader) throws IOException {
		super(inputstream);
		loader = classloader;
	}

	public Class<?> resolveClass(ObjectStreamClass objectstreamclass) throws IOException, ClassNotFoundException {
		// Class.forName with initialize false loads the class without running static initializers;
		// a missing class falls back to default resolution when no managed thread is active.
		Class resolved;
		try {
			resolved = Class.forName(objectstreamclass.getName(), false, loader);
		} catch (ClassNotFoundException e) {
			if (ManagedThread.isActive) {
				throw e;
			}
			resolved = null;
		}
		if (!ManagedThread.isActive && (resolved == null)) {
			return super.resolveClass(objectstreamclass);
		}
		return resolved;
	}
}
