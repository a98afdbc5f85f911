package arel;

import java.io.ByteArrayOutputStream;

class CaptureStream extends ByteArrayOutputStream
{
    final CachedImage source;

    CaptureStream(CachedImage source)
    {
        this.source = source;
    }

    @Override
    public byte[] toByteArray()
    {
        return this.buf;
    }

    @Override
    public void close()
    {
        this.buf = null;
    }
}
