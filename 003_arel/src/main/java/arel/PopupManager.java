/*
 * Queues popup windows, shows them one at a time on its own thread, and stacks the visible ones in
 * columns from the lower right of the screen area that holds the main window. The open methods
 * build a popup, register this manager as its owner and put it on a bounded queue; run takes each
 * one and shows it unless a dismissal by name arrived while it was still waiting. onDeviceRemoved
 * adds a window to the layout; onDeviceAdded, dismiss and detachWindow take one out. The anchor,
 * next position, screen bounds and window list are built when the first window is placed and reset
 * together when the last is removed. Every dismissal closes the gap by laying out the remaining
 * windows again from the anchor.
 */
package arel;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

import javax.swing.JFrame;

public class PopupManager extends Thread implements DeviceEventListener, PopupStateListener {
    /**
     * Single shared manager, created by the first getInstance call.
     */
    private static PopupManager instance;
    /**
     * Placed windows in placement order, which is also the order relayoutWindows restacks them in;
     * null while no window is placed.
     */
    private ArrayList windows = null;
    /**
     * Position of the first popup, near the lower right of the chosen screen area; null until the
     * first placement and after the last removal.
     */
    private Point anchorPoint = null;
    /**
     * Where the next placed window goes; moved up by one popup height plus verticalGap after each
     * placement and wrapped to a new column when it runs off the top.
     */
    private Point nextPosition = null;
    /**
     * Area computed by initAnchor, whose height is reduced there by its y offset before the anchor
     * is derived.
     */
    private TaggedRectangle screenBounds = null;
    private ArrayList listeners = null;
    /**
     * Popups waiting to be shown; with a capacity of 25, put blocks the calling thread while 25
     * are already waiting.
     */
    private ArrayBlockingQueue pendingQueue = null;
    /**
     * False while run is looping and true again once it ends; volatile so other threads see the
     * change.
     */
    private volatile boolean idle = true;
    private int verticalGap = 10;
    private int horizontalGap = 10;
    /**
     * Names dismissed while popups were still queued; run drops the list once the queue is empty,
     * since no queued popup is left to skip.
     */
    private ArrayList suppressedNames = null;


    /**
     * The first call creates the manager, and its constructor starts the queue thread.
     */
    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }


    private PopupManager() {
        pendingQueue = new ArrayBlockingQueue(25);
        // Starting the thread here means queued popups are drained from the very first open call
        // on.
        start();
    }


    @Override
    public synchronized void run() {
        boolean debug = AudioDevice.debugMode;

        try {
            idle = false;
            boolean running = true;

            while (running) {
                // take blocks until a popup is queued; an item that is not an AudioDevice throws
                // ClassCastException, which ends the loop.
                AudioDevice window = (AudioDevice) pendingQueue.take();
                showWindow(window);
                if (pendingQueue.isEmpty()) {
                    if (debug) {
                        break;
                    }
                    // Reached after the last queued popup was handled, so the suppressed names can
                    // no longer match anything still waiting.
                    if (suppressedNames != null) {
                        suppressedNames.clear();
                        suppressedNames = null;
                    }
                }
            }

        } catch (Exception e) {
            // A ClassCastException prints only messages[2]; any other exception prints messages[1]
            // followed by the exception and its stack trace.
            if (e instanceof ClassCastException) {
                System.err.println(messages[2]);
            }
            if (!(e instanceof ClassCastException) || debug) {
                System.err.println(messages[1] + e);
                e.printStackTrace();
            }
        }
        // Set whenever the loop ends, including by an exception caught above.
        idle = true;
    }


    /**
     * Shows the popup unless it is a ClickTarget whose name equals a suppressed name, ignoring
     * case; for example a queued popup named "Bob" is skipped after dismissByName("bob") while it
     * waited.
     */
    public void showWindow(AudioDevice window) {
        boolean debug = AudioDevice.debugMode;

        try {
            if (suppressedNames != null &&
                    window instanceof ClickTarget) {
                String windowName = ((ClickTarget) window).getTargetName();
                if (windowName != null) {
                    int i = 0;
                    while (i < suppressedNames.size()) {
                        Object nameObj = suppressedNames.get(i);
                        if (debug) {
                            return;
                        }
                        String suppressed = nameObj.toString();
                        if (suppressed != null &&
                                windowName.compareToIgnoreCase(suppressed) == 0) {
                            return;
                        }
                        ++i;
                        if (debug) {
                            break;
                        }
                    }
                }
            }
            // Reached only when no suppressed name matched or the window is not a ClickTarget.
            window.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Screen position of the main window, or null when there is none or when asking for it throws,
     * for example while the window is not showing.
     */
    private Point getOwnerLocation() {
        Point loc = null;
        try {
            if (SeeUApplication.getMainWindow() != null) {
                loc = SeeUApplication.getMainWindow().getLocationOnScreen();
            }
        } catch (Exception e) {
        }
        return loc;
    }


    /**
     * Uses the maximum window bounds of the local graphics environment unless the main window is
     * known and more than one screen device exists; returns null if any step throws.
     */
    private TaggedRectangle computeScreenBounds() {
        boolean debug = AudioDevice.debugMode;
        TaggedRectangle result = null;

        try {
            Point ownerLoc = getOwnerLocation();

            if (ownerLoc != null) {
                if (SeeUApplication.getMainWindow() == null) {
                    result = new TaggedRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment()
                            .getMaximumWindowBounds());
                } else {
                    GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment()
                            .getScreenDevices();

                    if (devices != null && devices.length > 1) {
                        int ownerWidth = SeeUApplication.getMainWindow().getWidth();
                        SeeUApplication.getMainWindow().getHeight();
                        int originX = 0;
                        int originY = 0;
                        int deviceWidth = 0;
                        int deviceHeight = 0;
                        int i = 0;

                        // Find the screen holding the right edge of the main window.
                        while (i < devices.length) {
                            GraphicsDevice device = devices[i];
                            // Screens are taken as lying side by side, left to right; originX sums
                            // the widths of the screens passed. Example: two 1920-wide screens and
                            // a main window at x 2000 with width 800 give 2800, which fails 2800 <
                            // 1920, so originX becomes 1920; then 2800 < 3840 holds, the second
                            // screen's size is taken and the loop stops with originX 1920.
                            if (ownerLoc.x + ownerWidth < originX + device.getDisplayMode().getWidth()) {
                                deviceWidth = device.getDisplayMode().getWidth();
                                deviceHeight = device.getDisplayMode().getHeight();
                                if (!debug) {
                                    break;
                                }
                            }
                            originX += device.getDisplayMode().getWidth();
                            ++i;
                            if (debug) {
                                break;
                            }
                        }

                        // If no screen holds the right edge, width and height stay 0 and originX
                        // is the sum of all screen widths.
                        result = new TaggedRectangle(originX, originX, originY, deviceWidth, deviceHeight);
                    } else {
                        result = new TaggedRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment()
                                .getMaximumWindowBounds());
                    }
                }
            } else {
                result = new TaggedRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment()
                        .getMaximumWindowBounds());
            }
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * Derives the anchor 20 pixels in from the right and bottom edges of the area. Example: anchor
     * x 0, width 1920, y 0, height 1040 and a 300 by 100 popup give the anchor (1600, 920).
     */
    private void initAnchor() {
        try {
            screenBounds = computeScreenBounds();
            // If computeScreenBounds returned null this dereference throws; the exception is
            // printed and the anchor and window list keep their earlier values.
            screenBounds.height = screenBounds.height - screenBounds.y;

            int margin = screenBounds.width - POPUP_SIZE.width;
            anchorPoint = new Point(screenBounds.getAnchorX() + margin - 20,
                    screenBounds.height - POPUP_SIZE.height - 20);
            // A separate Point, so moving nextPosition later leaves anchorPoint unchanged.
            nextPosition = new Point(anchorPoint);

            if (windows == null) {
                windows = new ArrayList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The global off switch wins; types 0 to 3 map to the callback, timed, dialog and notice
     * switches, while any other type, or an exception while reading the config, allows the popup.
     */
    private boolean isAllowed(int noticeType) {
        try {
            AppConfig3 config = AppConfig3.getInstance();

            if (config.isPopupsDisabled()) return false;

            switch (noticeType) {
                case 0:
                    return config.isCallbackPopupEnabled();
                case 1:
                    return config.isTimedPopupEnabled();
                case 2:
                    return config.isDialogPopupEnabled();
                case 3:
                    return config.isNoticePopupEnabled();
                default:
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }


    /**
     * Returns null for a null or blocked contact or when dialog popups are off; otherwise queues
     * the new popup and returns it before the queue thread shows it.
     */
    public AudioDevice openDialog(JFrame owner, Contact ctx, String title,
                                  BackgroundHost host) {
        try {
            if (ctx != null && !ctx.isBlocked()
                    && isAllowed(2)) {
                AudioDevice panel = AudioDevice.createDialog(owner, ctx, title, host);
                panel.setOwner(this);
                // Blocks while 25 popups are already waiting.
                pendingQueue.put(panel);
                return panel;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Uses the notice switch, type 3, and also returns null when the current stored object is an
     * active ComponentParent; a current object of another type throws ClassCastException, which is
     * printed before null is returned.
     */
    public AudioDevice openNotice(JFrame owner, Contact ctx) {
        try {
            if (ctx != null && !ctx.isBlocked()
                    && isAllowed(3)) {
                if (ObjectStore.getCurrent() != null && ((ComponentParent) ObjectStore.getCurrent()).isActive()) {
                    return null;
                }
                AudioDevice panel = AudioDevice.createNotice(owner, ctx);
                panel.setOwner(this);
                pendingQueue.put(panel);
                return panel;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Unlike the other open methods, this one neither checks isAllowed nor queues: the panel is
     * shown at once only when display is true and so never passes the suppressed-name check in
     * showWindow.
     */
    public AudioDevice openPanel(JFrame owner, Contact ctx,
                                 boolean flag, boolean display) {
        try {
            if (ctx != null && !ctx.isBlocked()) {
                AudioDevice panel = AudioDevice.createPanel(owner, ctx, flag);
                panel.setOwner(this);
                panel.setListeners(listeners);
                if (display) {
                    panel.setVisible(true);
                }
                return panel;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Uses the timed switch, type 1; the payload and listeners are set before queueing, so they
     * are in place when the queue thread shows the popup.
     */
    public AudioDevice openTimed(JFrame owner, Contact ctx, int interval,
                                 String title, Object payload) {
        try {
            if (ctx != null && !ctx.isBlocked()
                    && isAllowed(1)) {
                AudioDevice panel = AudioDevice.createTimed(owner, ctx, interval, title);
                panel.setPayload(payload);
                panel.setListeners(listeners);
                panel.setOwner(this);
                pendingQueue.put(panel);
                return panel;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Skips the isAllowed check and only refuses a null or blocked contact; otherwise queued like
     * the others.
     */
    public AudioDevice openWithData(JFrame owner, Contact ctx,
                                    Object payload, boolean flag) {
        try {
            if (ctx != null && !ctx.isBlocked()) {
                AudioDevice panel = AudioDevice.createWithData(owner, ctx, flag);
                panel.setPayload(payload);
                panel.setListeners(listeners);
                panel.setOwner(this);
                pendingQueue.put(panel);
                return panel;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Uses the callback switch, type 0; the callback is attached before the popup is queued.
     */
    public AudioDevice openWithListener(JFrame owner, Contact ctx,
                                        PopupCallback listener, boolean flag, String title) {
        try {
            if (ctx != null && !ctx.isBlocked()
                    && isAllowed(0)) {
                AudioDevice panel = AudioDevice.createWithCallback(owner, ctx, flag, title);
                panel.setCallback(listener);
                panel.setListeners(listeners);
                panel.setOwner(this);
                pendingQueue.put(panel);
                return panel;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Hands the updated contact to every placed window whose contact key equals its account name,
     * ignoring case; it walks a shallow copy so the list can change during the walk without
     * disturbing the indices. A null contact throws, and the catch prints messages[0] with the
     * exception message, or with nothing after it when that message is null.
     */
    public void refreshWindows(Contact contact) {
        boolean debug = AudioDevice.debugMode;

        try {
            if (windows == null || windows.isEmpty() || anchorPoint == null) {
                return;
            }

            String contactName = contact.getAccountName();
            ArrayList windowCopy = (ArrayList) windows.clone();
            int i = 0;

            while (i < windowCopy.size()) {
                Object obj = windowCopy.get(i);
                if (debug) {
                    return;
                }
                AudioDevice window = (AudioDevice) obj;
                if (window != null) {
                    String windowName = window.getContactKey();
                    if (windowName != null && contactName.compareToIgnoreCase(windowName) == 0) {
                        window.updateContact(contact);
                    }
                }
                ++i;
                if (debug) {
                    return;
                }
            }
        } catch (Exception e) {
            System.err.println(messages[0] +
                    (e.getMessage() != null ? e.getMessage() : ""));
        }
    }


    /**
     * The first window initializes the anchor. Each later one goes one popup height plus
     * verticalGap above the previous, and when that would pass y 0 the column restarts at the
     * anchor's y one popup width plus horizontalGap to the left. Example: anchor y 920, height 100
     * and gap 10 give 920, 810, ... 40, then -70 wraps, so nine fit in a column.
     */
    private void placeWindow(AudioDevice window) {
        try {
            if (windows == null || windows.isEmpty()) {
                initAnchor();
            }
            windows.add(window);
            window.setLocation(nextPosition);
            nextPosition.y = nextPosition.y - POPUP_SIZE.height - verticalGap;
            if (nextPosition.y < 0) {
                nextPosition.y = anchorPoint.y;
                nextPosition.x = nextPosition.x - POPUP_SIZE.width - horizontalGap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Restacks every placed window from the anchor in list order. Here a column wraps when the
     * next y minus one popup height would fall below 0: with anchor y 920, height 100 and gap 10,
     * the y after 150 is 40, 40 - 100 < 0, so the next window starts a new column at 920.
     */
    private void relayoutWindows() {
        boolean debug = AudioDevice.debugMode;

        try {
            if (windows == null || windows.isEmpty() || anchorPoint == null) {
                return;
            }

            nextPosition = new Point(anchorPoint);
            ArrayList windowCopy = (ArrayList) windows.clone();
            int i = 0;

            while (i < windowCopy.size()) {
                Object obj = windowCopy.get(i);
                if (debug) {
                    return;
                }
                AudioDevice window = (AudioDevice) obj;
                if (window != null) {
                    window.setLocation(nextPosition);
                    nextPosition.y = nextPosition.y - POPUP_SIZE.height - verticalGap;
                    if (nextPosition.y - POPUP_SIZE.height < 0) {
                        nextPosition.y = anchorPoint.y;
                        nextPosition.x = nextPosition.x - POPUP_SIZE.width - horizontalGap;
                    }
                }
                ++i;
                if (debug) {
                    return;
                }
            }
        } catch (Exception e) {
            System.err.println(messages[0] +
                    (e.getMessage() != null ? e.getMessage() : ""));
        }
    }


    /**
     * Restacks only when the window was actually in the list; once the list is empty all placement
     * state is reset, so the next placement computes the screen bounds again.
     */
    private void removeWindow(AudioDevice window) {
        try {
            if (windows == null) {
                return;
            }
            if (windows.remove(window)) {
                relayoutWindows();
            }
            if (windows != null && windows.size() == 0) {
                nextPosition = null;
                anchorPoint = null;
                windows = null;
                screenBounds = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks from the end so removing an entry does not shift the entries not yet visited, and
     * hides every ClickTarget whose name matches ignoring case, not just the first.
     */
    public void dismissByName(String name) {
        boolean debug = AudioDevice.debugMode;

        try {
            if (windows != null && name != null) {
                boolean removed = false;
                int i = windows.size() - 1;

                while (i >= 0) {
                    Object obj = windows.get(i);
                    if (debug) {
                        break;
                    }
                    AudioDevice window = (AudioDevice) obj;
                    if (window instanceof ClickTarget) {
                        String windowName = ((ClickTarget) window).getTargetName();
                        if (windowName != null && name.compareToIgnoreCase(windowName) == 0) {
                            if (windows.remove(window)) {
                                removed = true;
                            }
                            window.setVisible(false);
                            window = null;
                        }
                    }
                    --i;
                    if (debug) {
                        break;
                    }
                }

                if (removed) {
                    relayoutWindows();
                }

                // Popups still queued under this name are skipped when shown.
                if (pendingQueue != null && !pendingQueue.isEmpty()) {
                    // The name is recorded only while popups are still queued; run clears the list
                    // once the queue empties.
                    if (suppressedNames == null) {
                        suppressedNames = new ArrayList();
                    }
                    suppressedNames.add(name);
                }

                // Resets placement state as in removeWindow when the last placed window has gone.
                if (windows != null && windows.size() == 0) {
                    nextPosition = null;
                    anchorPoint = null;
                    windows = null;
                    screenBounds = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides only the most recently placed ButtonOwnerComponent whose key matches ignoring case;
     * the break stops the backward walk at the first match.
     */
    public void dismissByKey(String key) {
        boolean debug = AudioDevice.debugMode;

        try {
            if (windows != null && key != null) {
                boolean removed = false;
                int i = windows.size() - 1;

                while (i >= 0) {
                    Object obj = windows.get(i);
                    if (debug) {
                        break;
                    }
                    AudioDevice window = (AudioDevice) obj;
                    if (window instanceof ButtonOwnerComponent) {
                        String windowKey = ((ButtonOwnerComponent) window).getOwnerKey();
                        if (windowKey != null && key.compareToIgnoreCase(windowKey) == 0) {
                            if (windows.remove(window)) {
                                removed = true;
                            }
                            window.setVisible(false);
                            window = null;
                            break;
                        }
                    }
                    --i;
                    if (debug) {
                        break;
                    }
                }

                if (removed) {
                    relayoutWindows();
                }

                if (windows != null && windows.size() == 0) {
                    nextPosition = null;
                    anchorPoint = null;
                    windows = null;
                    screenBounds = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides only the most recently placed Label whose tag matches ignoring case, stopping at the
     * first match from the end.
     */
    public void dismissByTag(String tag) {
        boolean debug = AudioDevice.debugMode;

        try {
            if (windows != null && tag != null) {
                boolean removed = false;
                int i = windows.size() - 1;

                while (i >= 0) {
                    Object obj = windows.get(i);
                    if (debug) {
                        break;
                    }
                    AudioDevice window = (AudioDevice) obj;
                    if (window instanceof Label) {
                        String windowTag = ((Label) window).getTag();
                        if (windowTag != null && tag.compareToIgnoreCase(windowTag) == 0) {
                            if (windows.remove(window)) {
                                removed = true;
                            }
                            window.setVisible(false);
                            window = null;
                            break;
                        }
                    }
                    --i;
                    if (debug) {
                        break;
                    }
                }

                if (removed) {
                    relayoutWindows();
                }

                if (windows != null && windows.size() == 0) {
                    nextPosition = null;
                    anchorPoint = null;
                    windows = null;
                    screenBounds = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same effect as onDeviceAdded: the window leaves the layout, the rest are restacked, then it
     * is hidden.
     */
    public void dismiss(AudioDevice window) {
        try {
            onDeviceAdded(window);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes the window out of the layout before hiding it, so the remaining windows are restacked
     * without it.
     */
    public void onDeviceAdded(AudioDevice window) {
        try {
            removeWindow(window);
            window.setVisible(false);
            window = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes the window out of the layout and restacks the rest, but leaves its visibility
     * unchanged.
     */
    public void detachWindow(AudioDevice window) {
        try {
            removeWindow(window);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds the window to the layout at the next free position, initializing the anchor if it is
     * the first.
     */
    public void onDeviceRemoved(AudioDevice window) {
        placeWindow(window);
    }


    /**
     * The list is created on the first add and duplicates are skipped; popups created before any
     * add receive null from setListeners.
     */
    public void addListener(Lifecycle listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }


    /**
     * Three error texts: index 0 for refreshWindows and relayoutWindows, index 1 for general
     * failures in run, index 2 for a ClassCastException in run.
     */
    private static final String[] messages;

    // Decodes the message strings used in the error output.
    static {
        // Each character is XORed with a key chosen by its position modulo 5, and the same
        // five-key cycle is used for all three strings.
        String[] msgs = new String[3];
        char[] buf = "".toCharArray();
        int len = buf.length;
        int i = 0;
        do {
            int k;
            switch (i % 5) {
                case 0:
                    k = 70;
                    break;
                case 1:
                    k = 75;
                    break;
                case 2:
                    k = 79;
                    break;
                case 3:
                    k = 60;
                    break;
                default:
                    k = 123;
            }
            buf[i] = (char) (buf[i] ^ k);
            ++i;
        } while (i < len);
        String decoded = new String(buf).intern();
        msgs[0] = decoded;

        buf = "".toCharArray();
        len = buf.length;
        i = 0;
        do {
            int k;
            switch (i % 5) {
                case 0:
                    k = 70;
                    break;
                case 1:
                    k = 75;
                    break;
                case 2:
                    k = 79;
                    break;
                case 3:
                    k = 60;
                    break;
                default:
                    k = 123;
            }
            buf[i] = (char) (buf[i] ^ k);
            ++i;
        } while (i < len);
        String decoded2 = new String(buf).intern();
        msgs[1] = decoded2;

        buf = "".toCharArray();
        len = buf.length;
        i = 0;
        do {
            int k;
            switch (i % 5) {
                case 0:
                    k = 70;
                    break;
                case 1:
                    k = 75;
                    break;
                case 2:
                    k = 79;
                    break;
                case 3:
                    k = 60;
                    break;
                default:
                    k = 123;
            }
            buf[i] = (char) (buf[i] ^ k);
            ++i;
        } while (i < len);
        String decoded3 = new String(buf).intern();
        msgs[2] = decoded3;
        messages = msgs;
        instance = null;
    }
}
