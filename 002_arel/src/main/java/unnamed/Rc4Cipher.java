/*
 * RC4 keystream generator. setKey runs the key schedule over a 256-entry permutation, and
 * nextKeystreamByte advances two indices and swaps entries to produce each output byte. Encryption
 * and decryption are the same XOR, so decryptBlock delegates to encryptBlock. State carries over
 * between calls, so data encrypted by an instance decrypts correctly only with a cipher keyed
 * again from the start.
 */
package unnamed;

import arel.ui.JRFrame;

public final class Rc4Cipher
        extends StreamCipher {
    /**
     * Generation index, kept in 0..255 by the mask on each step.
     */
    int index;
    int position;
    /**
     * Permutation of 0..255 that setKey builds; each keystream byte swaps two of its entries.
     */
    byte[] state = new byte[256];

    final int nextKeystreamByte() {
        boolean flag = PhonesNumberData.flag;
        this.index = (this.index + 1 & 0xFF);
        byte current = this.state[this.index];
        this.position = (current + this.position & 0xFF);
        byte swapped = this.state[this.position];
        this.state[this.position] = ((byte) (current & 0xFF));
        this.state[this.index] = ((byte) (swapped & 0xFF));
        // Bytes are signed, but the & 0xFF mask wraps the sum into 0..255; for example, current
        // 200 (stored as -56) plus swapped 100 gives index 44.
        byte keystream = this.state[(current + swapped & 0xFF)];
        if (flag) {
            JRFrame.toggled = !JRFrame.toggled;
        }
        return keystream;
    }

    @Override
    public synchronized void encryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset, int length) {
        boolean flag = PhonesNumberData.flag;
        int end = inputOffset + length;
        int in = inputOffset;
        int out = outputOffset;
        while (in < end) {
            // Each input byte uses exactly one keystream byte, so the output is input XOR
            // keystream.
            output[out] = ((byte) ((input[in] ^ nextKeystreamByte()) & 0xFF));
            in++;
            out++;
            if (flag) {
                break;
            }
        }
    }

    @Override
    public void decryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset, int length) {
        encryptBlock(input, inputOffset, output, outputOffset, length);
    }

    public void setKey(byte[] keyBytes) {
        boolean flag = PhonesNumberData.flag;
        for (int i = 0; i < 256; i++) {
            this.state[i] = ((byte) i);
            if (flag) {
                break;
            }
        }
        int keyIndex = 0;
        int j = 0;
        int i = 0;
        while (i < 256) {
            byte current = this.state[i];
            // Key bytes are used in a cycle because keyIndex wraps to 0 after the last byte; over
            // 256 steps a 5-byte key is used 51 full times plus one extra byte.
            j = j + keyBytes[keyIndex] + current & 0xFF;
            byte swapped = this.state[j];
            this.state[j] = ((byte) (current & 0xFF));
            this.state[i] = ((byte) (swapped & 0xFF));
            keyIndex++;
            if (!flag) {
                if (keyIndex >= keyBytes.length) {
                    keyIndex = 0;
                }
                i++;
            }
            if (flag) {
                break;
            }
        }
    }
}
