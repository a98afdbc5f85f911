/*
 * Pairs a setting index with its display text. toString returns only the text, so default list and
 * combo box renderers show it.
 */
package arel;

class VideoSettingItem {
    int index = 0;
    String text = "";
    final VideoAdvancedSettingDialog dialog;

    public VideoSettingItem(VideoAdvancedSettingDialog dialog, int index, String text) {
        this.dialog = dialog;
        this.index = index;
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
