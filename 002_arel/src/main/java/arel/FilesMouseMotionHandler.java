/*
 * Reports each mouse move over the watched component to the host download-files view as a point;
 * drags are ignored because only mouseMoved is overridden.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/*
	package-visible mouse motion handler
*/

class FilesMouseMotionHandler extends MouseMotionAdapter
{
	final MFDownloadFiles	_host;

	FilesMouseMotionHandler( final MFDownloadFiles host )
	{
		_host = host;
	}

	@Override
	public void mouseMoved( final MouseEvent e )
	{
		MFDownloadFiles.handleMove(_host, e.getPoint());
	}
}
