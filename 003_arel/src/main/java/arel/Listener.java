/*
 * Callback interface for changes to an item's enabled, visible, name, value and state properties.
 */
package arel;

public interface Listener
{
  void onEnabled(boolean enabled);
  void onVisible(boolean visible);
  void onNameChanged(String name);
  void onValueChanged(String value, String peer);
  void onStateChanged(boolean state);
}
