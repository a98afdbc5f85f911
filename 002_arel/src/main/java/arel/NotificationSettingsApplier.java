/*
 * Update callback that copies settings from the application registry into the login page, the
 * away-status state and the current contact's vCard. It first loads a registry if none is set,
 * then applies auto-login, away-when-inactive, the VOD and market e-mail notification flags and
 * the e-mail language. Any exception is printed and skips the rest.
 */
package arel;

import arel.registry.Registry;

class NotificationSettingsApplier implements UpdateListener {
    final StartupThread outer;

    NotificationSettingsApplier(StartupThread outer) {
        this.outer = outer;
    }

    public void refresh() {
        // With stateFlag nonzero, the null checks are skipped, the away value is not inverted, and
        // both notification flags end up as "0".
        int flag = SeeUApplication.stateFlag;

        try {
            Registry registry = SeeUApplication.getAppRegistry();
            if (flag == 0 && registry == null) {
                SeeUApplication.setRegistry(Registry.getRegistry());
            }

            SeeUApplication.getMainWindow(this.outer.adapter.application).getLoginPage().setAutoLoginFlagState(SeeUApplication.getAppRegistry().isAutoLogin());
            SeeUApplication app = this.outer.adapter.application;
            boolean awayWhenInactive = SeeUApplication.getAppRegistry().isAwayStatusWhenInactive();
            // In the usual case, setAwayStatus receives the inverse of the registry setting, while
            // setAwayStatusFlag below gets it unchanged.
            if (flag == 0) {
                awayWhenInactive = !awayWhenInactive;
            }

            SeeUApplication.setAwayStatus(app, awayWhenInactive);
            this.outer.adapter.application.setAwayStatusFlag(SeeUApplication.getAppRegistry().isAwayStatusWhenInactive());
            Contact2 contact = this.outer.adapter.application.contact;
            if (flag == 0) {
                // With no contact or no vCard there is nothing to update, so the method stops
                // before the notification fields.
                if (contact == null) {
                    return;
                }

                contact = this.outer.adapter.application.contact;
            }

            VCard card = contact.getVCard();
            if (flag == 0) {
                if (card == null) {
                    return;
                }

                card = this.outer.adapter.application.contact.getVCard();
            }

            VCard vCard = card;

            vodNotify: {
                if (flag == 0) {
                    // The vCard stores these flags as the strings "1" and "0".
                    if (!SeeUApplication.getAppRegistry().isEMailNotifyForVM()) {
                        vCard.setVodNotify("0");
                        break vodNotify;
                    }

                    vCard.setVodNotify("1");
                }

                if (flag != 0) {
                    vCard.setVodNotify("0");
                }
            }

            if (SeeUApplication.getAppRegistry().isEMailNotifyForMarket()) {
                vCard.setMarketNotify("1");
                if (flag != 0) {
                    vCard.setMarketNotify("0");
                }
            } else {
                vCard.setMarketNotify("0");
            }

            String language = SeeUApplication.getAppRegistry().getEMailLanguage();
            // A null language leaves the vCard's current language as it is.
            if (language != null) {
                vCard.setEmailLang(language);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
