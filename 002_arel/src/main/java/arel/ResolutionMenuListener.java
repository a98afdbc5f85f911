package arel;

import arel.ui.MessengerMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResolutionMenuListener implements ActionListener {

    final VideoRenderMode mode;

    ResolutionMenuListener(VideoRenderMode mode) {
        this.mode = mode;
    }

    @Override
    public void actionPerformed(ActionEvent action) {
        try {
            MessengerMenuItem source = (MessengerMenuItem) action.getSource();
            int selectedModeIndex = ((Integer) source.getUserObject()).intValue();

            try {
                SeeUApplication.getInstance();
                boolean res = SeeUApplication.isHighQualityEnabled();

                if (!res && selectedModeIndex == 1) {
                    VideoCallController.getCallScreen().showNotSupportedHQMessage(false);
                    return;
                }

                boolean isAllowed = UserPackage.getPackage().getVCInformation().isVideoCallAllowed();

                if (!isAllowed && selectedModeIndex == 1) {
                    double bal = UserPackage.getPackage().getCreditTotalBalance();
                    // No credit left: show the package info instead of switching
                    if (bal <= 0.0) {
                        UserPackage.showUserPackageInfo(3);
                        return;
                    }
                }

                if (selectedModeIndex != VideoRenderMode.currentResolution()) {
                    VideoRenderMode.menuItems(mode)[VideoRenderMode.currentResolution()].setSelected(false);
                    VideoRenderMode.menuItems(mode)[selectedModeIndex].setSelected(true);

                    // [1] Propagate to the other mode menus
                    try {
                        if (VideoRenderMode.allModes() != null) {
                            for (int k = 0; k < VideoRenderMode.allModes().size(); k++) {
                                VideoRenderMode mode = (VideoRenderMode) VideoRenderMode.allModes().get(k);
                                if (mode != null) {
                                    VideoRenderMode.menuItems(mode)[VideoRenderMode.currentResolution()].setSelected(false);
                                    VideoRenderMode.menuItems(mode)[selectedModeIndex].setSelected(true);
                                }
                            }
                        }
                    } catch (Exception ex) {
                    }

                    int currentMode = VideoRenderMode.currentResolution();

                    VideoRenderMode.setCurrentModeIndex(selectedModeIndex);
                    VideoRenderMode.log(strings[2] + VideoRenderMode.MODES[VideoRenderMode.currentResolution()] + strings[4] + VideoRenderMode.MODES[selectedModeIndex] + strings[1]);

                    // [2] Apply the new resolution to the current call
                    boolean success = VideoCallController.getCallScreen().switchCurrentUserResolution(selectedModeIndex, currentMode);
                    if (success)
                        VideoRenderMode.log(strings[3] + VideoRenderMode.MODES[selectedModeIndex] + strings[5]);
                    else
                        VideoRenderMode.log(strings[3] + VideoRenderMode.MODES[selectedModeIndex] + strings[0]);

                }
            } catch (Exception ex) {
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static final String[] strings;

    static {
        String[] decoded = new String[6];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "_|\u0007\u00179".charAt(i % 5));
        }
        decoded[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "_|\u0007\u00179".charAt(i % 5));
        }
        decoded[1] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "_|\u0007\u00179".charAt(i % 5));
        }
        decoded[2] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "_|\u0007\u00179".charAt(i % 5));
        }
        decoded[3] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "_|\u0007\u00179".charAt(i % 5));
        }
        decoded[4] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "_|\u0007\u00179".charAt(i % 5));
        }
        decoded[5] = new String(chars).intern();
        strings = decoded;
    }
}
