/*
 * Base class for byte-wise ciphers: encrypt and decrypt allocate an output the same length as the
 * input and pass the whole array to the subclass's block method, which writes the result from
 * offset 0.
 */
package unnamed;

public abstract class StreamCipher
{
  public byte[] encrypt(byte[] data)
  {
    byte[] result = new byte[data.length];
    encryptBlock(data, 0, result, 0, data.length);
    return result;
  }

  public abstract void encryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset, int length);

  public byte[] decrypt(byte[] data)
  {
    byte[] result = new byte[data.length];
    decryptBlock(data, 0, result, 0, data.length);
    return result;
  }

  public abstract void decryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset, int length);
}
