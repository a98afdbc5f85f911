package arel;

import java.io.IOException;
import java.io.OutputStream;

public class ZOutputStream extends OutputStream {
  protected n8 z = new n8();

  protected int bufsize = 512;

  protected int flush_sync = 0;

  protected boolean compress;

  private OutputStream out;

  protected byte[] obuf = new byte[bufsize];

  protected byte[] buf1 = new byte[1];

  public ZOutputStream(OutputStream out, int level) {
    super();
    this.out = out;
    z.c(level);
    compress = true;
  }

  @Override
  public void write(int i) throws IOException {
    buf1[0] = (byte)i;
    write(buf1, 0, 1);
  }

  @Override
  public void write(byte b[], int off, int len) throws IOException {
    if(len==0)
      return;
    int err;
    z.a = b;
    z.b = off;
    z.c = len;
    // keep going while input remains or the output buffer came back full
    do {
      z.e = obuf;
      z.f = 0;
      z.g = bufsize;
      err = compress ? 
                       z.d(flush_sync) :
                         z.b(flush_sync);

      if(err!=0)
	      throw new ZStreamException((compress?messages[0]:messages[1])+messages[2]+z.i);
      out.write(obuf, 0, bufsize - z.g);
    } while (z.c > 0 || z.g == 0);
  }

  public void finish() throws IOException {
    int err;
    do {
      z.e = obuf;
      z.f = 0;
      z.g = bufsize;
      err = compress ?
                       z.d(4) : 
                         z.b(4);

      if(err!=1 && err!=0)
        throw new ZStreamException((compress?messages[0]:messages[1])+messages[2]+z.i);
      if(bufsize-z.g>0)
        out.write(obuf, 0, bufsize - z.g);
    } while (z.c > 0 || z.g == 0);
    try { flush(); } catch (IOException ignored){}
  }

  public void end() throws IOException {
    if(compress)
      z.c();
    else
      z.b();
    z.e();
    z = null;
  }

  @Override
  public void close() throws IOException {
    try{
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
