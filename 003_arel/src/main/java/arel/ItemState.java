/*
 * Mutable per-item holder tied to a PlayerRegistry, starting hidden, disabled, clean, with no
 * target, zero counts and index -1.
 */
package arel;

class ItemState
{
    ItemState( PlayerRegistry resolver )
    {
      super();

      parent = resolver;
      state = 0;
      visible = false;
      enabled = false;
      index = -1;
      dirty = false;
      target = null;
      count = 0;
    }

    public byte state;
    public boolean visible;
    public boolean enabled;
    public byte index;
    public boolean dirty;
    public Report target;
    public int count;

    final PlayerRegistry parent;
}
