package quicktime.app.view;

import quicktime.QTException;
import quicktime.qd.QDGraphics;
import quicktime.std.image.GraphicsImporter;

/**
 * Stand-in for the native movie library's image drawer. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class GraphicsImporterDrawer {
	public GraphicsImporterDrawer(GraphicsImporter importer) throws QTException {
		throw new QTException();
	}

	public void setGWorld(QDGraphics graphics) throws QTException {
		throw new QTException();
	}

	public void redraw(Object region) throws QTException {
		throw new QTException();
	}
}
