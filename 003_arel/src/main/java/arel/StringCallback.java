/*
 * For each string received, makes sure the owner has a Settings object, creating one with
 * Settings.create if there is none, then applies the owner's settings value to it; errors are
 * printed, not thrown.
 */
package arel;

class StringCallback implements StringConsumer {
    final ButtonController owner;

    StringCallback(ButtonController owner) {
        this.owner = owner;
    }

    public void accept(String value) {
        try {
            if (ButtonController.getSettings(this.owner) == null) {
                ButtonController
                        .setSettings(this.owner,
                                Settings.create());
            }

            ButtonController.getSettings(this.owner).apply(ButtonController.getSettingsValue(this.owner));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
