package arel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * The payload of a RecordMessage: a kind byte then the value it carries (nothing, two flags, a
 * text, a number, a byte, or a writer's format, count and size); readObject gives the value back.
 */
public class RecordPayload {
	private static final byte NONE = 0, FLAGS = 1, TEXT = 2, NUMBER = 3, BYTE = 4, FORMAT = 5;

	final RecordMessage owner;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private DataInputStream input = null;

	RecordPayload(RecordMessage owner, int code, boolean first, boolean second, Object unused) {
		this.owner = owner;
		write(FLAGS, out -> {
			out.writeBoolean(first);
			out.writeBoolean(second);
		});
	}

	RecordPayload(RecordMessage owner, RecordWriter writer, Object unused) {
		this.owner = owner;
		write(FORMAT, out -> {
			out.writeByte(writer.format);
			out.writeByte(writer.count);
			out.writeByte(writer.size);
		});
	}

	RecordPayload(RecordMessage owner, int code, Object unused) {
		this.owner = owner;
		write(NONE, out -> { });
	}

	RecordPayload(RecordMessage owner, int code, String text, Object unused) {
		this.owner = owner;
		write(TEXT, out -> out.writeUTF(text == null ? "" : text));
	}

	RecordPayload(RecordMessage owner, int code, int value, Object unused) {
		this.owner = owner;
		write(NUMBER, out -> out.writeInt(value));
	}

	RecordPayload(RecordMessage owner, int code, byte value, Object unused) {
		this.owner = owner;
		write(BYTE, out -> out.writeByte(value));
	}

	/** The payload a received message holds, to read. */
	RecordPayload(RecordMessage owner, byte[] data, Object unused) {
		this.owner = owner;
		input = new DataInputStream(new ByteArrayInputStream(data == null ? new byte[0] : data));
	}

	private interface Part {
		void writeTo(DataOutputStream out) throws Exception;
	}

	private void write(byte kind, Part part) {
		try {
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeByte(kind);
			part.writeTo(out);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static byte[] toBytes(RecordPayload payload) {
		return payload.bytes.toByteArray();
	}

	/** The value the payload carries: null, a Boolean (the first flag), a String, an Integer, a Byte or a RecordWriter. */
	public Object readObject() throws Exception {
		byte kind = input.readByte();
		switch (kind) {
			case FLAGS:
				return Boolean.valueOf(input.readBoolean());
			case TEXT:
				return input.readUTF();
			case NUMBER:
				return Integer.valueOf(input.readInt());
			case BYTE:
				return Byte.valueOf(input.readByte());
			case FORMAT:
				RecordWriter writer = new RecordWriter(owner);
				writer.format = input.readByte();
				writer.count = input.readByte();
				writer.size = input.readByte();
				return writer;
			default:
				return null;
		}
	}

	public void close() {
		try {
			if (input != null) {
				input.close();
			}
		} catch (Exception e) {
		}
	}
}
