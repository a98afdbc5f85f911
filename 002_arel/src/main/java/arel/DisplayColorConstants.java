package arel;

/**
 * Marker of the chat panels that draw in the chat window's colours (the messages list, the
 * contacts list and the chat toolbar). The panels take no constant from it.
 */
public interface DisplayColorConstants {
}
