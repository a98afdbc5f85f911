package arel;

import java.util.ArrayList;

/**
 * Only fixes the signatures of list and card operations; what each call does is up to the
 * implementation.
 */
public interface ActionSink {
    void flush();
    void reset();
    void addEntry(Card entry);
    void removeEntry(Card entry);
    void addPair(String left, String right);
    void addTriple(String field1, String field2, String field3);
    void removePair(String original, String updated);
    void selectEntry(Card entry);
    void deselectAll();
    void refresh();
    void applyStyle(CardList list, short mode);
    void attach(CardList list);
    void detach(CardList list);
    void select(CardList list);
    void unselect(CardList list);
    void hide(CardList list);
    void applyEntryStyle(Card entry, short mode);
    void markDirty(Card entry);
    void unmarkDirty(Card entry);
    void lock(CardList list);
    void unlock(Card entry);
    void expand(Card entry);
    void applyEntryMode(Card entry, short mode);
    void collapse(Card entry);
    void moveUp(Card entry);
    void moveDown(Card entry);
    void rename(Card entry);
    void duplicate(Card entry);
    void setLimit(int value);
    void activate(Card entry);
    void deactivate(Card entry);
    void openName(String name);
    void openNamed(String name, short mode);
    /**
     * items is a raw ArrayList, so element types are not checked at compile time; replaceFlag is a
     * byte, not a boolean.
     */
    void importList(ArrayList items, String nickname, String systemName, String configPath, byte replaceFlag);
    void publish(Card entry);
    /**
     * All four record methods take three strings and a mode in the same order, so callers must
     * keep that order across them.
     */
    void addRecord(String field1, String field2, String field3, short mode);
    void updateRecord(String field1, String field2, String field3, short mode);
    void removeRecord(String field1, String field2, String field3, short mode);
    void replaceRecord(String field1, String field2, String field3, short mode);
}
