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
		// a missing class throws ClassNotFoundException from here.
		Class resolved = Class.forName(objectstreamclass.getName(), false, loader);
		if (!ManagedThread.isActive && (resolved == null)) {
			return super.resolveClass(objectstreamclass);
		}
		return resolved;
	}
}
