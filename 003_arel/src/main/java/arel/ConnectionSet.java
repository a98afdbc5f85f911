/*
 * Groups the two channel objects of a ProxyConnector, each created in the constructor with this
 * set as its parent; pending starts null.
 */
package arel;

class ConnectionSet
{
    public NameTableRecord firstChannel;
    public ProtocolHeader secondChannel;
    public LicenseBlockBuilder pending;
    final /* synthetic */ ProxyConnector owner;
    
    public ConnectionSet(final ProxyConnector owner) {
        this.owner = owner;
        this.firstChannel = null;
        this.secondChannel = null;
        this.pending = null;
        this.firstChannel = new NameTableRecord(this);
        this.secondChannel = new ProtocolHeader(this);
    }
    
    /**
     * Builds a LicenseBlockBuilder for the header but does not store it in pending.
     */
    public LicenseBlockBuilder createPending(final ProtocolHeader protocolHeader) {
        return new LicenseBlockBuilder(this, protocolHeader);
    }
}
