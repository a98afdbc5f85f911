/*
 * Groups a PrimaryHandler and a HandshakeHeader, both built with this set as their owner, and
 * creates ActivationCodec instances bound to this set and a given header.
 */
package arel;

class ControllerSet {
    public PrimaryHandler primary;
    public HandshakeHeader secondary;
    public ActivationCodec current;
    final ProxyConnector owner;

    public ControllerSet(ProxyConnector argOwner) {
        owner = argOwner;
        primary = null;
        secondary = null;
        current = null;
        primary = new PrimaryHandler(this);
        secondary = new HandshakeHeader(this);
    }

    public ActivationCodec createPanel(HandshakeHeader panel) {
        return new ActivationCodec(this,panel);
    }
}
