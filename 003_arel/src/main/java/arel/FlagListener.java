/*
 * Callback contract for pushing active, read-only and busy flags and a RowItem model to a
 * listener.
 */
package arel;

public interface FlagListener {
void setActive(boolean active);
void setReadOnly(boolean readOnly);
void setModel(RowItem item);
void setBusy(boolean busy);
}
