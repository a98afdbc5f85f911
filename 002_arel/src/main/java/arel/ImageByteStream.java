package arel;

import java.io.ByteArrayOutputStream;

class ImageByteStream extends ByteArrayOutputStream
{
    final RosterImage source;

    ImageByteStream(RosterImage source)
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
