/*
 * Logger adapter that passes open-name and replace-record events on to a ButtonController; the
 * mode argument of a replace is not passed along.
 */
package arel;

class LogForwarder extends AbstractLogger {
    final ButtonController logger;

    LogForwarder(ButtonController logger) {
        this.logger = logger;
    }

    @Override
    public void openName(String name) {
        logger.handleOpenName(name);
    }

    @Override
    public void replaceRecord(String record, String oldText, String newText, short mode) {
        logger.handleReplaceRecord(record, oldText, newText);
    }
}
