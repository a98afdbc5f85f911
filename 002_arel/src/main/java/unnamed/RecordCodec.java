/*
 * Packs three optional text fields into a binary record, RC4-encrypts it with the static key and
 * outputs Base64Codec2 text; decodeFields reverses this. encodeFields starts from the payload
 * bytes minus their last four, then appends the fields in the order second, first, third as
 * length-prefixed entries. decodeFields decrypts the text, requires at least 18 characters whose
 * letters and digits begin with strings[2], then reads three entries from byte 18 and filters each
 * through stripSymbols. Each call creates a new Rc4Cipher keyed from the start, so the keystreams
 * of encoding and decoding line up.
 */
package unnamed;

import arel.Base64Codec2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordCodec {
    /**
     * Template bytes, minus the last four, that open every record encodeFields builds.
     */
    private String payload;
    private static byte[] key;
    private static final String[] strings;

    public RecordCodec() {
        this.payload = strings[0];
    }

    /**
     * Returns null if any step throws, because the exception is swallowed.
     */
    public String encodeFields(String firstField, String secondField, String thirdField) {
        boolean flag = PhonesNumberData.flag;
        String result = null;
        try {
            byte[] payloadBytes = this.payload.getBytes();
            // Drops the template's last four bytes; a template shorter than four bytes gives a
            // negative array size, which throws and leads to a null result.
            byte[] record = new byte[payloadBytes.length - 4];
            System.arraycopy(payloadBytes, 0, record, 0, record.length);
            // fields are appended as second, first, third; each one is a little-endian
            // count (half its byte length) followed by its bytes, or a zero count when absent
            if (flag || secondField != null) {
                byte[] fieldBytes = secondField.getBytes(strings[1]);
                ByteBuffer buffer = ByteBuffer.allocate(fieldBytes.length + 4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                // The count is half the byte length, and decodeFields reads back count * 2 bytes.
                // A 10-byte field gives count 5 and round-trips fully, while a 7-byte field gives
                // count 3 and loses one byte when decoded.
                buffer.putInt(fieldBytes.length / 2);
                buffer.put(fieldBytes);
                byte[] entry = buffer.array();
                // clear only resets the buffer's position; the array already taken from array() is
                // unaffected.
                buffer.clear();
                byte[] previous = record;
                // Each append allocates a new array of the old length plus the entry length and
                // copies both parts into it.
                record = new byte[entry.length + previous.length];
                System.arraycopy(previous, 0, record, 0, previous.length);
                System.arraycopy(entry, 0, record, previous.length, entry.length);
            }
            // With PhonesNumberData.flag false, exactly one of this block and the previous one
            // runs, so the second field's slot always holds either an entry or a zero count.
            if (flag || secondField == null) {
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(0);
                byte[] entry = buffer.array();
                buffer.clear();
                byte[] previous = record;
                record = new byte[entry.length + previous.length];
                System.arraycopy(previous, 0, record, 0, previous.length);
                System.arraycopy(entry, 0, record, previous.length, entry.length);
            }
            // A null field is written as a four-byte zero count, which decodeFields turns back
            // into a null array slot.
            if (!flag && firstField == null) {
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(0);
                byte[] entry = buffer.array();
                buffer.clear();
                byte[] previous = record;
                record = new byte[entry.length + previous.length];
                System.arraycopy(previous, 0, record, 0, previous.length);
                System.arraycopy(entry, 0, record, previous.length, entry.length);
            } else {
                byte[] fieldBytes = firstField.getBytes(strings[1]);
                ByteBuffer buffer = ByteBuffer.allocate(fieldBytes.length + 4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(fieldBytes.length / 2);
                buffer.put(fieldBytes);
                byte[] entry = buffer.array();
                buffer.clear();
                byte[] previous = record;
                record = new byte[entry.length + previous.length];
                System.arraycopy(previous, 0, record, 0, previous.length);
                System.arraycopy(entry, 0, record, previous.length, entry.length);
            }
            if (!flag && thirdField == null) {
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(0);
                byte[] entry = buffer.array();
                buffer.clear();
                byte[] previous = record;
                record = new byte[entry.length + previous.length];
                System.arraycopy(previous, 0, record, 0, previous.length);
                System.arraycopy(entry, 0, record, previous.length, entry.length);
            } else {
                byte[] fieldBytes = thirdField.getBytes(strings[1]);
                ByteBuffer buffer = ByteBuffer.allocate(fieldBytes.length + 4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(fieldBytes.length / 2);
                buffer.put(fieldBytes);
                byte[] entry = buffer.array();
                buffer.clear();
                byte[] previous = record;
                record = new byte[entry.length + previous.length];
                System.arraycopy(previous, 0, record, 0, previous.length);
                System.arraycopy(entry, 0, record, previous.length, entry.length);
            }
            // Uses a new cipher per call, so the keystream starts at the same point as the one
            // decodeFields creates.
            Rc4Cipher cipher = new Rc4Cipher();
            cipher.setKey(key);
            result = String.copyValueOf(Base64Codec2.encode(cipher.encrypt(record)));
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Joins only the letters and digits of the 18-character header, lowercases them and checks
     * that they start with strings[2]; separators such as dashes or spaces are ignored.
     */
    private boolean hasValidPrefix(char[] chars) {
        boolean flag = PhonesNumberData.flag;
        try {
            String str = "";
            for (int i = 0; i < chars.length; i++) {
                boolean digit = Character.isDigit(chars[i]);
                if (flag) {
                    return digit;
                }
                if (digit || Character.isLetter(chars[i])) {
                    str = str + chars[i];
                }
            }
            return str.toLowerCase().startsWith(strings[2]);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rebuilds the text keeping letters, digits and the listed punctuation, and drops any other
     * character, such as control characters. Returns null only if an exception occurs.
     */
    private String stripSymbols(char[] chars) {
        boolean flag = PhonesNumberData.flag;
        String str = "";
        try {
            int i = 0;
            do {
                if (i >= chars.length) {
                    return str;
                }
                char ch = chars[i];
                // keeps letters, digits and the listed punctuation, drops everything else
                if (!flag && (Character.isDigit(ch)
                        || Character.isLetter(ch)
                        || ch == '+'
                        || ch == ')'
                        || ch == '('
                        || ch == ' '
                        || ch == '-'
                        || ch == '.'
                        || ch == '*'
                        || ch == '#'
                        || ch == '!'
                        || ch == '@'
                        || ch == '$'
                        || ch == '%'
                        || ch == '&'
                        || ch == '_'
                        || ch == '~'
                        || ch == '<'
                        || ch == '>'
                        || ch == '?'
                        || ch == '/'
                        || ch == '"'
                        || ch == '\''
                        || ch == '|'
                        || ch == ':'
                        || ch == ';'
                        || ch == '.'
                        || ch == ','
                        || ch == '='
                        || ch == '±'
                        || ch == '§')) {
                    str = str + ch;
                }
                i++;
            } while (!flag);
        } catch (Exception e) {
            str = null;
        }
        return str;
    }

    /**
     * Synchronized, although it works only on locals and a new cipher created per call.
     */
    public synchronized String[] decodeFields(String text) {
        boolean flag = PhonesNumberData.flag;
        try {
            String decoded = text;
            if (!flag) {
                if (decoded == null) {
                    return null;
                }
                // The Base64 text is decoded to a String and then turned back into bytes, so the
                // bytes pass through the platform charset before decryption.
                decoded = Base64Codec2.decodeToString(text);
            }
            Rc4Cipher cipher = new Rc4Cipher();
            cipher.setKey(key);
            byte[] plain = cipher.decrypt(decoded.getBytes());
            String plainText = new String(plain);
            if (!flag) {
                if (plainText == null) {
                    return null;
                }
            }
            // Decrypted text shorter than 18 characters is rejected before the header is checked.
            int check = plainText.length();
            if (!flag) {
                if (check < 18) {
                    return null;
                }
                check = hasValidPrefix(plainText.substring(0, 18).toCharArray()) ? 1 : 0;
            }
            if (check != 0) {
                // Used only to reject a record that has nothing but whitespace after the header;
                // the fields themselves are read from the full decrypted bytes.
                byte[] body = plainText.substring(18).trim().getBytes();
                if (!flag) {
                    if (body.length <= 0) {
                        return null;
                    }
                    body = plain;
                }
                // Reads entries from byte 18 of the decrypted bytes, which assumes the 18 header
                // characters took exactly 18 bytes.
                ByteBuffer buffer = ByteBuffer.wrap(body, 18, plain.length - 18);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                String[] fields = new String[3];
                for (int i = 0; i < 3; i++) {
                    // If a count needs more bytes than remain, a BufferUnderflowException is
                    // caught below, and the whole decode returns null.
                    int count = buffer.getInt();
                    if (flag) {
                        break;
                    }
                    // A zero or negative count leaves the slot null and reads no bytes.
                    if (count > 0) {
                        byte[] fieldBytes = new byte[count * 2];
                        buffer.get(fieldBytes);
                        try {
                            fields[i] = stripSymbols(new String(fieldBytes).toCharArray());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                buffer.clear();

                // Slots follow record order: slot 0 holds encodeFields' secondField, slot 1 its
                // firstField and slot 2 its thirdField.
                return fields;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        char[] firstChars = "".toCharArray();
        for (int k = 0; k < firstChars.length; k++) {
            int mask;
            switch (k % 5) {
                case 0:
                    mask = 47;
                    break;
                case 1:
                    mask = 72;
                    break;
                case 2:
                    mask = 49;
                    break;
                case 3:
                    mask = 14;
                    break;
                case 4:
                default:
                    mask = 8;
            }
            firstChars[k] = ((char) (firstChars[k] ^ mask));
        }
        String first = new String(firstChars).intern();
        char[] secondChars = "".toCharArray();
        for (int j = 0; j < secondChars.length; j++) {
            int mask;
            switch (j % 5) {
                case 0:
                    mask = 47;
                    break;
                case 1:
                    mask = 72;
                    break;
                case 2:
                    mask = 49;
                    break;
                case 3:
                    mask = 14;
                    break;
                case 4:
                default:
                    mask = 8;
            }
            secondChars[j] = ((char) (secondChars[j] ^ mask));
        }
        String second = new String(secondChars).intern();
        char[] thirdChars = "".toCharArray();
        for (int n = 0; n < thirdChars.length; n++) {
            int mask;
            switch (n % 5) {
                case 0:
                    mask = 47;
                    break;
                case 1:
                    mask = 72;
                    break;
                case 2:
                    mask = 49;
                    break;
                case 3:
                    mask = 14;
                    break;
                case 4:
                default:
                    mask = 8;
            }
            thirdChars[n] = ((char) (thirdChars[n] ^ mask));
        }
        String third = new String(thirdChars).intern();

        // Index 0 is the record template, index 1 the charset name for field bytes and index 2 the
        // required header prefix.
        strings = new String[]{first, second, third};
        key = new byte[]{};
    }
}
