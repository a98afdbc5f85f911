/*
 * Pairs a label string with the ActionDialog that owns it, extending EmailListStub.
 */
package arel;

class NamedEntry extends EmailListStub{
    final String label;
    final ActionDialog owner;
    NamedEntry(ActionDialog owner, String label) {
      this.owner = owner;
      this.label = label;
    }
}
