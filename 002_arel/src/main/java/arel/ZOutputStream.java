/*
 * An output stream that passes written bytes through a JZlib ZStream and writes the result to an
 * underlying stream in chunks of at most bufsize bytes. The constructor starts deflation at the
 * given level. Write feeds input, finish drains what remains with Z_FINISH, end releases the
 * ZStream, and close runs finish, then end, then closes the underlying stream. The compress flag
 * selects deflate or inflate, and the constructor sets it to true.
 */
package arel;

import java.io.IOException;
import java.io.OutputStream;

import com.jcraft.jzlib.JZlib;
import com.jcraft.jzlib.ZStream;

public class ZOutputStream extends OutputStream {
  protected ZStream z = new ZStream();

  protected int bufsize = 512;

  /**
   * With Z_NO_FLUSH, zlib may hold output back between writes, so finish or close is needed to
   * emit the trailing data.
   */
  protected int flush_sync = JZlib.Z_NO_FLUSH;

  protected boolean compress;

  private OutputStream out;

  protected byte[] obuf = new byte[bufsize];

  protected byte[] buf1 = new byte[1];

  public ZOutputStream(OutputStream out, int level) {
    super();
    this.out = out;
    z.deflateInit(level);
    compress = true;
  }

  @Override
  public void write(int i) throws IOException {
    // A single byte goes through the array path using a one-byte scratch buffer.
    buf1[0] = (byte)i;
    write(buf1, 0, 1);
  }

  @Override
  public void write(byte b[], int off, int len) throws IOException {
    // An empty write returns early, so no zlib call is made with nothing to consume.
    if(len==0)
      return;
    int err;
    z.next_in = b;
    z.next_in_index = off;
    z.avail_in = len;
    // keep going while input remains or the output buffer came back full
    do {
      z.next_out = obuf;
      z.next_out_index = 0;
      z.avail_out = bufsize;
      err = compress ? 
                       z.deflate(flush_sync) :
                         z.inflate(flush_sync);

      if(err!=JZlib.Z_OK)
	      throw new ZStreamException((compress?messages[0]:messages[1])+messages[2]+z.msg);
      // The bytes produced are bufsize minus avail_out; if avail_out is 112 after a call, 400
      // bytes are written.
      out.write(obuf, 0, bufsize - z.avail_out);
    } while (z.avail_in > 0 || z.avail_out == 0);
  }

  public void finish() throws IOException {
    int err;
    do {
      z.next_out = obuf;
      z.next_out_index = 0;
      z.avail_out = bufsize;
      err = compress ?
                       z.deflate(JZlib.Z_FINISH) : 
                         z.inflate(JZlib.Z_FINISH);

      // Z_STREAM_END marks the end of the stream. The loop still repeats while a call fills the
      // whole buffer.
      if(err!=JZlib.Z_STREAM_END && err!=JZlib.Z_OK)
        throw new ZStreamException((compress?messages[0]:messages[1])+messages[2]+z.msg);
      // Passes that produce no output skip the write to the underlying stream.
      if(bufsize-z.avail_out>0)
        out.write(obuf, 0, bufsize - z.avail_out);
    } while (z.avail_in > 0 || z.avail_out == 0);
    try { flush(); } catch (IOException ignored){}
  }

  public void end() throws IOException {
    if(compress)
      z.deflateEnd();
    else
      z.inflateEnd();
    z.free();
    // With z set to null, the stream cannot be written, finished or ended again after this.
    z = null;
  }

  @Override
  public void close() throws IOException {
    try{
      // Errors from finish are swallowed, so the ZStream is still released and the underlying
      // stream closed.
      finish();
    }catch (IOException ignored) {
    }finally{
      end();
      out.close();
      out=null;
    }
  }

  @Override
  public void flush() throws IOException { out.flush(); }

  private static final String[] messages;
  static {
		messages = new String[] {
				"".intern(),
				"".intern(),
				"".intern()
				};
    
	}
}
