/*
 * Callback that receives one ItemInfo per invocation of handle.
 */
package arel;

public interface MessageHandler {
	void handle(ItemInfo iteminfo);
}
