/*
 * Builds a popup menu of video resolution choices and keeps its check marks in step across every
 * instance created. Each constructor adds three check-mark items keyed 3, 0 and 1. It picks the
 * first selection from the registry's stored user resolution and appends itself to a static list
 * shared by all instances. The current-resolution index is also shared. The change methods use it
 * as the item to uncheck, so they read it before overwriting it, then walk the shared list to
 * mirror the change. Some changes are also passed to the video call controller's database, and
 * some are logged to standard error.
 */
package arel;

import arel.registry.Registry;
import arel.ui.MessengerMenuItem;
import arel.ui.MessengerPopupMenu;
import arel.ui.Theme;

import java.util.ArrayList;

import javax.swing.BorderFactory;

public class VideoRenderMode extends MessengerPopupMenu {
    /**
     * Four names indexed like MM_ITEMS; the desktop-share method reads index 3 when building its
     * log messages.
     */
    public static String[] MODES = new String[]{unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars(""))};
    private boolean mHighQualityButtonEnabled = true;
    /**
     * Every constructed menu, shared so that a change made through one menu can update the check
     * marks in all of them; created lazily by the first constructor and set back to null by
     * destroy().
     */
    private static ArrayList<VideoRenderMode> mVideoRenderMenuList = null;
    /**
     * Index into MM_ITEMS of the checked item, shared by all menus; it starts at 0, and
     * changeResolutionToNormalHard sets it to -1 just before resetting.
     */
    private static int mCurrentResolution = 0;
    /**
     * The constructor fills slots 0, 1 and 3; slot 2 stays null, which is why switchItems checks
     * the target item for null.
     */
    private MessengerMenuItem[] MM_ITEMS = new MessengerMenuItem[4];
    /**
     * Menu texts, trace and log fragments and the application key, looked up by index throughout
     * the class.
     */
    private static final String[] encodedStrings = new String[]{unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars(""))};

    /**
     * Reads the shared index, which can differ from what a given menu's own check marks show;
     * getCurrentResolution reads those instead.
     */
    public static int currentResolution() {
        return mCurrentResolution;
    }

    // the resolution menus' items and the menus that are open (ResolutionMenuListener)
    static MessengerMenuItem[] menuItems(VideoRenderMode menu) {
        return menu.MM_ITEMS;
    }

    static ArrayList<VideoRenderMode> allModes() {
        return mVideoRenderMenuList;
    }

    /**
     * Sets the shared index only; no check mark changes, so the caller must update the items
     * itself.
     */
    static void setCurrentModeIndex(int resolution) {
        mCurrentResolution = resolution;
    }

    public VideoRenderMode() {
        int count = BlankBase.count;
        try {
            this.setBackground(Theme.MENU_BACKGROUND);
            this.setBorder(BorderFactory.createLineBorder(Theme.BORDER_COLOR));
            // Each item carries its MM_ITEMS slot as its user object, which getCurrentResolution
            // reads back; the listener is given this menu so it can reach these items.
            MessengerMenuItem item = (MessengerMenuItem) this.add(encodedStrings[7], encodedStrings[5], ImageResources.loadIcon(ImageResources.CHECK_MARK), new Integer(3));
            item.addActionListener(new ResolutionMenuListener(this));
            this.MM_ITEMS[3] = item;
            MessengerMenuItem item2 = (MessengerMenuItem) this.add(encodedStrings[4], encodedStrings[8], ImageResources.loadIcon(ImageResources.CHECK_MARK), new Integer(0));
            item2.addActionListener(new ResolutionMenuListener(this));
            this.MM_ITEMS[0] = item2;
            MessengerMenuItem item3 = (MessengerMenuItem) this.add(encodedStrings[3], encodedStrings[6], ImageResources.loadIcon(ImageResources.CHECK_MARK), new Integer(1));
            item3.addActionListener(new ResolutionMenuListener(this));
            this.MM_ITEMS[1] = item3;
            item3.setEnabled(true);
            // With BlankBase.count at zero, a stored value of 0 checks the slot-3 item and sets
            // the shared index to 3. Any other stored value falls through to resolution = 0 and
            // checks the slot-0 item, so a stored 1 ends with slot 0 checked and the index at 0.
            int resolution = Registry.getRegistry().getUserVideoResolution();
            selection: {
                if (count == 0) {
                    switch (resolution) {
                        case 0: {
                            MessengerMenuItem item4 = item;
                            if (count == 0) {
                                if (item4 != null) {
                                    item.setEnabled(true);
                                    item.setSelected(true);
                                    mCurrentResolution = 3;
                                    if (count == 0) {
                                        break selection;
                                    }
                                }
                                mCurrentResolution = 0;
                                item2.setEnabled(true);
                                item4 = item2;
                            }
                            item4.setSelected(true);
                            if (count != 0) {
                                break;
                            }
                            break selection;
                        }
                        default:
                            break;
                    }
                    resolution = 0;
                }
                mCurrentResolution = resolution;
                item2.setEnabled(true);
                item2.setSelected(true);
            }
            // The list is created on first use so that every later menu joins the same one; if
            // anything above throws, the exception is swallowed and this menu is never added to
            // the list.
            ArrayList<VideoRenderMode> list = mVideoRenderMenuList;
            if (count == 0) {
                if (list == null) {
                    mVideoRenderMenuList = new ArrayList<>();
                }
                list = mVideoRenderMenuList;
            }
            list.add(this);
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Moves the check from the shared index to the given one in this menu and in every registered
     * menu, then stores the new index. A target equal to the current index does nothing. A target
     * whose slot is empty, such as 2, returns before anything changes. An index outside 0 to 3
     * throws, and the exception is swallowed.
     */
    public void switchItems(int resolution) {
        int count = BlankBase.count;
        try {
            if (mCurrentResolution != resolution) {
                MessengerMenuItem newItem = this.MM_ITEMS[resolution];
                if (count == 0) {
                    if (newItem == null) return;
                    // The old index is still needed here and inside the loop, so the shared value
                    // is written only after the loop ends.
                    this.MM_ITEMS[mCurrentResolution].setSelected(false);
                    newItem = this.MM_ITEMS[resolution];
                }
                newItem.setSelected(true);
                VideoCallController.trace(encodedStrings[16]);
                int i = 0;
                while (true) {
                    if (i < mVideoRenderMenuList.size()) {
                        VideoRenderMode videoRenderMode = mVideoRenderMenuList.get(i);
                        if (count != 0) break;
                        if (videoRenderMode != null) {
                            videoRenderMode.MM_ITEMS[mCurrentResolution].setSelected(false);
                            videoRenderMode.MM_ITEMS[resolution].setSelected(true);
                        }
                        ++i;
                        continue;
                    }
                    VideoCallController.trace(encodedStrings[15]);
                    break;
                }
                mCurrentResolution = resolution;
            }
        }
        catch (Exception exception) {
            // empty catch block
        }
    }

    /**
     * Forcing -1 first makes the old index differ from 0, so changeResolutionToNormal skips its
     * early return even when 0 is already current.
     */
    public void changeResolutionToNormalHard() {
        mCurrentResolution = -1;
        this.changeResolutionToNormal();
    }

    /**
     * Same effect as switchItems but without tracing. The shared index is written first, with the
     * old value kept in a local for unchecking, and the method returns after updating this menu
     * when no list exists.
     */
    public void changeResolutionMenuTo(int resolution) {
        int count = BlankBase.count;
        try {
            int oldResolution = mCurrentResolution;
            if (count == 0) {
                if (oldResolution == resolution) return;
                oldResolution = mCurrentResolution;
            }
            int start = resolution;
            if (count == 0) {
                mCurrentResolution = start;
                this.MM_ITEMS[oldResolution].setSelected(false);
                this.MM_ITEMS[resolution].setSelected(true);
                if (mVideoRenderMenuList == null) return;
                // The variable is reused as the list position and reset to 0, so the loop covers
                // every registered menu, this one included.
                start = 0;
            }
            int i = start;
            do {
                if (i >= mVideoRenderMenuList.size()) return;
                VideoRenderMode videoRenderMode = mVideoRenderMenuList.get(i);
                if (count != 0) return;
                if (videoRenderMode != null) {
                    videoRenderMode.MM_ITEMS[oldResolution].setSelected(false);
                    videoRenderMode.MM_ITEMS[resolution].setSelected(true);
                }
                ++i;
            } while (count == 0);
        }
        catch (Exception exception) {
            // empty catch block
        }
    }

    /**
     * Menu-only reset to slot 0. It moves the check marks the way changeResolutionMenuTo(0) would
     * and makes no database call, unlike changeResolutionToNormal.
     */
    public void changeResolutionMenuToNormalMenu() {
        int count = BlankBase.count;
        try {
            int oldResolution = mCurrentResolution;
            if (count == 0) {
                if (oldResolution == 0) return;
                oldResolution = mCurrentResolution;
            }
            int start = 0;
            if (count == 0) {
                mCurrentResolution = start;
                this.MM_ITEMS[oldResolution].setSelected(false);
                this.MM_ITEMS[0].setSelected(true);
                if (mVideoRenderMenuList == null) return;
                start = 0;
            }
            int i = start;
            do {
                if (i >= mVideoRenderMenuList.size()) return;
                VideoRenderMode videoRenderMode = mVideoRenderMenuList.get(i);
                if (count != 0) return;
                if (videoRenderMode != null) {
                    videoRenderMode.MM_ITEMS[oldResolution].setSelected(false);
                    videoRenderMode.MM_ITEMS[0].setSelected(true);
                }
                ++i;
            } while (count == 0);
        }
        catch (Exception exception) {
            // empty catch block
        }
    }

    /**
     * Resets to slot 0, reports the switch from the old index to the controller's database, and
     * then moves the check marks in this menu and every registered menu.
     */
    public void changeResolutionToNormal() {
        int count = BlankBase.count;
        try {
            int oldResolution = mCurrentResolution;
            if (count == 0) {
                if (oldResolution == 0) return;
                oldResolution = mCurrentResolution;
            }
            mCurrentResolution = 0;
            // The database call is made before any check mark changes, and its result only decides
            // the last step.
            boolean ret = VideoCallController.db().switchCurrentUserResolution(0, oldResolution);
            this.MM_ITEMS[oldResolution].setSelected(false);
            this.MM_ITEMS[0].setSelected(true);
            // The inner try keeps a failure on any one menu from skipping the result handling
            // below.
            try {
                if (mVideoRenderMenuList != null) {
                    int i = 0;
                    do {
                        if (i >= mVideoRenderMenuList.size()) break;
                        VideoRenderMode videoRenderMode = mVideoRenderMenuList.get(i);
                        if (count != 0) break;
                        if (videoRenderMode != null) {
                            videoRenderMode.MM_ITEMS[oldResolution].setSelected(false);
                            videoRenderMode.MM_ITEMS[0].setSelected(true);
                        }
                        ++i;
                    } while (count == 0);
                }
            }
            catch (Exception exception) {
                // empty catch block
            }
            // Whether the database call returns true or false, the shared index ends at 0: true
            // writes 0 again, and false returns with the 0 already set above.
            int result = ret ? 1 : 0;
            if (count == 0) {
                if (result == 0) return;
                result = 0;
            }
            mCurrentResolution = result;
        }
        catch (Exception exception) {
            // empty catch block
        }
    }

    /**
     * Derives the resolution from this menu's own items rather than the shared index. It returns
     * the user object of the first checked item, so a checked slot-3 item gives 3, and it returns
     * 0 when nothing is checked or the menu has no items.
     */
    public int getCurrentResolution() {
        int count = BlankBase.count;
        int resolution = 0;
        ArrayList items = this.getItems();
        if (items != null) {
            int i = 0;
            do {
                if (i >= items.size()) break;
                MessengerMenuItem item = (MessengerMenuItem)items.get(i);
                if (count == 0) {
                    int isSelected = item.isSelected() ? 1 : 0;
                    if (count != 0) return isSelected;
                    if (isSelected != 0) {
                        resolution = (Integer)item.getUserObject();
                        if (count == 0) break;
                    }
                    ++i;
                }
            } while (count == 0);
        }
        return resolution;
    }

    public boolean isHighQualityButtonEnabled() {
        return this.mHighQualityButtonEnabled;
    }

    @Override
    public String getApplicationKey() {
        return encodedStrings[17];
    }

    @Override
    public void applyLanguage() {
        super.applyLanguage();
    }

    /**
     * Returns a fresh menu rather than a copy; its constructor rereads the registry and adds the
     * new menu to the shared list.
     */
    public VideoRenderMode getClonedVideoRenderMenu() {
        return new VideoRenderMode();
    }

    /**
     * Clears and drops the shared list, so other menus stop receiving check-mark updates until a
     * later constructor creates a new list; this menu's item array is released as well.
     */
    public void destroy() {
        try {
            if (BlankBase.count == 0) {
                if (mVideoRenderMenuList != null) {
                    mVideoRenderMenuList.clear();
                }
            } else {
                mVideoRenderMenuList.clear();
            }
            mVideoRenderMenuList = null;
            this.MM_ITEMS = null;
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Returns the name at index 2 for resolution 1 and the one at index 1 for every other value;
     * the return inside case 1 keeps it from falling into case 0.
     */
    public static String getResolutionName(int resolution) {
        int count = BlankBase.count;
        String finalReturnStr = encodedStrings[1];
        if (count != 0) return finalReturnStr;
        switch (resolution) {
            case 1: {
                finalReturnStr = encodedStrings[2];
                if (count == 0) {
                    return finalReturnStr;
                }
            }
            case 0: {
                finalReturnStr = encodedStrings[1];
                break;
            }
            default: {
                finalReturnStr = encodedStrings[1];
            }
        }
        return finalReturnStr;
    }

    /**
     * Forces slot 3 for desktop sharing. When slot 3 exists and is not already current, it moves
     * the check marks in this menu and every registered menu and sets the shared index to 3. It
     * then logs, reports the switch to the controller's database, and logs a different message for
     * success and for failure.
     */
    public void switchToLowVideoResolutionOnDesktopShare() {
        int count = BlankBase.count;
        try {
            if (this.MM_ITEMS[3] != null) {
                SeeUApplication.getInstance();
                if (!SeeUApplication.isHighQualityEnabled()) {}
                if (!UserPackage.getPackage().getVCInformation().isEnabled()) {}
                if (mCurrentResolution != 3) {
                    this.MM_ITEMS[mCurrentResolution].setSelected(false);
                    this.MM_ITEMS[3].setSelected(true);
                    // Serves first as the loop position over the list, then is reassigned to the
                    // previous index before that index is overwritten with 3.
                    int oldResolution;
                    update: {
                        try {
                            if (mVideoRenderMenuList != null) {
                                oldResolution = 0;
                                do {
                                    if (oldResolution >= mVideoRenderMenuList.size()) break;
                                    VideoRenderMode menu = mVideoRenderMenuList.get(oldResolution);
                                    if (count != 0) break update;
                                    if (menu != null) {
                                        menu.MM_ITEMS[mCurrentResolution].setSelected(false);
                                        menu.MM_ITEMS[3].setSelected(true);
                                    }
                                    ++oldResolution;
                                } while (count == 0);
                            }
                        }
                        catch (Exception exception) {
                            // empty catch block
                        }
                        oldResolution = mCurrentResolution;
                        mCurrentResolution = 3;
                        VideoRenderMode.log(encodedStrings[9] + MODES[mCurrentResolution] + encodedStrings[14] + MODES[3] + encodedStrings[10]);
                    }
                    // Reported only after the menus and the shared index already show 3; a false
                    // result does not roll them back.
                    boolean ret = VideoCallController.db().switchCurrentUserResolution(3, oldResolution);
                    result: {
                        if (count == 0) {
                            if (!ret) break result;
                            VideoRenderMode.log(encodedStrings[13] + MODES[3] + encodedStrings[12]);
                        }
                        if (count == 0) return;
                    }
                    VideoRenderMode.log(encodedStrings[13] + MODES[3] + encodedStrings[11]);
                }
            }
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Writes a fixed prefix followed by the message to standard error.
     */
    public static void log(String str) {
        System.err.println(encodedStrings[0] + str + "");
    }

    /**
     * Turns the text into a mutable char array; a one-character input is first XORed with 0x18,
     * and other lengths pass through unchanged.
     */
    private static char[] toScrambledChars(String text) {
        char[] returner = text.toCharArray();
        if (returner.length == 1) {
            returner[0] = (char)(returner[0] ^ 0x18);
        }
        return returner;
    }

    // Reverses the position-dependent XOR applied to the stored strings.
    private static String unscramble(char[] data) {
        // Works in place on the given array. The key cycles by index modulo 5, so index 7 uses 37.
        // Because XOR is its own inverse, applying the same keys again restores the input.
        char[] chars = data;
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            char c = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 90;
                    break;
                case 1:
                    key = 98;
                    break;
                case 2:
                    key = 37;
                    break;
                case 3:
                    key = 22;
                    break;
                default:
                    key = 24;
                    break;
            }
            chars[index] = (char)(c ^ key);
        }
        // Interned so that equal results share one instance.
        return new String(chars).intern();
    }

}
