package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** A call message of part 002 read through the one message base, PacketBuffer. */
public class CallMessageTest {

	private static byte[] utf16(String s) {
		return s.getBytes(StandardCharsets.UTF_16LE);
	}

	@Test
	public void aParticipantNoticeIsReadFromItsBytes() {
		byte[] text = utf16("bob@host");
		byte[] note = utf16("\u0411\u043e\u0431");
		ByteBuffer b = ByteBuffer.allocate(4 + 2 + text.length + 2 + note.length + 12).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) b.capacity()).putShort((short) 203);
		b.putShort((short) 8).put(text).putShort((short) 3).put(note);
		b.putInt(2).putInt(77).putInt(1);
		IdCallEntry e = new IdCallEntry(b.array());
		assertTrue(e.isValid());
		assertEquals(203, e.getId());
		assertEquals("bob@host", e.getText());
		assertEquals("\u0411\u043e\u0431", e.getNote());
		assertEquals(77, e.getCode());
		assertTrue(e.isFlag());
	}

}
