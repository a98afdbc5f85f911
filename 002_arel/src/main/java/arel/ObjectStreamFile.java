/*
 * Stores UIEvent records in a file as a Java serialization stream of DataWrapper objects. For
 * writing, call openOutput, then writeEvent any number of times, then closeOutput. For reading,
 * call openInput and then readEvent until it returns null. writeEvent and readEvent cast the
 * streams and so depend on the open methods having created them.
 */
package arel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class ObjectStreamFile
{
  
  public InputStream input = null;
  
  public OutputStream output = null;
    
  protected File file = null;
  
  protected ChatEventListener3 handler = null;
  
  public ObjectStreamFile(File f)
  {
      file = f;
  }
  
  public void openOutput() throws Exception{
             
         // FileOutputStream without append replaces any existing file contents, and
         // ObjectOutputStream writes its stream header at once.
         OutputStream out = new ObjectOutputStream(new FileOutputStream(file));
         output = out;           
     
  }
  
  public void closeOutput() throws Exception
  {      
      OutputStream out = output;
      // With Settings.flag unset, a null stream returns quietly and data is flushed before
      // closing.
      if(!Settings.flag)
      {
          if(out == null)
              return;
          output.flush();
          out = output;
      }
      out.close();
      output = null;
     
  }
  
  public void writeEvent(UIEvent event) throws Exception{
      
     // Each event is wrapped with type byte 0.
     DataWrapper data = new DataWrapper((byte) 0, event);
     ((ObjectOutputStream)output).writeObject(data);   
      data = null;
      
  }
  
  
  public void openInput(ChatEventListener3 handler) throws Exception{
      this.handler = handler;
      InputStream in = new ObjectInputStream(new FileInputStream(file));   
      input = in;       
  }
  
  public void closeInput() throws Exception{
      if(!Settings.flag && input!=null)    
      input.close();
      input = null;
     
  }

  protected DataWrapper readEvent(){
	  
	  DataWrapper data;
	  try
	  {
		  data = (DataWrapper) ((ObjectInputStream)input).readObject();	  
	  }
	  catch ( Exception e) {
		  // The end of the stream and any read or cast failure both give null, so callers cannot
		  // tell them apart.
		  data = null;
	  }	    

    return data;
  }
    
  
  public void setTimeout(long timeout,boolean raiseIfTimedOut)
  {
  }
  
  public void waitFor(long timeout)
  {
	  setTimeout(timeout,false);
  }
  
}
