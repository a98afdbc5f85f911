/*
 * Copies a JPEG file to the output stream and either replaces the payload of its first APP1
 * segment with a fixed block holding the given text, or inserts a fallback block after the
 * start-of-image marker. The caller sets file and output before calling embedText. embedText
 * checks the 0xFF 0xD8 header, then walks the segments one by one, tracking in consumed how many
 * bytes have been read so far. The output itself is written by copyFileTail or writeWithText, and
 * each of them reopens the file independently. The negative return values distinguish which path
 * was taken.
 */
package arel;

import arel.ui.JRFrame;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("all")
class JpegDataExtractor
{
  public File file = null;
  private final InputStream input = null;
  private final byte[] data = null;
  public ByteArrayOutputStream output;
  /**
   * Holds the seven message texts used in exceptions, built once when the class loads.
   */
  private static final String[] stringTable;
  
  static
  {
    String[] table = new String[7];
    char[] chars = "".toCharArray();
    int count = chars.length;
    for (int index = 0; count > index; ++index)
    {
      int key;
      switch (index % 5)
      {
        case 0: key = 98; break;
        case 1: key = 69; break;
        case 2: key = 45; break;
        case 3: key = 42; break;
        default: key = 65; break;
      }
      chars[index] = ((char)(chars[index] ^ key));
    }
    table[0] = new String(chars).intern();
    chars = "".toCharArray();
    count = chars.length;
    for (int i = 0; count > i; ++i)
    {
      int key;
      switch (i % 5)
      {
        case 0: key = 98; break;
        case 1: key = 69; break;
        case 2: key = 45; break;
        case 3: key = 42; break;
        default: key = 65; break;
      }
      chars[i] = ((char)(chars[i] ^ key));
    }
    table[1] = new String(chars).intern();
    chars = "".toCharArray();
    count = chars.length;
    for (int i = 0; count > i; ++i)
    {
      int key;
      switch (i % 5)
      {
        case 0: key = 98; break;
        case 1: key = 69; break;
        case 2: key = 45; break;
        case 3: key = 42; break;
        default: key = 65; break;
      }
      chars[i] = ((char)(chars[i] ^ key));
    }
    table[2] = new String(chars).intern();
    chars = "".toCharArray();
    count = chars.length;
    for (int i = 0; count > i; ++i)
    {
      int key;
      switch (i % 5)
      {
        case 0: key = 98; break;
        case 1: key = 69; break;
        case 2: key = 45; break;
        case 3: key = 42; break;
        default: key = 65; break;
      }
      chars[i] = ((char)(chars[i] ^ key));
    }
    table[3] = new String(chars).intern();
    chars = "".toCharArray();
    count = chars.length;
    for (int i = 0; count > i; ++i)
    {
      int key;
      switch (i % 5)
      {
        case 0: key = 98; break;
        case 1: key = 69; break;
        case 2: key = 45; break;
        case 3: key = 42; break;
        default: key = 65; break;
      }
      chars[i] = ((char)(chars[i] ^ key));
    }
    table[4] = new String(chars).intern();
    chars = "".toCharArray();
    count = chars.length;
    for (int i = 0; count > i; ++i)
    {
      int key;
      switch (i % 5)
      {
        case 0: key = 98; break;
        case 1: key = 69; break;
        case 2: key = 45; break;
        case 3: key = 42; break;
        default: key = 65; break;
      }
      chars[i] = ((char)(chars[i] ^ key));
    }
    table[5] = new String(chars).intern();
    chars = "".toCharArray();
    count = chars.length;
    for (int i = 0; count > i; ++i)
    {
      int key;
      switch (i % 5)
      {
        case 0: key = 98; break;
        case 1: key = 69; break;
        case 2: key = 45; break;
        case 3: key = 42; break;
        default: key = 65; break;
      }
      chars[i] = ((char)(chars[i] ^ key));
    }
    table[6] = new String(chars).intern();
    stringTable = table;
  }
  
  public JpegDataExtractor()
    throws Exception
  {
  }
  
  /**
   * Returns -38 when the scan reaches start-of-scan (0xDA) before any APP1 segment, -39 when it
   * reaches end-of-image (0xD9), and -31 after it has rewritten the first APP1 (0xE1) segment.
   */
  public int embedText(String text)
    throws Exception
  {
    BufferedInputStream input = openInput();
    try
    {
      int consumed = 0;
      if (!Config.branchFlag)
      {
        if (!isJpegStream(input))
          throw new Exception(stringTable[2]);
        // Counts the two header bytes that isJpegStream already consumed.
        consumed += 2;
      }
      long offset = 0L;
      offset += 2L;
      ByteArrayOutputStream bufferOutput;
      byte[] checkBuffer;
      int startIndex;
      int temp;
      int end2;
      // walk the marker segments: 0xDA ends with the file tail, 0xD9 stops, 0xE1 gets the text
      do 
      {
        bufferOutput = new ByteArrayOutputStream();
        byte[] bytes = new byte[1];
        temp = input.read() & 0xFF;
        bytes[0] = ((byte)temp);
        bufferOutput.write(bytes);
        // Every segment must begin with 0xFF; otherwise the exception reports the offset reached
        // and the byte found there, in hex.
        if (temp != 255)
          throw new Exception(stringTable[5] + consumed + stringTable[3] + Integer.toHexString(temp & 0xFF));
        offset += 1L;
        consumed++;
        temp = input.read() & 0xFF;
        bytes[0] = ((byte)temp);
        bufferOutput.write(bytes);
        consumed++;
        offset += 1L;
        byte[] chunkBuffer = new byte[2];
        input.read(chunkBuffer, 0, chunkBuffer.length);
        bufferOutput.write(chunkBuffer);
        consumed += 2;
        offset += 2L;
        // The big-endian length includes its own two bytes: 0x00 0x10 gives 16 - 2 = 14 payload
        // bytes. A length field below 2 gives a negative value and is rejected, as is a length
        // larger than the bytes still available.
        int chunkLength = ((chunkBuffer[0] << 8 & 0xFF00) | chunkBuffer[1] & 0xFF) - 2;
        if (!Config.branchFlag)
        {
          if (chunkLength > input.available())
            throw new Exception(stringTable[1]);
          if (chunkLength < 0)
            throw new Exception(stringTable[0]);
        }
        checkBuffer = new byte[chunkLength];
        int end = chunkLength;
        input.read(checkBuffer, 0, end);
        bufferOutput.write(checkBuffer, 0, end);
        // Marks where this segment's payload begins, just after the marker and length bytes.
        // writeWithText uses it as the header length to copy.
        startIndex = consumed;
        consumed += chunkLength;
        offset += chunkLength;
        end2 = 218;
        if (!Config.branchFlag)
        {
          if (temp == end2)
          {
            // No APP1 segment was found before the image data, so the whole file is copied with
            // the fallback block inserted.
            copyFileTail();
            return -38;
          }
          end2 = 217;
        }
        if (!Config.branchFlag)
        {
          if (temp == end2)
          {
            return -39;
          }
          end2 = 225;
        }
      } while (temp != end2);
      bufferOutput.toByteArray();
      int appStart = startIndex;
      int appEnd = checkBuffer.length;
      // Example: with APP1 directly after the header, startIndex is 6. With 14 payload bytes, the
      // output is file bytes 0 to 5, then the text block, then the file from byte 20 onward.
      writeWithText(appStart, appEnd, text);
    }
    catch (IOException excp)
    {
      // I/O failures are rethrown as a plain Exception that keeps the cause. The stream is closed
      // in the finally block on every path.
      throw new Exception(stringTable[4] + excp.getMessage(), excp);
    }
    finally
    {
      try
      {
        if (Config.branchFlag)
        {
          input.close();
        }
        else if (input != null)
        {
          input.close();
        }
      }
      catch (IOException excp2)
      {
        throw new Exception(stringTable[4] + excp2.getMessage(), excp2);
      }
    }
    if (Config.branchFlag) {
      JRFrame.toggled = !JRFrame.toggled;
    }
    return -31;
  }
  
  /**
   * Writes the first two file bytes, then fallbackBytes, then the rest of the file read in
   * 1024-byte blocks. Nothing is written when output is null, and errors are only printed.
   */
  private void copyFileTail()
  {
    try
    {
      if (this.output != null)
      {
        FileInputStream in = new FileInputStream(this.file);
        byte[] jpegBytes = new byte[2];
        in.read(jpegBytes, 0, jpegBytes.length);
        this.output.write(jpegBytes);
        this.output.write(ByteTransformHelper.fallbackBytes);
        byte[] buffer = new byte[1024];
        int read = 0;
        int bytesRead = 1024;
        for (;;)
        {
          read = in.read(buffer, 0, bytesRead);
          if (read != -1)
          {
            this.output.write(buffer, 0, read);
            if (Config.branchFlag) {
              break;
            }
            continue;
          }
          in.close();
          break;
        }
        buffer = null;
        jpegBytes = null;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Copies the file up to sentinel, writes defaultBytes in place of the next toRemove bytes, and
   * then copies the remainder. The original marker and length bytes are kept as they were.
   */
  private void writeWithText(long sentinel, long toRemove, String text)
  {
    try
    {
      if (this.output != null)
      {
        byte[] textBytes = text.getBytes();
        // The text is encoded with the platform default charset and copied into the shared static
        // array at index 50, modifying the array in place. Bytes after the text keep whatever an
        // earlier call left there. Text too long for the array throws, and that is caught below,
        // so nothing is written even though embedText still returns -31.
        System.arraycopy(textBytes, 0, ByteTransformHelper.defaultBytes, 50, textBytes.length);
        FileInputStream in = new FileInputStream(this.file);
        byte[] headerBytes = new byte[(int)sentinel];
        in.read(headerBytes, 0, headerBytes.length);
        // Skips the replaced payload by moving the file position past it.
        in.getChannel().position(sentinel + toRemove);
        this.output.write(headerBytes);
        this.output.write(ByteTransformHelper.defaultBytes);
        byte[] buffer = new byte[1024];
        int read = 0;
        int bytesRead = 1024;
        for (;;)
        {
          read = in.read(buffer, 0, bytesRead);
          if (read != -1)
          {
            this.output.write(buffer, 0, read);
            if (Config.branchFlag) {
              break;
            }
            continue;
          }
          in.close();
          break;
        }
        buffer = null;
        headerBytes = null;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * The input and data fields are final and null, so this always returns a buffered
   * FileInputStream on file. A failure to open the file is wrapped with a message.
   */
  private BufferedInputStream openInput()
    throws Exception
  {
    if ((!Config.branchFlag) && (this.input != null))
    {
      if (!(this.input instanceof BufferedInputStream))
        return new BufferedInputStream(this.input);
      return (BufferedInputStream)this.input;
    }
    InputStream input = null;
    if (this.data == null)
    {
      try
      {
        input = new FileInputStream(this.file);
      }
      catch (Exception excp)
      {
        throw new Exception(stringTable[6], excp);
      }
    }
    else
    {
      input = new ByteArrayInputStream(this.data);
    }
    return new BufferedInputStream(input);
  }
  
  /**
   * Reads two bytes and returns true only for 0xFF followed by 0xD8. The bytes are consumed
   * whatever the result.
   */
  private boolean isJpegStream(InputStream in)
    throws IOException
  {
    byte[] bytes = new byte[2];
    in.read(bytes, 0, 2);
    int firstByte = bytes[0] & 0xFF;
    int marker = 255;
    if (!Config.branchFlag)
    {
      if (firstByte != marker)
        return false;
      firstByte = bytes[1] & 0xFF;
      marker = 216;
    }
    return firstByte == marker;
  }
}
