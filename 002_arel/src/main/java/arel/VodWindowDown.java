/*
 * An internal event, constructed with code 5, whose window() getter hands back the mWindow
 * reference.
 */
package arel;

public class VodWindowDown extends InternalEvent 
{
	
	/*                                	     	*/
	/*******************************************/
	/************* MEMBERS *********************/
	/*******************************************/
	/*                                     		*/
	
	//------------------------------------------------------------------------------
	
	private Object												mWindow;

	/** Event code 5: a window went down (VodEventServer). */
	public VodWindowDown()
	{
		super((byte) 5);
	}
	
	/**
	 * The window comes back as a plain Object, so callers must cast it to the type they expect.
	 */
	public Object window()
	{
		return mWindow;
	}


	//------------------------------------------------------------------------------
			
	

	
	
}// VodWindowDown //  end  ---------------------------------------------
