/*
 * A JabberMessage built with code 19 and a null second argument.
 */
package arel;

public class ConnectedOnAnotherComputer
extends JabberMessage {

    public ConnectedOnAnotherComputer() {
        super(19, null);
    }

}
