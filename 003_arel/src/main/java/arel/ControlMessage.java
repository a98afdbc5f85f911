/*
 * NamedRecord2 built with the value 10. It carries an enabled flag, a text and a persistent flag,
 * and isEnabled returns the enabled value given to the constructor.
 */
package arel;

public class ControlMessage extends NamedRecord2 {
    public boolean enabled;
    public String text;
    public boolean persistent;

    public ControlMessage(final String text, final boolean enabled, final boolean persistent) {
        super(10, "");
        this.enabled = false;
        this.text = null;
        this.persistent = false;
        this.enabled = enabled;
        this.text = text;
        this.persistent = persistent;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
}
