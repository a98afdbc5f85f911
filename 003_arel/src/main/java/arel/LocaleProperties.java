package arel;

import java.util.Properties;

/**
 * The built-in label tables that LocaleSettings writes out as the default language files and falls
 * back to when a bundle is missing, one load method per table. Every key and every text of these
 * tables is one of the program's hidden strings, so no entry is written here: each table stays
 * empty and the windows show what the code shows when a label is missing (as 002's EnProperties).
 */
class LocaleProperties extends Properties {

    public void loadErrorLabels() {
    }

    public void loadAddressLabels() {
    }

    public void loadGroupLabels() {
    }

    public void loadFileLabels() {
    }

    public void loadPanelLabels() {
    }

    public void loadActivityLabels() {
    }

    public void loadFilterLabels() {
    }

    public void loadSettingsLabels() {
    }

    public void loadLocaleLabels() {
    }

    public void loadCategoryLabels() {
    }

    public void loadExtraLabels() {
    }

    public void loadPersonalLabels() {
    }

    public void loadSupportLabels() {
    }
}
