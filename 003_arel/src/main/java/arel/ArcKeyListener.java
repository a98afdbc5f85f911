/*
 * Sends each typed key to AppConfig.handleKeyTyped, together with the key target read from the
 * same AppConfig on every call. Presses and releases fall to KeyAdapter's empty defaults.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ArcKeyListener extends KeyAdapter {
    final AppConfig appConfig;

    ArcKeyListener(final AppConfig appConfig) {
        super();
        this.appConfig = appConfig;
    }

    @Override
    public void keyTyped(final KeyEvent keyEvent) {
        AppConfig.handleKeyTyped(this.appConfig, keyEvent, AppConfig.accessKeyTarget(this.appConfig));
    }
}
