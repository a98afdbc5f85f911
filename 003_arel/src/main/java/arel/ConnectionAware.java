package arel;

import java.io.File;
import java.io.FileInputStream;
import java.util.Base64;

/**
 * Sends one file to the web service over a {@link ProxyConnection}: the file goes as the call's
 * argument, told through {@link #onStart}, {@link #onSizeKnown} and {@link #onProgress}; the
 * reply ends it in the result or the error.
 */
public abstract class ConnectionAware extends BaseRequest {

	protected final int index;
	protected final File file;
	private ProxyConnection connection = null;

	public ConnectionAware(int index, File file) {
		this.index = index;
		this.file = file;
	}

	public void onStart(ConnectionAware request) {
	}

	public void onSizeKnown(ConnectionAware request, int size) {
	}

	public void onProgress(ConnectionAware request, int percent) {
	}

	public void onBusyChanged(boolean busy) {
	}

	public void setConnection(ProxyConnection connection) {
		this.connection = connection;
	}

	public ProxyConnection getConnection() {
		return connection;
	}

	public int getIndex() {
		return index;
	}

	public File getFile() {
		return file;
	}

	public void prepare() {
		super.prepare();
		onStart(this);
		onBusyChanged(true);
		try {
			byte[] content = new byte[(int)file.length()];
			FileInputStream in = new FileInputStream(file);
			try {
				for (int read = 0, n; read < content.length && (n = in.read(content, read, content.length - read)) > 0;)
					read += n;
			} finally {
				in.close();
			}
			onSizeKnown(this, content.length);
			params = call(new String[] { file.getName(), Base64.getEncoder().encodeToString(content) });
		} catch (Exception e) {
			params = call(new String[] { file.getName() });
		}
	}

	public void onWebSoapRequestResult(int status, String text) {
		if (status == 3)
			onProgress(this, 100);
		if (status != 2)
			onBusyChanged(false);
		super.onWebSoapRequestResult(status, text);
	}
}
