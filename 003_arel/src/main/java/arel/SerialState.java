/*
 * A serializable holder of a byte flag that starts at -1 and a size that starts at 0. The static
 * counter is shared by the class and, being static, is not written during serialization.
 */
package arel;

import java.io.Serializable;

public class SerialState implements Serializable {

	public byte flag = (byte) -1;

	public long size = 0;

	public static int counter = 0;

}
