package arel;

class NamedEntry extends NoOpHandler{
    final String label;
    final ActionDialog owner;
    NamedEntry(ActionDialog owner, String label) {
      this.owner = owner;
      this.label = label;
    }
}
