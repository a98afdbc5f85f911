/*
 * Drives the application's Dock icon and Dock menu on macOS. The constructor reads the bundle path
 * from the launch arguments, loads preferences, installs the icon and menu delegate, and starts
 * one static worker thread. That thread takes integer menu events from a four-slot blocking queue
 * and turns them into window, status, sync, sign-out or shutdown actions. The icon methods pick
 * one lazily loaded image from the signed-in state, the status code and the forceIdle and
 * bounceFlag flags, while separate threads play a looping start-up animation and a back-and-forth
 * bounce that volatile flags start and stop. A bind on a local port acts as a single-instance
 * lock, and the last constructed controller is kept in a static field that the event loop
 * dispatches to.
 */
package arel;

import arel.Profiler;
import arel.registry.PhoneEntryInfo;
import arel.registry.Registry;

import com.apple.cocoa.application.NSApplication;
import com.apple.cocoa.application.NSImage;
import com.apple.cocoa.application.NSMenu;
import com.apple.cocoa.application.NSWindow;
import com.apple.cocoa.foundation.NSArray;
import com.apple.cocoa.foundation.NSSelector;
import com.apple.cocoa.foundation.NSSystem;
import com.apple.eawt.Application;

import dock.DockMenuDelegate;
import dock.IPlatformManager;

import java.awt.EventQueue;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.ArrayBlockingQueue;

import javax.swing.Timer;


public class DockIconController  extends IPlatformManager {
    public static final String libExtension = Profiler.getOSLibExtension();
    public static NSImage dockIcon = null;

    private NSApplication application = null;
    private DockMenuDelegate menuDelegate = null;
    /**
     * Set in the constructor to the same image object as idleIcon.
     */
    private NSImage initialIcon = null;
    private NSImage forcedIdleIcon = null;
    private NSImage idleIcon = null;
    private NSImage signedInIcon = null;
    private NSImage syncIcon = null;
    private NSImage busyIcon = null;
    private NSImage alertIcon = null;
    private ImageCache iconResources = null;
    private SeeUApplication app = null;
    private static MulticastSocket multicastSocket = null;
    /**
     * Kept open after a successful bind so the port stays taken for as long as this process runs.
     */
    private static ServerSocket serverSocket = null;
    /**
     * Result of tryAcquireInstance: true only when this process bound the port.
     */
    private static boolean instanceLocked = false;
    /**
     * When true, the icon methods show forcedIdleIcon in place of the status icon, provided no
     * animation thread is running.
     */
    private boolean forceIdle = false;

    /**
     * Status code: 0, 1, 2 and 4 select the busy, sync, signed-in and alert icons in applyStatus.
     * It starts at 2 and is replaced by the stored start-up status in the constructor.
     */
    private int status = 2;

    private String appPath = null;
    private Registry prefs = null;                       //cached preferences

    public NSMenu dockMenu = null;

    private static InstanceServer instanceServer = null;
    /**
     * Set as the constructor's last step; the static event loop sends every event to this object.
     */
    private static DockIconController instance = null;
    private Notifier notifier = null;
    private NSImage[] animationFrames = null;
    private Thread animationThread = null;
    private Thread bounceThread = null;
    /**
     * Set true by the animation thread as soon as it starts. startAnimation resets it to false
     * before starting a new thread.
     */
    private volatile boolean animationDone = false;
    /**
     * The frame loop in runAnimation keeps cycling while this is true; refreshState and
     * stopAnimation clear it.
     */
    private volatile boolean animationRunning = false;
    /**
     * Set by refreshState and cleared by applyIcon(false). While it is true, frames are skipped,
     * runAnimation finishes on the signed-in icon, and startAnimation returns at once.
     */
    private volatile boolean iconFlipped = false;
    /**
     * True from the start to the end of the bounce thread's body; stopBounce and addListener read
     * it.
     */
    private volatile boolean bounceRunning = false;
    /**
     * Chat components that asked for a bounce. stopBounce tells each one the bounce stopped and
     * then drops the list.
     */
    private ArrayList listeners = null;
    /**
     * Keeps the bounce loop running. While it is set, the status icons are not chosen:
     * updateStatusIcon and updateIconState fall back to forcedIdleIcon, and applyStatus uses the
     * idle or forced-idle icon.
     */
    private volatile boolean bounceFlag = false;

    /**
     * Each entry is built once at class load by xorDecode. The code uses them by index: 0 as a log
     * prefix, 4 as the bundle-path marker, 14 as the second translate argument, 19 as the lock
     * host, 20 for the animation thread, 21 for the selector, and others as menu titles and
     * fallbacks.
     */
    private static final String[] encodedStrings = {
        xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
        xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
        xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
        xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
        xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
        xorDecode(toXorChars("")), xorDecode(toXorChars("")),
        xorDecode(toXorChars("")), xorDecode(toXorChars(""))
    };

    public static String defaultText = xorDecode(toXorChars(""));

    /**
     * Shared by every controller. offer drops an event when all four slots are full.
     * shutdownService sets it to null, and the loop checks for that on each pass.
     */
    private static ArrayBlockingQueue eventQueue = null;
    private static Thread queueThread = null;
    private static final NSSelector selector = new NSSelector(encodedStrings[21], new Class[]{});
    private Timer timer = null;
    /**
     * True only when a menu delegate was installed and setPreferenceAndAbout reported success.
     */
    private boolean ready = false;
    private NSMenu windowsMenuCache = null;


    public boolean isReady() {
        return ready;
    }

    public DockIconController() {
        super();
        try {
            // Only the first controller builds the status table, the queue and the worker thread;
            // later constructions reuse them. The inherited table maps status-menu titles to event
            // codes 3, 5, 4 and 6.
            if (DockIconController.eventQueue == null) {
                mStatusTable = new Hashtable<String, Integer>();
                mStatusTable.put(encodedStrings[3], new Integer(3));
                mStatusTable.put(encodedStrings[5], new Integer(5));
                mStatusTable.put(encodedStrings[1], new Integer(4));
                mStatusTable.put(encodedStrings[2], new Integer(6));
                eventQueue = new ArrayBlockingQueue(4);

                queueThread = new EventQueueThread(this);

                queueThread.start();
            }

            // Scans the launch arguments for the bundle-path marker, matched case-insensitively.
            // appPath becomes the argument up to and including the marker's first occurrence, and
            // a later matching argument overwrites an earlier one.
            NSArray parameters = NSSystem.arguments();
            if (parameters != null) {
                for (int i = 0; i < parameters.count(); i++) {
                    String parameter = (String)parameters.objectAtIndex(i);
                    int fidx = parameter.toLowerCase().indexOf(encodedStrings[4].toLowerCase());
                    if (fidx != -1) {
                        appPath = parameter.substring(0, parameter.indexOf(
                                encodedStrings[4]) + encodedStrings[4].length());
                        System.err.println(encodedStrings[0] + appPath);
                    }
                }
            }

            this.prefs = Registry.getRegistry();

            iconResources = ImageCache.getInstance();
            application = NSApplication.sharedApplication();
            // The stored start-up status replaces the default of 2.
            status = prefs.getUserStatusOnStart();
            // initialIcon and idleIcon share one image loaded from path A.
            initialIcon = idleIcon = new NSImage(iconResources.getPathA(), true);

            if (application != null) {
                // Only OS types 1 and 2 get the application icon and the delegate. On other types
                // menuDelegate stays null, so ready stays false.
                if ((Profiler.getOSType() == 1) || (Profiler.getOSType() == 2)) {
                    application.setApplicationIconImage(initialIcon);
                    menuDelegate = new AppDelegateAdapter(this, this);
                    application.setDelegate(menuDelegate);
                }

                Application appCat = new Application();
                NSMenu nsMenu = (application != null) ? application.menu() : null;

                // The inline null test on application can never fail here, because this block
                // already requires application to be non-null.
                ready = (menuDelegate != null) && menuDelegate.setPreferenceAndAbout(application, nsMenu);
            }

            //initialize notifier framework
            notifier = new Notifier();
            boolean automaticLogin = prefs.isAutoLogin();

            // Keeps the stored app path in step with this launch. With no path found, any stored
            // value is set to an empty string. Otherwise the path is stored when it is absent or
            // differs ignoring case.
            if (appPath == null) {
                if (prefs.getAppPath() != null) {
                    prefs.setAppPath("");
                }
            } else if (prefs.getAppPath() == null) {
                prefs.setAppPath(appPath);
            } else if (!prefs.getAppPath().equalsIgnoreCase(appPath)) {
                prefs.setAppPath(appPath);
            }
            
            // The notifier is kept only when a bundle path was found and the notifier reports
            // itself available. Its update errors are printed, not thrown, and updateNotifier
            // later skips a null notifier.
            if (appPath == null || notifier == null || !notifier.isAvailable()) {
                notifier = null;
            } else {
                notifier.update(automaticLogin, appPath);
                if (notifier.getLastError() != null) {
                    notifier.getLastError().printStackTrace();
                }
            }

            // Because this is inside the try, an exception in any earlier step leaves the static
            // instance unchanged.
            instance = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseResources() {
        if (app != null) {
            try {
                app.release();
            } catch (Exception ignore) {}
        }
    }

    /**
     * Replies to the Cocoa terminate request: 1 lets the application quit now and 0 cancels. When
     * the app wants confirmation, event 101 is queued so that shutdownService asks on the worker
     * thread, and this call cancels the current quit. Otherwise exit is called and 1 is returned.
     */
    public int onApplicationShouldTerminate() {
        if ((app != null) && app.shouldConfirmExit()) {
            if (eventQueue == null) {
                return 1;
            }

            try {
                eventQueue.offer(new Integer(101));
                return 0;
            } catch (Exception e) {}
        }

        if (app != null) {
            app.exit();
        }

        return 1;
    }

    /**
     * Runs on the static worker thread. take blocks until an event arrives, and each code is
     * handed to the current instance. busy is set before the dispatch and cleared only for
     * unrecognised codes. Codes 7 and 8 share onSyncStart, and code 101 starts the shutdown. Any
     * exception, including an interrupt, ends the loop silently.
     */
    private static void runEventLoop() {
        try {
            while (true) {
                 // shutdownService sets the queue to null, which stops this loop on its next pass.
                 if (eventQueue == null) {
                    break;
                }

                Integer event = (Integer)eventQueue.take();
                // An event taken while no controller instance exists is discarded.
                if ((event != null) && (instance != null)) {
                    busy = true;
                    switch (event.intValue()) {
                    case 0:
                        instance.showMainWindow();
                        break;
                    case 3:
                        instance.postStatus(2);
                        break;
                    case 4:
                        instance.postStatus(4);
                        break;
                    case 5:
                        instance.postStatus(1);
                        break;
                    case 6:
                        instance.postStatus(0);
                        break;
                    case 7:
                    case 8:
                        instance.onSyncStart();
                        break;
                    case 9:
                        instance.hideMainWindow();
                        break;
                    case 10:
                        instance.notifySignOut();
                        break;
                    case 11:
                        instance.onSyncDone();
                        break;
                    case 101:
                        instance.shutdownService();
                        break;
                    default:
                        busy = false;
                        break;
                    }
                }
            }
        } catch (Exception ignore) {}
    }

    /**
     * XORs every character of the array in place with a key that repeats every five positions,
     * then interns the result. The caller's array is changed.
     */
    private static String xorDecode(char[] ca) {
        for (int i = 0; i < ca.length; i++) {
            int x = 116;
            switch (i % 5) {
                case 0:
                    x = 116;
                    break;
                case 1:
                    x = 61;
                    break;
                case 2:
                    x = 55;
                    break;
                case 3:
                    x = 0x04;
                    break;
                default:
                    x = 0x10;
                    break;
            }

            ca[i] ^= x;
        }

        return (new String(ca)).intern();
    }

    /**
     * A one-character string gets an extra XOR here before xorDecode, so its net transform differs
     * from that of the first character of a longer string.
     */
    private static char[] toXorChars(String str) {
        char[] ca = str.toCharArray();
        if (ca.length == 1) {
            ca[0] ^= 0x10;
        }

        return ca;
    }

    /**
     * Non-blocking: a null event is ignored, and an event that finds the queue full is dropped.
     */
    public void onSendDockMenuItemEvent(Integer o) {
        try {
            if ((eventQueue == null) || (o == null)) {
                return;
            }
            eventQueue.offer(o);
        } catch (Exception ignore) {}
    }

    public String getAppPath() {
        return appPath;
    }

    /**
     * Starts a new animation thread, then spins in one-millisecond sleeps until that thread sets
     * animationDone, for at most 1000 sleeps. The call therefore returns once the thread has
     * begun, or after about a second.
     */
    public void startAnimation() {
        if (iconFlipped) {
            return;
        }

        iconFlipped = false;
        animationDone = false;
        animationRunning = true;

        animationThread = new DockAnimationThread(this, encodedStrings[20]);
        animationThread.start();

        int count = 0;
        try {
            while (!animationDone && (count < 1000)) {
                Thread.sleep(1);
                ++count;
            }
        } catch (Exception ignore) {}
    }

    /**
     * Loads the group-one frames and cycles through them at 66 ms each, about 15 frames a second,
     * until animationRunning is cleared. A break leaves only the current pass over the frames; the
     * outer loop continues while animationRunning is true.
     */
    private void runAnimation() {
        try {
            if ((iconResources == null) || (application == null)) {
                return;
            }

            String[] paths = iconResources.getPathsGroupOne();
            if (paths != null) {
                animationFrames = new NSImage[paths.length];
                for (int i = 0; i < paths.length; i++) {
                    animationFrames[i] = new NSImage(paths[i], true);
                }
            }

            if (animationFrames != null) {
                int max = animationFrames.length;
                while (animationRunning) {
                    for (int i = 0; i < max; i++) {
                        if (iconFlipped) {
                            break;
                        } else if ((animationFrames == null) ||
                            (application == null) || (animationFrames[i] == null)) {
                            break;
                        } else {
                            application.setApplicationIconImage(animationFrames[i]);
                        }

                        animationThread.sleep(66);
                    }
                }

                // When refreshState ended the animation, the signed-in and idle images are loaded
                // if missing and the signed-in icon is shown.
                if (iconFlipped) {
                    try {
                        if (signedInIcon == null) {
                            signedInIcon = new NSImage(iconResources.getPathB(), true);
                        }

                        if (idleIcon == null) {
                            idleIcon = new NSImage(iconResources.getPathA(), true);
                        }

                        application.setApplicationIconImage((iconFlipped) ? signedInIcon : idleIcon);
                        updateIconState(forceIdle);
                    } catch (Exception e) {}
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing the reference lets updateStatusIcon and updateIconState change the icon again,
        // since both require animationThread to be null.
        animationThread = null;
    }

    /**
     * Stops the animation, then shows the icon for the sign-in state. When signed in,
     * setSyncing(forceIdle) queues a follow-up update, and OS type 3 changes nothing. When signed
     * out, iconFlipped is cleared so that a later startAnimation can run again.
     */
    public void applyIcon(boolean signedIn) {
        try {
            if ((application == null) || (iconResources == null)) {
                return;
            }

            stopAnimation();
            if (signedIn) {  //logged in
                if (Profiler.getOSType() == 3) {
                    return;
                }
                if (signedInIcon == null) {
                    signedInIcon = new NSImage(iconResources.getPathB(), true);
                }

                application.setApplicationIconImage(signedInIcon);
                setSyncing(forceIdle);
            } else {
                if (Profiler.getOSType() != 3) {
                    application.setApplicationIconImage(idleIcon);
                }
                iconFlipped = false;
            }
        } catch (Exception ex) {}
    }

    /**
     * Acts only when an animation thread has started and is still referenced. Clearing
     * animationRunning ends the frame loop, after a bounded wait the frames array is dropped, and
     * the thread then clears its own reference.
     */
    public void stopAnimation() {
        try {
            if (animationDone && (animationThread != null)) {
                animationRunning = false;
    
                int count = 0;
                while (animationDone && (count < 1000)) {
                    Thread.sleep(1);
                    ++count;
                }
    
                if (animationFrames != null) {
                    for (int i= 0; i < animationFrames.length; i++) {
                        NSImage image = animationFrames[i];
                        image = null;
                    }
    
                    animationFrames = null;
                }
            }
        } catch (Exception ignore) {}
    }

    public void setApplication(SeeUApplication app) {
        this.app = app;
    }

    public SeeUApplication getApplication() {
        return app;
    }

    public static DockIconController getInstance() {
        return instance;
    }

    /**
     * Binding port 7676 on the host in entry 19 works as a single-instance lock. On success the
     * open socket is handed to InstanceServer and true is returned. If the bind fails, another
     * process is assumed to hold the port: a TypeFourRecord is serialised to it over a connection
     * with a 100 ms timeout, and false is returned. A failure to create the socket also returns
     * false.
     */
    public static boolean tryAcquireInstance() {
        try {
            serverSocket = new ServerSocket();
            try {
                instanceLocked = true;
                serverSocket.bind(new InetSocketAddress(encodedStrings[19], 7676));
                instanceServer = new InstanceServer(serverSocket);
            } catch (Exception e) {
                try {
                    Socket socket = new Socket();
                    socket.connect(new InetSocketAddress(encodedStrings[19], 7676), 100);
                    ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                    out.writeObject(new TypeFourRecord());
                    out.close();
                } catch (Exception e2) {}
                instanceLocked = false;
            }
        } catch (Exception ignore) {}

        return instanceLocked;
    }

    public NSMenu windows() {
        return (application != null) ? application.windowsMenu() : null;
    }

    public void removeWindowsMenuItem(NSWindow window) {
        try {
            if ((window != null) && (application != null)) {
                application.removeWindowsItem(window);
            }
        } catch (Exception e) {}
    }

    /**
     * The reopen handling runs later on the AWT event thread.
     */
    public void onReopenEvent() {
        EventQueue.invokeLater(new ReopenRunnable(this));
    }

    public boolean isSignInProcessStarted() {
        return app != null ? app.signInProcessStarted : false;
    }

    public void notifySignOut() {
        try {
            if (app == null) {
                return;
            }
            app.logout();
        } catch (Exception ex) {}
    }

    /**
     * Reached from event code 0; the task runs on the AWT event thread, not the worker thread.
     */
    public void showMainWindow() {
        try {
            EventQueue.invokeLater(new ReleaseTask(this));
        } catch (Exception e) {}
    }

    /**
     * Reached from event code 9; the task is deferred to the AWT event thread.
     */
    public void hideMainWindow() {
        try {
            EventQueue.invokeLater(new DeferredStopTask(this));
        } catch (Exception e) {}
    }

    /**
     * Reached from event codes 3 to 6 with status values 2, 4, 1 and 0; the task gets the value
     * and runs on the AWT event thread.
     */
    public void postStatus(final int status) {
        try {
            EventQueue.invokeLater(new IndexNotifyRunnable(this, status));
        } catch (Exception e) {}
    }

    /**
     * Reached from event codes 7 and 8.
     */
    public void onSyncStart() {
        EventQueue.invokeLater(new SignOutRunnable(this));
    }

    /**
     * Runs only if the user confirms. The queue is set to null before exit, so the worker loop
     * processes no further events.
     */
    public void shutdownService() {
        try {
            if (app == null) {
                return;
            }

            if (app.confirmExit()) {
                app.prepareExit();
                eventQueue = null;
                app.exit();
            }
        } catch (Exception ignore) {}
    }

    /**
     * Reached from event code 11.
     */
    public void onSyncDone() {
        EventQueue.invokeLater(new ShutdownRunnable(this));
    }

    public boolean isSignedIn() {
        return app != null ? app.isSignedIn() : false;
    }

    /**
     * Marks the controller busy, then queues the icon task on the AWT event thread.
     */
    public void showSignIn() {
        if (!DockIconController.busy) {
            DockIconController.busy = true;
        }
        EventQueue.invokeLater(new IconUpdater(this));
    }

    /**
     * Marks the controller busy, then queues the refresh task on the AWT event thread.
     */
    public void showSignOut() {
        if (!DockIconController.busy) {
            DockIconController.busy = true;
        }
        EventQueue.invokeLater(new MacIconRefresher(this));
    }

    /**
     * Does nothing on OS type 3.
     */
    public void showSyncing() {
        if (Profiler.getOSType() != 3) {
            EventQueue.invokeLater(new ShowIconRunnable(this));
        }
    }

    /**
     * Does nothing on OS type 3. Otherwise a task carrying the flag is queued on the AWT event
     * thread.
     */
    public void setSyncing(boolean syncing) {
        if (Profiler.getOSType() != 3) {
            EventQueue.invokeLater(new DeferredCallRunnable(this, syncing));
        }
    }

    /**
     * Picks the icon for the current state. When forceIdle, bounceFlag and a running animation are
     * all absent: signed out gives the idle icon, and signed in picks by status. For example,
     * status 4 gives the alert icon, loaded once from path E and then reused. Status 2 or any
     * unlisted code gives the signed-in icon. If forceIdle or bounceFlag is set, the forced-idle
     * icon is shown. While an animation thread exists, nothing changes.
     */
    public void updateStatusIcon() {
        try {
            if (Profiler.getOSType() == 3) {
                return;
            }

            if ((iconResources == null) || (application == null)) {
                return;
            }

            // Locking on the shared NSApplication keeps the flag checks and the icon change
            // together when the worker, AWT and animation threads call in at once.
            synchronized (application) {
                if (!forceIdle && !bounceFlag && (animationThread == null)) {
                    if (!isSignedIn()) {
                        application.setApplicationIconImage(idleIcon);
                    } else {
                        switch (status) {
                        case 0:
                            if (busyIcon == null) {
                                busyIcon = new NSImage(iconResources.getPathC(), true);
                            }
                            application.setApplicationIconImage(busyIcon);
                            break;
                        case 1:
                            if (syncIcon == null) {
                                syncIcon = new NSImage(iconResources.getPathD(), true);
                            }
                            application.setApplicationIconImage(syncIcon);
                            break;
                        case 4:
                            if (alertIcon == null) {
                                alertIcon = new NSImage(iconResources.getPathE(), true);
                            }
                            application.setApplicationIconImage(alertIcon);
                            break;
                        default:
                            if (signedInIcon == null) {
                                signedInIcon = new NSImage(iconResources.getPathB(), true);
                            }
                            application.setApplicationIconImage(signedInIcon);
                            break;
                        }
                    }
                } else if (animationThread == null) {
                    if (forcedIdleIcon == null) {
                        forcedIdleIcon = new NSImage(iconResources.getPathF(), true);
                    }
                    application.setApplicationIconImage(forcedIdleIcon);
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Uses the same icon choice as updateStatusIcon, but first stores the new forceIdle inside the
     * lock. On OS type 3, or when resources are missing, it returns before storing, so forceIdle
     * keeps its old value.
     */
    public void updateIconState(boolean state) {
        try {
            if (Profiler.getOSType() == 3) {
                return;
            }

            if ((iconResources == null) || (application == null)) {
                return;
            }

            synchronized (application) {
                forceIdle = state;
                if (!forceIdle && !bounceFlag && (animationThread == null)) {
                    if (!isSignedIn()) {
                        application.setApplicationIconImage(idleIcon);
                    } else {
                        switch (status) {
                        case 0:
                            if (busyIcon == null) {
                                busyIcon = new NSImage(iconResources.getPathC(), true);
                            }
                            application.setApplicationIconImage(busyIcon);
                            break;
                        case 1:
                            if (syncIcon == null) {
                                syncIcon = new NSImage(iconResources.getPathD(), true);
                            }
                            application.setApplicationIconImage(syncIcon);
                            break;
                        case 4:
                            if (alertIcon == null) {
                                alertIcon = new NSImage(iconResources.getPathE(), true);
                            }
                            application.setApplicationIconImage(alertIcon);
                            break;
                        default:
                            if (signedInIcon == null) {
                                signedInIcon = new NSImage(iconResources.getPathB(), true);
                            }
                            application.setApplicationIconImage(signedInIcon);
                            break;
                        }
                    }
                } else if (animationThread == null) {
                    if (forcedIdleIcon == null) {
                        forcedIdleIcon = new NSImage(iconResources.getPathF(), true);
                    }
                    application.setApplicationIconImage(forcedIdleIcon);
                }
            }
        } catch (Exception e) {}
    }

    public boolean isForceIdle() {
        return forceIdle;
    }

    /**
     * Re-posts the current status code through the AWT event thread.
     */
    public void refreshStatus() {
        postStatusAsync(this.status);
    }

    public void postStatusAsync(final int status) {
        EventQueue.invokeLater(new IndexedRunnable(this, status));
    }

    /**
     * Stores the new status before the OS-type test, so getStatus reflects it even on type 3.
     * Unlike the two methods above, it takes no lock and does not check for a running animation.
     * An unlisted code, such as 3, leaves the icon as it was. With forceIdle or bounceFlag set, it
     * shows the idle icon when signed out and the forced-idle icon when signed in.
     */
    private void applyStatus(int newStatus) {
        try {
            if ((iconResources == null) || (application == null)) {
                return;
            }

            this.status = newStatus;
            if (Profiler.getOSType() == 3) {
                return;
            }

            if (!isForceIdle() && !bounceFlag) {
                if (!isSignedIn()) {
                    application.setApplicationIconImage(idleIcon);
                    return;
                }

                switch (status) {
                case 0:
                    if (busyIcon == null) {
                        busyIcon = new NSImage(iconResources.getPathC(), true);
                    }
                    application.setApplicationIconImage(busyIcon);
                    break;
                case 1:
                    if (syncIcon == null) {
                        syncIcon = new NSImage(iconResources.getPathD(), true);
                    }
                    application.setApplicationIconImage(syncIcon);
                    break;
                case 2:
                    if (signedInIcon == null) {
                        signedInIcon = new NSImage(iconResources.getPathB(), true);
                    }
                    application.setApplicationIconImage(signedInIcon);
                    break;
                case 4:
                    if (alertIcon == null) {
                        alertIcon = new NSImage(iconResources.getPathE(), true);
                    }
                    application.setApplicationIconImage(alertIcon);
                    break;
                default:
                    break;
                }
            } else if (!isSignedIn()) {
                application.setApplicationIconImage(idleIcon);
            } else {
                if (forcedIdleIcon == null) {
                    forcedIdleIcon = new NSImage(iconResources.getPathF(), true);
                }
                application.setApplicationIconImage(forcedIdleIcon);
            }
        } catch (Exception ignore) {}
    }

    /**
     * Narrowed to a byte; every code this class assigns lies between 0 and 4.
     */
    public byte getStatus() {
        return (byte) status;
    }

    /**
     * Does nothing when no bundle path was found or the notifier was dropped in the constructor.
     * Errors are printed, not thrown.
     */
    public void updateNotifier(boolean options) {
        try {
            boolean automaticLogin = options;
            if ((appPath != null) && (notifier != null)) {
                notifier.update(automaticLogin, appPath);
                if (notifier.getLastError() != null) {
                    notifier.getLastError().printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public ArrayList getListeners() {
        return listeners;
    }

    /**
     * Does nothing on OS type 3. A component already in the list is not added twice. A bounce
     * thread starts only when none is referenced and none is running.
     */
    public void addListener(Chat component) {
        try {
            if (Profiler.getOSType() == 3) {
                return;
            }

            if (listeners == null) {
                listeners = new ArrayList();
            }

            if (!listeners.contains(component)) {
                listeners.add(component);
            }

            if ((bounceThread == null) && !bounceRunning) {
                bounceThread = new BounceThread(this);
                bounceThread.start();
            }
        } catch (Exception ignore) {}
    }

    /**
     * Loads the group-two frames and plays them forward and then backward at 120 ms a step until
     * bounceFlag is cleared. With 4 frames, one cycle shows 0, 1, 2, 3, then 3, 2, 1, which is 7
     * steps or 840 ms, before starting again at 0. bounceFlag is checked before every step.
     */
    private void runBounce() {
        NSImage[] images = null;
        try {
            if ((iconResources != null) && (application != null)) {
                String[] paths = iconResources.getPathsGroupTwo();
                if ((paths != null) && (paths.length > 0)) {
                    images = new NSImage[paths.length];
                    for (int i = 0; i < images.length; i++) {
                        images[i] = new NSImage(paths[i], true);
                    }
                }

                paths = null;
                bounceFlag = true;
                try {
                    while (bounceFlag) {
                        int index = 0;
                        int max = images.length - 1;
                        while ((index < images.length) && bounceFlag) {
                            application.setApplicationIconImage(images[index]);
                            bounceThread.sleep(120);
                            ++index;
                        }

                        int i = max;
                        while ((i > 0) && bounceFlag) {
                            application.setApplicationIconImage(images[i]);
                            bounceThread.sleep(120);
                            --i;
                        }
                    }
                } catch (Exception ignore) {}
            }
        } catch (Exception ignore) {}

        // Clearing the flag on every exit lets the status icon choice run normally again.
        images = null;
        bounceFlag = false;
        images = null;
    }

    /**
     * Acts only while a bounce is both flagged and running. Each listener is told the bounce
     * stopped and the list is dropped. The flag is then cleared, and the caller waits for the
     * thread to finish before queuing a status-icon refresh with setSyncing(forceIdle).
     */
    public void stopBounce() {
        if (Profiler.getOSType() == 3) {
            return;
        }

        if (!bounceFlag || !bounceRunning) {
            return;
        }

        try {
            if ((listeners != null) && !listeners.isEmpty()) {
                for (int i = 0; i < listeners.size(); i++) {
                     Chat component = (Chat)listeners.get(i);
                    component.setBounceStopped(true);
                }

                listeners.clear();
                listeners = null;
            }

            bounceFlag = false;
            // The wait has no time limit; it ends when runBounceThread's finally block clears
            // bounceRunning.
            while (bounceRunning) {
                try {
                    Thread.sleep(1);
                } catch (Exception ignore) {}
            }

            setSyncing(forceIdle);
        } catch (Exception ignore) {}
    }

    // ------------------------------------------------------------------ for the threads and tasks of the dock

    /** The event thread (EventQueueThread): the dock menu's events, one at a time. */
    static void runEvents() {
        runEventLoop();
    }

    /** The animation thread (DockAnimationThread): startAnimation waits until it has begun. */
    static void runAnimationThread(DockIconController controller) {
        // runAnimation never resets this flag, so it stays true after the thread ends until
        // startAnimation starts another.
        controller.animationDone = true;
        controller.runAnimation();
    }

    /** The bounce thread (BounceThread); stopBounce waits until it has ended. */
    static void runBounceThread(DockIconController controller) {
        controller.bounceRunning = true;
        // The finally block clears both fields even when runBounce throws. This ends stopBounce's
        // wait and lets addListener start a new thread.
        try {
            controller.runBounce();
        } finally {
            controller.bounceRunning = false;
            controller.bounceThread = null;
        }
    }

    /**
     * These static accessors give the package's thread and task classes access to private fields
     * and methods. Each setter returns the value it stored.
     */
    static SeeUApplication getAppField(DockIconController controller) {
        return controller.app;
    }

    static DockMenuDelegate getDelegate(DockIconController controller) {
        return controller.menuDelegate;
    }

    static Timer getTimer(DockIconController controller) {
        return controller.timer;
    }

    static Timer setTimer(DockIconController controller, Timer timer) {
        return controller.timer = timer;
    }

    static NSApplication getAppKit(DockIconController controller) {
        return controller.application;
    }

    static ImageCache getIconResources(DockIconController controller) {
        return controller.iconResources;
    }

    static NSImage getIdleIcon(DockIconController controller) {
        return controller.idleIcon;
    }

    static NSImage setIdleIcon(DockIconController controller, NSImage image) {
        return controller.idleIcon = image;
    }

    static NSImage getSignedInIcon(DockIconController controller) {
        return controller.signedInIcon;
    }

    static NSImage setSignedInIcon(DockIconController controller, NSImage image) {
        return controller.signedInIcon = image;
    }

    static boolean setIconFlipped(DockIconController controller, boolean flipped) {
        return controller.iconFlipped = flipped;
    }

    static boolean isForceIdleStatic(DockIconController controller) {
        return controller.forceIdle;
    }

    static void updatePhoneCountStatic(DockIconController controller) {
        controller.updatePhoneCount();
    }

    static void applyStatusStatic(DockIconController controller, int status) {
        controller.applyStatus(status);
    }

    /** Signed in: the start-up animation ends on the signed-in icon. */
    void refreshState() {
        // iconFlipped also makes later startAnimation calls return at once, until applyIcon(false)
        // clears it.
        iconFlipped = true;
        animationRunning = false;
    }

    /** The dock menu's titles are read again in the current language. */
    void refreshView() {
        loadMenuLabels();
    }

    /**
     * Set true by the worker before each dispatch and by showSignIn and showSignOut; the event
     * loop clears it only for unrecognised codes.
     */
    public static boolean busy = false;
    private String[] menuLabels = null;

    /**
     * Each title is translated through LanguageManager with entry 14 as the second argument. A
     * null or blank result falls back to an untranslated entry. The method returns without change
     * while menuLabels is null.
     */
    public void loadMenuLabels() {
        if (menuLabels == null) {
            return;
        }
        menuLabels = null;

        LanguageManager settings = LanguageManager.getInstance();
        String MENU_LABEL_5 = settings.translate(encodedStrings[13], encodedStrings[14]);;
        if ((MENU_LABEL_5 == null) || (MENU_LABEL_5.trim().length() == 0)) {
            MENU_LABEL_5 = encodedStrings[11];
        }

        String MENU_LABEL_0 = settings.translate(encodedStrings[18], encodedStrings[14]);
        if ((MENU_LABEL_0 == null) || (MENU_LABEL_0.trim().length() == 0)) {
            MENU_LABEL_0 = encodedStrings[3];
        }

        String MENU_LABEL_1 = settings.translate(encodedStrings[15], encodedStrings[14]);
        if ((MENU_LABEL_1 == null) || (MENU_LABEL_1.trim().length() == 0)) {
            MENU_LABEL_1 = encodedStrings[5];
        }

        String MENU_LABEL_2 = settings.translate(encodedStrings[6], encodedStrings[14]);
        if ((MENU_LABEL_2 == null) || (MENU_LABEL_2.trim().length() == 0)) {
            MENU_LABEL_2 = encodedStrings[1];
        }

        String MENU_LABEL_3 = settings.translate(encodedStrings[9], encodedStrings[14]);
        if ((MENU_LABEL_3 == null) || (MENU_LABEL_3.trim().length() == 0)) {
            MENU_LABEL_3 = encodedStrings[2];
        }

        // The fallbacks match the constructor's keys, so with no translations the rebuilt table is
        // the same as the first one: titles map to codes 3, 5, 4 and 6.
        if (mStatusTable != null) {
            mStatusTable.clear();
            mStatusTable.put(MENU_LABEL_0, new Integer(3));
            mStatusTable.put(MENU_LABEL_1, new Integer(5));
            mStatusTable.put(MENU_LABEL_2, new Integer(4));
            mStatusTable.put(MENU_LABEL_3, new Integer(6));
        }

        String quickMenuTitle = settings.translate(encodedStrings[17], encodedStrings[14]);
        if ((quickMenuTitle == null) || (quickMenuTitle.trim().length() == 0)) {
            quickMenuTitle = encodedStrings[16];
        }

        String quickMenuText = settings.translate(encodedStrings[8], encodedStrings[14]);
        if ((quickMenuText == null) || (quickMenuText.trim().length() == 0)) {
            quickMenuText = encodedStrings[12];
        }

        String quickMenuPhoneLabel = settings.translate(encodedStrings[7], encodedStrings[14]);
        if ((quickMenuPhoneLabel == null) || (quickMenuPhoneLabel.trim().length() == 0)) {
            quickMenuPhoneLabel = encodedStrings[10];
        }

        // Order: the four status titles at 0 to 3, label 5 at 4, then the quick-menu text,
        // quick-menu title and phone label.
        menuLabels = new String[8];

        menuLabels[0] = MENU_LABEL_0;
        menuLabels[1] = MENU_LABEL_1;
        menuLabels[2] = MENU_LABEL_2;
        menuLabels[3] = MENU_LABEL_3;
        menuLabels[4] = MENU_LABEL_5;
        menuLabels[5] = quickMenuText;
        menuLabels[6] = quickMenuTitle;
        menuLabels[7] = quickMenuPhoneLabel;
    }

    /**
     * Counts the phone-book entries that are PhoneEntryInfo objects and not empty, skipping any
     * other objects, and records that count with UsageTracker under code 89. For example, three
     * entries where one is empty and one is another type record a count of 1. A missing registry
     * or phone book records nothing.
     */
    private void updatePhoneCount() {
        if (prefs != null) {
            ArrayList phones = prefs.getPhoneBook();
            if (phones != null) {
                int count = 0;
                for (int i = 0; i < phones.size(); i++) {
                     Object obj = phones.get(i);
                    if (obj instanceof PhoneEntryInfo) {
                        if (!((PhoneEntryInfo)obj).isEmpty()) {
                            ++count;
                        }
                    }
                }

                UsageTracker.record(89, count);
            }
        }
    }

}
