/*
 * Result object holding a contact and giving its payload as a byte.
 */
package arel;

public class ContactWrapper extends BaseResult {
    private Contact2 contact;

    public byte getByteValue() {
        return (Byte) getPayload();
    }

    public Contact2 getContact() {
        return this.contact;
    }
}
