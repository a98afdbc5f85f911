package arel;

/**
 * Callback that receives an Entry along with its selected and enabled flags.
 */
public interface EntryListener {
   void update(Entry entry, boolean selected, boolean enabled);
}
