package arel;

/**
 * PacketBuffer built with the value 104, whose flag is set during construction.
 */
public class DefaultRecord extends PacketBuffer {

	public DefaultRecord() {
		super((short) 104);
		markFlag();
	}

	protected void markFlag() {
		this.flag = true;
	}
}
