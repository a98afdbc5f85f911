/*
 * A named thread that loads the backdrop image and copies its buffer into the result texture.
 */
package arel;

class ResultLoadThread extends NamedThread
{
	//{{{ Instance variables
	final GlTexture result;
	final IconRenderer owner;
	//}}}
	
	//{{{ Constructor
	ResultLoadThread(IconRenderer owner, String name, GlTexture result)
	{
		super(name);
		this.owner = owner;
		this.result = result;
	} //}}}
	
	//{{{ run() method
	@Override
	public void run()
	{
		ByteSlice s = IconRenderer.backdropImage();
		result.pixels = s.getBuffer();
		s = null;
		// Set last, only after pixels has been assigned.
		result.ready = true;
	} //}}}
}
