/*
 * Writes FrameUpdate objects to one file as serialized FrameRecord wrappers and reads them back
 * one at a time. Writing needs openOutput, then writeRecord calls, then closeOutput. Reading needs
 * openInput, which also stores the listener, before readRecord; the record methods cast the public
 * stream fields to object streams.
 */
package arel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedFileStore
{
  public InputStream input = null;
  public OutputStream output = null;
  protected File file = null;
  protected RecordListener listener = null;

  public SerializedFileStore( File file1 )
  {
    super();
    input = null;
    output = null;
    file = null;
    listener = null;
    file = file1;
  }

  public void openOutput()
    throws Exception
  {
    // Creates or truncates the file, so any records already in it are lost.
    output = new ObjectOutputStream( new FileOutputStream( file ) );
  }

  public void closeOutput()
    throws Exception
  {
    if( output != null )
    {
      output.flush();
      output.close();
      output = null;
    }
  }

  public void writeRecord( FrameUpdate frameupdate )
    throws Exception
  {
    // Every record is tagged with type byte 0.
    FrameRecord generalpurposerecord = new FrameRecord( (byte) 0, frameupdate );
    ( (ObjectOutputStream) output ).writeObject( generalpurposerecord );
    generalpurposerecord = null;
  }

  public void openInput( RecordListener recordlistener )
    throws Exception
  {
    listener = recordlistener;
    input = new ObjectInputStream( new FileInputStream( file ) );
  }

  public void closeInput()
    throws Exception
  {
    if( input != null )
    {
      input.close();
    }
    input = null;
  }

  protected FrameRecord readRecord()
  {
    FrameRecord generalpurposerecord;
    try
    {
      // Returns null at end of file, since readObject then throws, and also on any read or class
      // error.
      generalpurposerecord = (FrameRecord) ( (ObjectInputStream) input ).readObject();
    }
    catch( Exception exception )
    {
      generalpurposerecord = null;
    }
    return generalpurposerecord;
  }

  public void seekTo( long l, boolean flag )
  {
  }

  public void seekTo( long l )
  {
    seekTo( l, false );
  }
}
