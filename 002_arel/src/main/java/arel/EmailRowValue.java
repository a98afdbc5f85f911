/*
 * Row value interface reporting selected, rollover and enabled state, read when a row is drawn.
 */
package arel;

public interface EmailRowValue
{

    public abstract boolean isSelected();

    public abstract boolean isRollOver();

    public abstract boolean isEnabled();
}
