package arel.ui;

import java.awt.event.KeyAdapter;

/**
 * Stands in for the missing key listener that EmptyRunnable, ExtendedViewUpdater, ImportContactsRunnable and
 * ShowSettingsRunnable are made for: written from those callers only, which use nothing of it.
 */
class SearchKeyListener extends KeyAdapter {
}
