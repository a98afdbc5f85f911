package arel;

import java.io.ByteArrayOutputStream;

/** Bytes gathered in memory by several threads (ByteArrayOutputStream's methods are synchronized). */
class SynchronizedByteArrayStream extends ByteArrayOutputStream {
}
