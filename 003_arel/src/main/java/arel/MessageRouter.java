/*
 * Each logger callback makes a single call to ButtonController.dispatchRecord. The name, type,
 * data and code pass through unchanged, the operation short is inserted second, and the trailing
 * flag is always true. Nothing is buffered or filtered here.
 */
package arel;

/**
 * Forwards add, update and remove records to the panel, tagged with the
 * codes 1, 0 and 2.
 */
class MessageRouter extends AbstractLogger {
    final ButtonController panel;

    MessageRouter(ButtonController panel) {
        this.panel = panel;
    }

    @Override
    public void addRecord(String name, String type, String data, short code) {
        panel.dispatchRecord(name, (short) 1, type, data, code, true);
    }

    @Override
    public void updateRecord(String name, String type, String data, short code) {
        panel.dispatchRecord(name, (short) 0, type, data, code, true);
    }

    @Override
    public void removeRecord(String name, String type, String data, short code) {
        panel.dispatchRecord(name, (short) 2, type, data, code, true);
    }
}
