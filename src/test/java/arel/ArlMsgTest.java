package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import arel.registry.FileDownloadedHistoryItem;
import arel.registry.FileItem;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

import org.junit.Test;

/**
 * The program's own messages between users: a sent-files notice goes out as base64 of a payload
 * with a little-endian size and id and UTF-16 strings, and the receiving side reads back the
 * notice the main frame opens the download window with.
 */
public class ArlMsgTest {

	@Test
	public void sentFilesNoticeComesBackWhole() {
		FileItem file = new FileItem();
		file.mFileName = "résumé.pdf";
		file.mSize = "2048";
		ArrayList<FileItem> files = new ArrayList<FileItem>();
		files.add(file);
		String text = new ArlMsgSendFiles("item-7", "Photos ☀", 1234567890123L, "2 KB", "2048", files).getMessageXml();

		byte[] payload = Base64.getDecoder().decode(text);
		ByteBuffer buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(payload.length, buffer.getInt());
		assertEquals(ArlMsg.MSG_SEND_FILES, buffer.getShort());
		assertEquals(6, buffer.getInt());
		assertEquals('i', buffer.getShort());

		ArlMsg received = ArlMsg.fromPayload("ann@localhost", text);
		assertTrue(received instanceof ArlMsgSendFiles);
		FileDownloadedHistoryItem item = ((ArlMsgSendFiles) received).getHistoryItem();
		assertEquals("item-7", item.getItemId());
		assertEquals("ann@localhost", item.getFrom());
		assertEquals("Photos ☀", item.getSubject());
		assertEquals(1234567890123L, item.getDate());
		assertEquals("résumé.pdf", ((FileItem) item.getFileItems().get(0)).mFileName);
	}

	@Test
	public void stringsOutsideLatin1AreReadWhole() {
		byte[] from = "Zoë Ωμέγα".getBytes(StandardCharsets.UTF_16LE);
		byte[] to = "Jürgen".getBytes(StandardCharsets.UTF_16LE);
		ByteBuffer call = ByteBuffer.allocate(6 + 4 + from.length + 4 + to.length + 1).order(ByteOrder.LITTLE_ENDIAN);
		call.putInt(call.capacity()).putShort((short) 18);
		call.putInt(from.length / 2).put(from).putInt(to.length / 2).put(to).put((byte) 9);
		ArlMsg received = ArlMsg.fromPayload("ann", Base64.getEncoder().encodeToString(call.array()));
		assertEquals("Zoë Ωμέγα", ((ArlMsgVideoCallInfo) received).getInfoFrom());
		assertEquals("Jürgen", ((ArlMsgVideoCallInfo) received).getInfoTo());

		// the packets of the other set of messages carry their texts the same way
		ByteBuffer packet = ByteBuffer.allocate(4 + 2 + from.length + 4 + 2).order(ByteOrder.LITTLE_ENDIAN);
		packet.putShort((short) packet.capacity()).putShort((short) 103);
		packet.putShort((short) (from.length / 2)).put(from).putInt(7).putShort((short) 0);
		assertEquals("Zoë Ωμέγα", new NamedRecord(packet.array()).getName());
	}

	@Test
	public void payloadWithAWrongSizeIsNoMessage() {
		byte[] payload = Base64.getDecoder().decode(new ArlMsgRecordedMessage("m1", "hi", 5L).getMessageXml());
		ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).putInt(0, payload.length + 1);
		assertNull(ArlMsg.fromPayload("ann", Base64.getEncoder().encodeToString(payload)));
	}
}
