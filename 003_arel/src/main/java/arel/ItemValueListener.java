/*
 * Callback that receives a card together with a short value.
 */
package arel;

public interface ItemValueListener {
    void onItemValue(Card card, short value);
}
