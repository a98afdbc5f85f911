/*
 * Takes the ImageCache instance when constructed and holds a file writer. When the object is
 * finalized, the writer is flushed and closed if one is set.
 */
package arel.registry;

import arel.ImageCache;

import java.io.FileWriter;

public class Logger {

	private ImageCache mCasheManager = null;
	private FileWriter mPrintWritter = null;
	
	public Logger()
	{
		mCasheManager = ImageCache.getInstance();
	}

	
	
	@Override
	public void finalize() {
		try{
			if(mPrintWritter == null)
				return;
			mPrintWritter.flush();
			mPrintWritter.close();
			mPrintWritter = null;
		}
		catch(Exception ex)
		{
			
		}
		
	}

}
