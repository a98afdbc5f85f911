/*
 * Keeps the on-screen list of call notifications for a video call host and draws it with OpenGL
 * each frame. Most public methods do not change the shared static list directly. They mark items
 * shown or removed and put them, or retry records, on a bounded queue. render takes one queued
 * entry per frame, adds, removes or clears list items under callsLock, and then runs layoutWidgets
 * again. List membership changes only in render and dispose. Apart from the list, the manager
 * holds one current call item and one overlay item, each laid out and drawn separately. Every name
 * is passed through normalize before it is compared, and when visible is set, the host's call bar
 * mirrors category 1 items.
 */
package arel;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

/**
 * Call names are compared case-insensitively throughout, and duplicate handling is repeated per
 * entry point: each add method first decides whether an existing shown item blocks, survives or is
 * replaced, and only then queues a new item.
 */
public class PhoneCallManager implements Renderable, Marker4
{
    /**
     * Source of screen geometry, the optional call bar, the call status handlers and refresh
     * requests. It is set to null by dispose, after which methods that use it throw inside their
     * own try blocks.
     */
    private VideoCallHost host = null;
    /**
     * Static, so every PhoneCallManager instance reads and writes the same list. It stays null
     * until render adds the first item, and it is null again after dispose.
     */
    private static ArrayList phoneCalls = null;
    /**
     * Guards the structural changes that render and dispose make, and the copy taken in
     * addIncomingCall. Other methods read the list without taking it.
     */
    private static final Object callsLock = new Object();
    /**
     * Running y position for the layout used when visible is false. layoutWidgets resets it from
     * compact and wide, moves it past the current call, and overlay bars are placed at it.
     */
    private int nextY = 4;
    /**
     * Fixed y position for the hold bar (overlay state 3), both in showHoldBar and in
     * layoutWidgets.
     */
    private int topY = 65;
    /**
     * Created on the first addListener call, so notifyAnswer and notifyEnd do nothing until a
     * listener exists.
     */
    private ArrayList listeners = null;
    /**
     * Single overlay item whose state selects the bar it shows: 3 hold, 14 keypad, and 4, 5, 6 or
     * 7 for the other show methods. It is created lazily and reused by changing its state.
     */
    private CallItem overlayMessage = null;
    /**
     * Holds at most 10 entries. put waits while the queue is full, so a caller can stall until
     * render takes one. render's retries use offer, which drops the entry instead of waiting.
     */
    private ArrayBlockingQueue pendingQueue = new ArrayBlockingQueue(10);
    /**
     * Size seen by the previous render call. A change in either value forces a new layout pass.
     */
    private int lastWidth = 640;
    private int lastHeight = 480;
    /**
     * Chooses between the two layout modes in layoutWidgets, and gates every call bar update for
     * category 1 items.
     */
    public boolean visible = false;
    /**
     * With compact set, the hidden-mode layout starts at y 170 when wide is also set and at y 50
     * otherwise. Without it, the layout starts at y 4.
     */
    public boolean compact = false;
    public boolean wide = false;
    /**
     * Vertical gap in pixels between the current call and list items in the hidden-mode layout.
     */
    private static int spacing = 6;
    /**
     * Call item kept outside the list. It is created and disposed directly by openCall,
     * openCallOfKind and closeCall rather than through the queue.
     */
    private CallItem currentCall = null;
    public static boolean bypass;
    /**
     * Filled once by the static initializer at the end of the class, and printed by updateCall
     * when it has to queue a retry.
     */
    private static final String banner;
    
    /**
     * Only stores the host. Nothing is created or shown until items are queued and render runs.
     */
    public PhoneCallManager(final VideoCallHost vh) {
        try {
            // The assignment cannot throw. The catch only matters if this body is extended.
            this.host = vh;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Listeners are called in the order they were added. The same listener added twice is called
     * twice.
     */
    public void addListener(final TextCallbackListener l) {
        try {
            if (this.listeners == null) {
                this.listeners = new ArrayList();
            }
            this.listeners.add(l);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The overlay and current call are disposed at once. List items are cleared later by render
     * through a queued clear request.
     */
    public void reset() {
        try {
            // Each of these fields is marked hidden and removed before dispose, then set to null,
            // so later render passes skip it.
            if (this.overlayMessage != null) {
                this.overlayMessage.setShown(false);
                this.overlayMessage.setRemoved(true);
                this.overlayMessage.dispose();
                this.overlayMessage = null;
            }
            if (this.currentCall != null) {
                this.currentCall.setShown(false);
                this.currentCall.setRemoved(true);
                this.currentCall.dispose();
                this.currentCall = null;
            }
            // With an empty or missing list, nothing is queued and nextY keeps its value.
            if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() != 0) {
                final VideoCallBar vcb = this.host.getCallBar();
                if (vcb != null) {
                    vcb.hidePhoneMessage();
                }
                // an empty item asks the render pass to clear the whole list
                this.pendingQueue.put(new CallItem());
                // Puts the hidden-mode start back to the non-compact value. The next layoutWidgets
                // call recomputes it from compact and wide anyway.
                this.nextY = 4;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Adds a category 1 item unless a matching shown item of type 0 already exists for the same
     * pair of names. Matching items of type 1 or 2 are queued for removal first. Because the queue
     * is FIFO, render removes them one frame before it adds the new item. For example, with a
     * shown type 2 item for ("ann", "bob"), one call queues [remove old, add new], and those take
     * two frames.
     */
    public void addIncomingCall(final String localName, final String caption, final Contact contact, final String remoteName, final byte ttl) {
        try {
            // normalize returns null for null input. Either name being null skips the duplicate
            // search, so a new item is always queued.
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            final ArrayList calls;
            synchronized (PhoneCallManager.callsLock) {
                // The search runs over a shallow copy taken under the lock, so render can add or
                // remove list entries meanwhile. The items themselves are shared, so setShown and
                // setRemoved still act on the live entries.
                calls = (PhoneCallManager.phoneCalls != null) ? (ArrayList)PhoneCallManager.phoneCalls.clone() : null;
            }
            int pending = (calls != null) ? calls.size() : 0;
            if (calls != null && !calls.isEmpty() && local != null && remote != null) {
                for (int i = 0; i < pending; ++i) {
                    final CallItem item = (CallItem)calls.get(i);
                    // Only shown items in category 1 with both names equal, ignoring case, take
                    // part. Hidden or removed items never block a new one.
                    if (item.getCategory() == 1 && item.isShown() && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0) {
                        if (item.getType() == 0) {
                            // A shown type 0 item for this pair wins. The method queues nothing
                            // and the call bar is left alone.
                            return;
                        }
                        if (item.getType() == 2 || item.getType() == 1) {
                            item.setShown(false);
                            item.setRemoved(true);
                            // setRemoved must come before put, because render uses isRemoved to
                            // choose removal over addition.
                            this.pendingQueue.put(item);
                            --pending;
                        }
                    }
                }
            }
            final CallItem item = new CallItem(this, (short)0, (short)0, local, caption, contact, remote, ttl);
            // When visible, the call bar shows the item at once, before render has added it to the
            // list.
            if (this.visible) {
                final VideoCallBar vcb = this.host.getCallBar();
                if (vcb != null) {
                    vcb.showPhoneMessage(item.getId(), item.getTitle(), item.getDetail(), item.getState(), item.getMode());
                }
            }
            // Marked shown before queueing so that layout and render treat it as live from the
            // frame it joins the list.
            item.setShown(true);
            this.pendingQueue.put(item);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Keeps at most one shown type 12 item. A shown type 12 item for the same name blocks, one for
     * any other name is removed, and a shown type 13 item for the same name is removed. For
     * example, with a shown type 12 for "x", calling with "y" queues removal of the "x" item and
     * then a new type 12 item for "y".
     */
    public void addPending(final String localName, final String caption) {
        try {
            int pending = (PhoneCallManager.phoneCalls != null) ? PhoneCallManager.phoneCalls.size() : 0;
            final String local = this.normalize(localName);
            // Unlike addIncomingCall, this reads the live static list rather than a copy.
            if (PhoneCallManager.phoneCalls != null && !PhoneCallManager.phoneCalls.isEmpty() && local != null) {
                for (int i = 0; i < pending; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if ((item.getType() == 12 || item.getType() == 13) && item.isShown()) {
                        if (item.getType() == 12) {
                            if (item.getLocalName().compareToIgnoreCase(local) == 0) {
                                return;
                            }
                            item.setShown(false);
                            item.setRemoved(true);
                            this.pendingQueue.put(item);
                            --pending;
                        }
                        else if (item.getLocalName().compareToIgnoreCase(local) == 0) {
                            item.setShown(false);
                            item.setRemoved(true);
                            this.pendingQueue.put(item);
                            --pending;
                        }
                    }
                }
            }
            // New items from this method are always type 12, which is what the scan above and
            // cancelPending look for.
            final CallItem item = new CallItem(this, (short)12, local, caption);
            if (this.visible && this.host.getCallBar() != null) {
            }
            // Unlike the category 1 add methods, no call bar message is shown for this item.
            item.setShown(true);
            this.pendingQueue.put(item);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Queues removal of every shown type 12 item whose local name matches, not only the first. A
     * null list or null name does nothing.
     */
    public void cancelPending(final String localName) {
        try {
            int pending = (PhoneCallManager.phoneCalls != null) ? PhoneCallManager.phoneCalls.size() : 0;
            final String local = this.normalize(localName);
            // The pending size above is read before this check, so a null list returns here before
            // any further use.
            if (PhoneCallManager.phoneCalls == null) {
                return;
            }
            if (!PhoneCallManager.phoneCalls.isEmpty() && local != null) {
                for (int i = 0; i < pending; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getType() == 12 && item.isShown() && item.getLocalName().compareToIgnoreCase(local) == 0) {
                        item.setShown(false);
                        item.setRemoved(true);
                        this.pendingQueue.put(item);
                        --pending;
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same duplicate rules as addIncomingCall: an existing shown category 1 type 0 item blocks,
     * and types 1 and 2 are replaced. Here the image, text, ttl and scheduled flag go to the item,
     * and the live list is scanned rather than a copy.
     */
    public void addIncomingWithImage(final String localName, final String caption, final String remoteName, final String text, final byte ttl, final boolean scheduled, final Image image) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            int pending = (PhoneCallManager.phoneCalls != null) ? PhoneCallManager.phoneCalls.size() : 0;
            if (PhoneCallManager.phoneCalls != null && !PhoneCallManager.phoneCalls.isEmpty() && local != null && remote != null) {
                for (int i = 0; i < pending; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getCategory() == 1 && item.isShown() && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0) {
                        if (item.getType() == 0) {
                            return;
                        }
                        if (item.getType() == 2 || item.getType() == 1) {
                            item.setShown(false);
                            item.setRemoved(true);
                            this.pendingQueue.put(item);
                            --pending;
                        }
                    }
                }
            }
            // The resulting item is announced to the call bar below in the same way as in
            // addIncomingCall.
            final CallItem item = new CallItem(this, (short)0, (short)0, local, caption, remote, text, ttl, scheduled, image);
            if (this.visible) {
                final VideoCallBar vcb = this.host.getCallBar();
                if (vcb != null) {
                    vcb.showPhoneMessage(item.getId(), item.getTitle(), item.getDetail(), item.getState(), item.getMode());
                }
            }
            item.setShown(true);
            this.pendingQueue.put(item);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Category 0 counterpart of the add methods, with no call bar involvement. An existing shown
     * type 0 entry normally blocks the new one, but not while a clear request waits in the queue.
     * That entry is about to be wiped by that request, so adding a new one keeps the contact on
     * screen after the clear.
     */
    public void addContact(final String localName, final String caption, final String remoteName, final String text) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            int pending = (PhoneCallManager.phoneCalls != null) ? PhoneCallManager.phoneCalls.size() : 0;
            if (PhoneCallManager.phoneCalls != null && !PhoneCallManager.phoneCalls.isEmpty() && local != null && remote != null) {
                for (int i = 0; i < pending; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getCategory() == 0 && item.isShown() && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0) {
                        if (item.getType() == 0) {
                            // an existing entry only stays replaceable while a clear request is queued
                            if (this.pendingQueue.isEmpty()) {
                                return;
                            }
                            // Scans the queue without removing anything. ArrayBlockingQueue
                            // iterators are weakly consistent, so entries that render takes during
                            // the scan do not cause an error.
                            boolean clearQueued = false;
                            final Iterator iterator = this.pendingQueue.iterator();
                            while (iterator.hasNext()) {
                                final Object o = iterator.next();
                                if (o instanceof CallItem && ((CallItem)o).isClearRequest()) {
                                    clearQueued = true;
                                    break;
                                }
                            }
                            // A type 0 entry that passes this check is neither removed nor
                            // blocking. The loop goes on, and the new item is still queued below.
                            if (!clearQueued) {
                                return;
                            }
                        }
                        if (item.getType() == 2 || item.getType() == 1) {
                            item.setShown(false);
                            item.setRemoved(true);
                            this.pendingQueue.put(item);
                            --pending;
                        }
                    }
                }
            }
            // Unlike the other add methods, this item is not given a ttl or contact, only the two
            // names and the texts.
            final CallItem item = new CallItem(this, (short)0, (short)0, local, caption, remote, text);
            item.setShown(true);
            this.pendingQueue.put(item);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Acts at once on the caller's thread, and lays out again right away because the current call
     * changes where list items start in hidden mode. Any exception is silently dropped.
     */
    public void closeCall() {
        try {
            if (this.currentCall == null) {
                return;
            }
            this.currentCall.setShown(false);
            this.currentCall.setRemoved(true);
            this.currentCall.dispose();
            this.currentCall = null;
            this.layoutWidgets();
        }
        catch (Exception ex) {}
    }
    
    /**
     * Calls update on the current call only when its local name equals the given name, ignoring
     * case. A null current call or null local name does nothing.
     */
    public void refreshCall(final String localName) {
        try {
            final String local = this.normalize(localName);
            if (this.currentCall == null) {
                return;
            }
            if (this.currentCall.getLocalName() == null) {
                return;
            }
            // equalsIgnoreCase on a null argument returns false, so a null name returns here
            // without an update.
            if (!this.currentCall.getLocalName().equalsIgnoreCase(local)) {
                return;
            }
            this.currentCall.update();
        }
        catch (Exception ex) {}
    }
    
    /**
     * Replaces any current call with a fresh type 10 item. The old item is hidden and disposed
     * before the notifier is reset and the new item is built.
     */
    public void openCall(final String localName) {
        try {
            final String local = this.normalize(localName);
            if (this.currentCall != null) {
                this.currentCall.setShown(false);
                this.currentCall.dispose();
                this.currentCall = null;
            }
            CallStateNotifier.reset();
            this.currentCall = new CallItem(this, (short)10, local);
            this.currentCall.setShown(true);
            // Runs layout now because the current call is not in the queued list, so render would
            // not relayout for this change.
            this.layoutWidgets();
        }
        catch (Exception ex) {}
    }
    
    /**
     * kind 1 produces a type 9 item and any other value a type 15 item. For example, kind 0 or
     * kind 2 both give type 15. Here the notifier is reset after the new item exists, the reverse
     * of openCall.
     */
    public void openCallOfKind(final String localName, final int kind) {
        try {
            final String local = this.normalize(localName);
            if (this.currentCall != null) {
                this.currentCall.setShown(false);
                this.currentCall.dispose();
                this.currentCall = null;
            }
            this.currentCall = new CallItem(this, (kind == 1) ? (short)9 : (short)15, local);
            this.currentCall.setShown(true);
            CallStateNotifier.reset();
            this.layoutWidgets();
        }
        catch (Exception ex) {}
    }
    
    /**
     * Category 0 urgent add. Only a shown type 2 item for the same names is replaced, so an
     * existing type 1 item stays beside the new one, and a shown type 0 item blocks the add.
     */
    public void addUrgent(final String localName, final String caption, final String remoteName, final String text) {
        try {
            int pending = (PhoneCallManager.phoneCalls != null) ? PhoneCallManager.phoneCalls.size() : 0;
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (PhoneCallManager.phoneCalls != null && !PhoneCallManager.phoneCalls.isEmpty() && local != null && remote != null) {
                for (int i = 0; i < pending; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getCategory() == 0 && item.isShown() && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0) {
                        if (item.getType() == 0) {
                            return;
                        }
                        if (item.getType() == 2) {
                            item.setShown(false);
                            item.setRemoved(true);
                            this.pendingQueue.put(item);
                            --pending;
                        }
                    }
                }
            }
            // The second code passed is 1 here, where the non-urgent add methods pass 0.
            final CallItem item = new CallItem(this, (short)0, (short)1, local, caption, remote, text);
            item.setShown(true);
            this.pendingQueue.put(item);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Category 1 urgent add with contact data. Same replacement rule as addUrgent: type 0 blocks,
     * type 2 is replaced and type 1 is kept. Unlike addIncomingCall, the call bar is not told
     * about the new item.
     */
    public void addUrgentWithInfo(final String localName, final String caption, final Contact contact, final String remoteName, final byte ttl) {
        try {
            int pending = (PhoneCallManager.phoneCalls != null) ? PhoneCallManager.phoneCalls.size() : 0;
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (PhoneCallManager.phoneCalls != null && !PhoneCallManager.phoneCalls.isEmpty() && local != null && remote != null) {
                for (int i = 0; i < pending; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getCategory() == 1 && item.isShown() && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0) {
                        if (item.getType() == 0) {
                            return;
                        }
                        if (item.getType() == 2) {
                            item.setShown(false);
                            item.setRemoved(true);
                            this.pendingQueue.put(item);
                            --pending;
                        }
                    }
                }
            }
            final CallItem item = new CallItem(this, (short)0, (short)1, local, caption, contact, remote, ttl);
            item.setShown(true);
            this.pendingQueue.put(item);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Image variant of addUrgentWithInfo, with the same category 1 matching and the same type 0
     * and type 2 rules. It scans the live list and does not touch the call bar.
     */
    public void addUrgentWithImage(final String localName, final String caption, final String remoteName, final String text, final byte ttl, final boolean scheduled, final Image image) {
        try {
            int pending = (PhoneCallManager.phoneCalls != null) ? PhoneCallManager.phoneCalls.size() : 0;
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (PhoneCallManager.phoneCalls != null && !PhoneCallManager.phoneCalls.isEmpty() && local != null && remote != null) {
                for (int i = 0; i < pending; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getCategory() == 1 && item.isShown() && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0) {
                        if (item.getType() == 0) {
                            return;
                        }
                        if (item.getType() == 2) {
                            item.setShown(false);
                            item.setRemoved(true);
                            this.pendingQueue.put(item);
                            --pending;
                        }
                    }
                }
            }
            final CallItem item = new CallItem(this, (short)0, (short)1, local, caption, remote, text, ttl, scheduled, image);
            item.setShown(true);
            this.pendingQueue.put(item);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sets state 1 on the first category 0 item for the two names and reports it through
     * CallStateNotifier. With a non-empty list but no match, it returns without doing anything
     * more. Only when the list is null or empty does it queue a retry record for render.
     */
    public void markDone(final String localName, final String remoteName) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (local == null || remote == null) {
                return;
            }
            if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() != 0) {
                // The size is read once, so entries that render adds during the loop are not
                // visited.
                for (int size = PhoneCallManager.phoneCalls.size(), i = 0; i < size; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getCategory() == 0 && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0) {
                        item.setState((short)1);
                        CallStateNotifier.notifyState(local, remote, (short)1);
                        return;
                    }
                }
                // This return means a retry is queued only when no items exist at all, not when
                // items exist that do not match.
                return;
            }
            // render reads this record with getName and getValue and retries through isCallingFor.
            // On success it notifies state 1.
            final NamedTextMessage namedTextMessage = new NamedTextMessage(local, remote);
            this.pendingQueue.put(namedTextMessage);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Category 1 version of markDone. It also pushes the new state to the call bar when visible,
     * and it queues the retry record only when the list is null or empty.
     */
    public void updateCall(final String localName, final String remoteName) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (local == null || remote == null) {
                return;
            }
            if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() != 0) {
                for (int size = PhoneCallManager.phoneCalls.size(), i = 0; i < size; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getCategory() == 1 && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0) {
                        item.setState((short)1);
                        if (this.visible) {
                            final VideoCallBar vcb = this.host.getCallBar();
                            if (vcb != null) {
                                vcb.updatePhoneCallingMessage(item.getId(), item.getTitle(), item.getDetail(), item.getState(), item.getMode());
                            }
                        }
                        CallStateNotifier.notifyState(local, remote, (short)1);
                        return;
                    }
                }
                return;
            }
            // The extra true argument is what sets this record apart from the one markDone queues.
            // Both are read by the same branch of render.
            final NamedTextMessage namedTextMessage = new NamedTextMessage(local, remote, true);
            this.pendingQueue.put(namedTextMessage);
            // Prints the text built by the static initializer each time a retry record is queued
            // here.
            System.out.println(PhoneCallManager.banner);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Re-applies language text to every list item and to the overlay. The current call item is not
     * included. Any exception is silently dropped.
     */
    public void applyLanguages() {
        try {
            if (PhoneCallManager.phoneCalls != null && !PhoneCallManager.phoneCalls.isEmpty()) {
                // Reads the size on each pass, so the bound follows any list change made during
                // the loop.
                for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    item.applyLanguage();
                }
            }
            if (this.overlayMessage != null) {
                this.overlayMessage.applyLanguage();
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Lowercases with the default locale, then keeps only the text before the first occurrence of
     * the marker passed to indexOf. Null input is returned unchanged. Every public entry point
     * applies this before comparing names, so stored names and search keys have the same form.
     */
    private String normalize(final String s) {
        if (s != null) {
            String lowerCase = s.toLowerCase();
            if (lowerCase.indexOf("") != -1) {
                lowerCase = lowerCase.substring(0, lowerCase.indexOf(""));
            }
            return lowerCase;
        }
        return s;
    }
    
    /**
     * Used by render to retry kind 0 records. Matches items of any category and takes the first
     * match whose state is not already 8. It sets that state to 8, updates the call bar for a
     * visible category 1 item, and returns true. If every match is already in state 8, it returns
     * false and render queues the record again.
     */
    private boolean containsCall(final String localName, final String remoteName) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() > 0 && local != null && remote != null) {
                for (int size = PhoneCallManager.phoneCalls.size(), i = 0; i < size; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0 && item.getState() != 8) {
                        item.setState((short)8);
                        if (item.getCategory() == 1 && this.visible) {
                            final VideoCallBar vcb = this.host.getCallBar();
                            if (vcb != null) {
                                vcb.updatePhoneCallingMessage(item.getId(), item.getTitle(), item.getDetail(), item.getState(), item.getMode());
                            }
                        }
                        return true;
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Retry check for kind 1 records, like containsCall but with state 1. For example, a matching
     * item already in state 1 is skipped, so this returns false and the record goes back on the
     * queue.
     */
    private boolean isCallingFor(final String localName, final String remoteName) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() > 0 && local != null && remote != null) {
                for (int size = PhoneCallManager.phoneCalls.size(), i = 0; i < size; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0 && item.getState() != 1) {
                        item.setState((short)1);
                        if (item.getCategory() == 1 && this.visible) {
                            final VideoCallBar vcb = this.host.getCallBar();
                            if (vcb != null) {
                                vcb.updatePhoneCallingMessage(item.getId(), item.getTitle(), item.getDetail(), item.getState(), item.getMode());
                            }
                        }
                        return true;
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Sets state 8 on the first category 0 match that is not already in state 8 and returns true.
     * Otherwise it queues a retry record and returns false. That retry happens even when matching
     * items exist but are all in state 8, which differs from markDone.
     */
    public boolean enqueueMissed(final String localName, final String remoteName) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (local == null || remote == null) {
                return false;
            }
            if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() != 0) {
                for (int size = PhoneCallManager.phoneCalls.size(), i = 0; i < size; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getCategory() == 0 && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0 && item.getState() != 8) {
                        item.setState((short)8);
                        // This branch only runs for category 1, and the match above requires
                        // category 0, so the call bar is not updated from here.
                        if (item.getCategory() == 1 && this.visible) {
                            final VideoCallBar vcb = this.host.getCallBar();
                            if (vcb != null) {
                                vcb.updatePhoneCallingMessage(item.getId(), item.getTitle(), item.getDetail(), item.getState(), item.getMode());
                            }
                        }
                        return true;
                    }
                }
            }
            // The retry goes through containsCall, which matches any category. So a later category
            // 1 item for the same names can satisfy it.
            final NamedValue namedValue = new NamedValue(local, remote);
            this.pendingQueue.put(namedValue);
            return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Category 1 counterpart of enqueueMissed. The first matching item not already in state 8
     * moves to 8 and the call bar is updated when visible. Otherwise a retry record flagged true
     * is queued and false is returned.
     */
    public boolean enqueueCall(final String localName, final String remoteName) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (local == null || remote == null) {
                return false;
            }
            if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() != 0) {
                for (int size = PhoneCallManager.phoneCalls.size(), i = 0; i < size; ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getCategory() == 1 && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0 && item.getState() != 8) {
                        item.setState((short)8);
                        if (this.visible) {
                            final VideoCallBar vcb = this.host.getCallBar();
                            if (vcb != null) {
                                vcb.updatePhoneCallingMessage(item.getId(), item.getTitle(), item.getDetail(), item.getState(), item.getMode());
                            }
                        }
                        return true;
                    }
                }
            }
            final NamedValue namedValue = new NamedValue(local, remote, true);
            this.pendingQueue.put(namedValue);
            return false;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    /**
     * Queues removal of every item whose local name matches, in any category. It hides the call
     * bar once for each category 1 match. It works on a copy, so marking items does not disturb
     * the iteration.
     */
    public void dismissByNumber(final String localName) {
        try {
            final String local = this.normalize(localName);
            if (local != null) {
                if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() != 0) {
                    final ArrayList phoneCalls = (ArrayList)PhoneCallManager.phoneCalls.clone();
                    for (int i = 0; i < phoneCalls.size(); ++i) {
                        final CallItem item = (CallItem)phoneCalls.get(i);
                        final String r = item.getLocalName();
                        if (r != null && r.equalsIgnoreCase(local)) {
                            item.setShown(false);
                            item.setRemoved(true);
                            this.pendingQueue.put(item);
                            if (item.getCategory() != 1) {
                                // Category 0 and other non-call-bar items need no call bar update.
                                continue;
                            }
                            final VideoCallBar vcb = this.host.getCallBar();
                            if (vcb != null) {
                                vcb.hidePhoneMessage();
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same as dismissByNumber, but matches the remote name. Every matching item is queued for
     * removal, and each category 1 match hides the call bar.
     */
    public void dismissByName(final String remoteName) {
        try {
            final String remote = this.normalize(remoteName);
            if (remote != null) {
                if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() != 0) {
                    final ArrayList phoneCalls = (ArrayList)PhoneCallManager.phoneCalls.clone();
                    for (int i = 0; i < phoneCalls.size(); ++i) {
                        final CallItem item = (CallItem)phoneCalls.get(i);
                        final String p2 = item.getRemoteName();
                        if (p2 != null && p2.compareToIgnoreCase(remote) == 0) {
                            item.setShown(false);
                            item.setRemoved(true);
                            this.pendingQueue.put(item);
                            if (item.getCategory() != 1) {
                                continue;
                            }
                            final VideoCallBar vcb = this.host.getCallBar();
                            if (vcb != null) {
                                vcb.hidePhoneMessage();
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Acts on the first item only, in list order, whose local and remote names both match. An item
     * in state 2 with mode 0 is kept. Any other matching item is queued for removal, and the call
     * bar is hidden for category 1. For example, ("Ann", "ann") normalizes to two equal names and
     * returns at once.
     */
    public void replaceName(final String localName, final String remoteName) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (local == null || remote == null) {
                return;
            }
            // Both names have been lowercased by normalize, so this equality check ignores case.
            if (local.equals(remote)) {
                return;
            }
            if (PhoneCallManager.phoneCalls == null || PhoneCallManager.phoneCalls.size() == 0) {
                return;
            }
            final ArrayList phoneCalls = (ArrayList)PhoneCallManager.phoneCalls.clone();
            for (int i = 0; i < phoneCalls.size(); ++i) {
                final CallItem item = (CallItem)phoneCalls.get(i);
                final String itemLocal = item.getLocalName();
                if (itemLocal != null && itemLocal.compareToIgnoreCase(local) == 0) {
                    final String p2 = item.getRemoteName();
                    if (p2 != null) {
                        if (p2.compareToIgnoreCase(remote) != 0) {
                            continue;
                        }
                        // This return also ends the search, so a later matching item is not
                        // examined.
                        if (item.getState() == 2 && item.getMode() == 0) {
                            return;
                        }
                        item.setShown(false);
                        item.setRemoved(true);
                        this.pendingQueue.put(item);
                        if (item.getCategory() != 1) {
                            return;
                        }
                        final VideoCallBar vcb = this.host.getCallBar();
                        if (vcb != null) {
                            vcb.hidePhoneMessage();
                        }
                        return;
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Removes the first item whose type equals the given code and whose two names match, and hides
     * the call bar when that item is in category 1. Identical names or an empty list do nothing.
     */
    public void setRinging(final String localName, final String remoteName, final short type) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (local == null || remote == null) {
                return;
            }
            if (local.equals(remote)) {
                return;
            }
            if (PhoneCallManager.phoneCalls == null || PhoneCallManager.phoneCalls.size() == 0) {
                return;
            }
            final ArrayList phoneCalls = (ArrayList)PhoneCallManager.phoneCalls.clone();
            for (int i = 0; i < phoneCalls.size(); ++i) {
                final CallItem item = (CallItem)phoneCalls.get(i);
                // The type filter comes first, so items of other types with the same names are
                // passed over.
                if (item.getType() == type) {
                    final String itemLocal = item.getLocalName();
                    if (itemLocal != null && itemLocal.compareToIgnoreCase(local) == 0) {
                        final String p2 = item.getRemoteName();
                        if (p2 != null) {
                            if (p2.compareToIgnoreCase(remote) != 0) {
                                continue;
                            }
                            item.setShown(false);
                            item.setRemoved(true);
                            this.pendingQueue.put(item);
                            if (item.getCategory() != 1) {
                                return;
                            }
                            final VideoCallBar vcb = this.host.getCallBar();
                            if (vcb != null) {
                                vcb.hidePhoneMessage();
                            }
                            return;
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sets state 1 on the first category 0 item for the two names. Null names are not rejected
     * first. compareToIgnoreCase with a null argument throws NullPointerException, which the catch
     * prints, but only once the list has items.
     */
    public void answerIncoming(final String localName, final String remoteName) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (PhoneCallManager.phoneCalls == null || PhoneCallManager.phoneCalls.size() == 0) {
                return;
            }
            for (int size = PhoneCallManager.phoneCalls.size(), i = 0; i < size; ++i) {
                final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                if (item.getCategory() == 0 && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0) {
                    item.setState((short)1);
                    // The category 1 test cannot pass after the category 0 match above, so the
                    // call bar is not updated here.
                    if (item.getCategory() == 1 && this.visible) {
                        final VideoCallBar vcb = this.host.getCallBar();
                        if (vcb != null) {
                            vcb.updatePhoneCallingMessage(item.getId(), item.getTitle(), item.getDetail(), item.getState(), item.getMode());
                        }
                    }
                    return;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Category 1 counterpart of answerIncoming. The first match moves to state 1, and the call bar
     * shows the change when visible.
     */
    public void answerUrgent(final String localName, final String remoteName) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (PhoneCallManager.phoneCalls == null || PhoneCallManager.phoneCalls.size() == 0) {
                return;
            }
            for (int size = PhoneCallManager.phoneCalls.size(), i = 0; i < size; ++i) {
                final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                if (item.getCategory() == 1 && item.getLocalName().compareToIgnoreCase(local) == 0 && item.getRemoteName().compareToIgnoreCase(remote) == 0) {
                    item.setState((short)1);
                    if (this.visible) {
                        final VideoCallBar vcb = this.host.getCallBar();
                        if (vcb != null) {
                            vcb.updatePhoneCallingMessage(item.getId(), item.getTitle(), item.getDetail(), item.getState(), item.getMode());
                        }
                    }
                    return;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sets any state on the first item in the given category whose two names match. Only category
     * 1 items are pushed to the call bar, and only when visible. The size is read on each pass
     * through the loop.
     */
    public void updateByState(final String localName, final String remoteName, final short state, final short category) {
        try {
            final String local = this.normalize(localName);
            final String remote = this.normalize(remoteName);
            if (local == null || remote == null) {
                return;
            }
            if (PhoneCallManager.phoneCalls == null || PhoneCallManager.phoneCalls.size() == 0) {
                return;
            }
            for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                if (item.getCategory() == category) {
                    final String itemLocal = item.getLocalName();
                    if (itemLocal != null && itemLocal.compareToIgnoreCase(local) == 0) {
                        final String p2 = item.getRemoteName();
                        if (p2 != null) {
                            if (p2.compareToIgnoreCase(remote) != 0) {
                                continue;
                            }
                            item.setState(state);
                            if (item.getCategory() == 1 && this.visible) {
                                final VideoCallBar vcb = this.host.getCallBar();
                                if (vcb != null) {
                                    vcb.updatePhoneCallingMessage(item.getId(), item.getTitle(), item.getDetail(), item.getState(), item.getMode());
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Puts the first matching category 0 item into state 2. The names are normalized here and
     * again inside updateByState.
     */
    public void setRingingAlt(final String localName, final String remoteName) {
        try {
            this.updateByState(this.normalize(localName), this.normalize(remoteName), (short)2, (short)0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Puts the first matching category 1 item into state 2, which also updates the call bar when
     * visible.
     */
    public void showCall(final String localName, final String remoteName) {
        try {
            this.updateByState(this.normalize(localName), this.normalize(remoteName), (short)2, (short)1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Counts items outside category 1 with mode 0 whose state is neither 12 nor 13. For example,
     * [cat 0 mode 0 state 1, cat 1, cat 0 mode 0 state 12] gives 1. Any exception returns the
     * count reached so far.
     */
    public int countPending() {
        int n = 0;
        try {
            if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() != 0) {
                for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item.getCategory() != 1 && item.getMode() == 0 && item.getState() != 12 && item.getState() != 13) {
                        n = 1 + n;
                    }
                }
            }
        }
        catch (Exception ex) {}
        return n;
    }
    
    /**
     * Places items in one of two ways. When visible, eligible list items stack upward from the
     * host's video rectangle, and the method returns the y above the last one. Otherwise, items
     * start at a fixed y, stack downward and overlays are placed as well, and the method returns
     * 0. Most callers ignore the result.
     */
    public int layoutWidgets() {
        int bottomY = 0;
        try {
            if (this.visible) {
                // With isActive true, the full-width bar size and a 3-pixel gap are used.
                // Otherwise the normal bar size and a 4-pixel gap.
                final boolean useFullw = this.host.isActive();
                final Rectangle videoRect = this.host.getVideoRect();
                bottomY = videoRect.y;
                int top = videoRect.y;
                final int bmx = useFullw ? 3 : 4;
                if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() != 0) {
                    // Left edge is the host's x plus half of the difference between
                    // host.getState() and the chosen bar width. For example, x 100, getState 800
                    // and bar width 600 give left 200.
                    final int left = this.host.getLocation().x + (this.host.getState() - (useFullw ? FULL_BAR_SIZE.width : BAR_SIZE.width)) / 2;
                    for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                        final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                        // Only shown category 0 style items with mode 0 are stacked. Category 1,
                        // 12 and 13 items keep their previous bounds in this mode. render's
                        // bar-mode drawing uses the same filter.
                        if (item.getCategory() != 1 && item.getCategory() != 12 && item.getCategory() != 13 && item.getMode() == 0 && item.isShown()) {
                            item.setBounds(left, top, videoRect.width, videoRect.height, this.visible, useFullw);
                            // Each item moves the next one up by the video height plus the gap.
                            // For example, y 400, height 60 and a gap of 4 place items at 400, 336
                            // and 272, and 208 is returned.
                            top = top - videoRect.height - bmx;
                        }
                    }
                    bottomY = top;
                }
                // The current call and the overlay are not placed in this mode.
                return bottomY;
            }
            if (this.compact) {
                if (this.wide) {
                    this.nextY = 170;
                }
                else {
                    this.nextY = 50;
                }
            }
            else {
                this.nextY = 4;
            }
            // The current call takes the first slot and pushes nextY down by its height plus
            // spacing. With nextY 4 and a height of 40, nextY becomes 50.
            if (this.currentCall != null && this.currentCall.isShown()) {
                final int left = this.host.getLocation().x + (this.host.getState() - DEFAULT_SIZE.width) / 2;
                this.currentCall.setBounds(left, this.nextY, DEFAULT_SIZE.width, DEFAULT_SIZE.height, this.visible, false);
                this.nextY += PhoneCallManager.spacing + this.currentCall.getHeight(false);
            }
            if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() != 0) {
                final int left = this.host.getLocation().x + (this.host.getState() - DEFAULT_SIZE.width) / 2;
                for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                    final CallItem item2 = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    // Item i is placed at nextY + i × (spacing + its own height), while nextY
                    // itself stays where the current call left it. With nextY 50 and a height of
                    // 40, items land at 50, 96 and 142. The height of each item is used for its
                    // own offset, so mixed heights can overlap.
                    item2.setBounds(left, this.nextY + PhoneCallManager.spacing * i + item2.getHeight(this.visible) * i, DEFAULT_SIZE.width, DEFAULT_SIZE.height, this.visible, false);
                }
            }
            if (this.overlayMessage != null) {
                int left = this.host.getLocation().x + (this.host.getState() - this.overlayMessage.getWidth(this.visible)) / 2;
                int y;
                // Hold bars (state 3) go at the fixed topY. Keypads (state 14) are centred on the
                // screen. Any other overlay goes at nextY, the same y where the list starts.
                if (this.overlayMessage.getState() == 3) {
                    y = this.topY;
                }
                else if (this.overlayMessage.getState() == 14) {
                    // centred on the screen, but never above the stacked items
                    final Rectangle maximumWindowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
                    // Keypad size 1024 × 128, the same size showKeypad uses. For a 1920 × 1080
                    // work area at the origin, this gives left 448 and y 476.
                    left = maximumWindowBounds.x + (maximumWindowBounds.width - 1024) / 2;
                    y = maximumWindowBounds.y + (maximumWindowBounds.height - 128) / 2;
                    if (y < this.nextY) {
                        y = this.nextY;
                    }
                }
                else {
                    y = this.nextY;
                }
                this.overlayMessage.setBounds(left, y, this.overlayMessage.getWidth(this.visible), this.overlayMessage.getHeight(this.visible), this.visible, false);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return bottomY;
    }
    
    /**
     * Queues removal of the first item with this id. For category 1 the call bar is hidden first.
     * Both branches queue the item, so removal always happens in render.
     */
    public void removeById(final int n) {
        try {
            if (PhoneCallManager.phoneCalls == null) {
                return;
            }
            for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                if (item.getId() == n) {
                    item.setShown(false);
                    item.setRemoved(true);
                    if (item.getCategory() == 1) {
                        final VideoCallBar vcb = this.host.getCallBar();
                        if (vcb != null) {
                            vcb.hidePhoneMessage();
                        }
                        this.pendingQueue.put(item);
                    }
                    else {
                        this.pendingQueue.put(item);
                    }
                    return;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Reuses an existing overlay by switching its state to 3 rather than creating a second one. It
     * is hidden during the switch and shown again once placed at topY.
     */
    public void showHoldBar() {
        try {
            if (this.overlayMessage == null) {
                this.overlayMessage = new CallItem(this, (short)3);
                this.overlayMessage.setShown(false);
            }
            else if (this.overlayMessage.getState() != 3) {
                this.overlayMessage.setShown(false);
                this.overlayMessage.setState((short)3);
            }
            // Centres on the overlay's own width but sets bounds with DEFAULT_SIZE. The next
            // layoutWidgets pass puts it at topY again.
            final int left = this.host.getLocation().x + (this.host.getState() - this.overlayMessage.getWidth(false)) / 2;
            this.overlayMessage.setBounds(left, this.topY, DEFAULT_SIZE.width, DEFAULT_SIZE.height, false, false);
            this.overlayMessage.setShown(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Shows the overlay as a keypad (state 14) of 1024 × 128, centred on the screen's usable area.
     * For an area of 1920 × 1080 at 0,0, it lands at 448, 476.
     */
    public void showKeypad() {
        try {
            if (this.overlayMessage == null) {
                this.overlayMessage = new CallItem(this, (short)14);
                this.overlayMessage.setShown(false);
            }
            else if (this.overlayMessage.getState() != 14) {
                this.overlayMessage.setShown(false);
                this.overlayMessage.setState((short)14);
            }
            final short n = 1024;
            final int n2 = 128;
            // Uses the usable area of the local graphics environment, which excludes areas such as
            // task bars, rather than the host window.
            final Rectangle maximumWindowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
            final int left = maximumWindowBounds.x + (maximumWindowBounds.width - n) / 2;
            final int top = maximumWindowBounds.y + (maximumWindowBounds.height - n2) / 2;
            this.overlayMessage.setBounds(left, top, n, n2, false, false);
            this.overlayMessage.setShown(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Removes the overlay only when it is currently a keypad. Any other bar stays on screen.
     */
    public void hideKeypad() {
        try {
            if (this.overlayMessage != null) {
                if (this.overlayMessage.getState() == 14) {
                    this.overlayMessage.setShown(false);
                    this.overlayMessage.setRemoved(true);
                    this.overlayMessage.dispose();
                    this.overlayMessage = null;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sends the normalized name to each listener's onFirstText in the order they were added. An
     * exception from one listener ends the loop, so later listeners are not called.
     */
    public void notifyAnswer(final String s) {
        try {
            final String normalize = this.normalize(s);
            if (this.listeners != null) {
                for (int size = this.listeners.size(), i = 0; i < size; ++i) {
                    final TextCallbackListener textCallbackListener = (TextCallbackListener)this.listeners.get(i);
                    textCallbackListener.onFirstText(normalize);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same delivery as notifyAnswer, but through onSecondText. An exception from one listener ends
     * the loop, so later listeners are not called.
     */
    public void notifyEnd(final String s) {
        try {
            final String normalize = this.normalize(s);
            if (this.listeners != null) {
                for (int size = this.listeners.size(), i = 0; i < size; ++i) {
                    final TextCallbackListener textCallbackListener = (TextCallbackListener)this.listeners.get(i);
                    textCallbackListener.onSecondText(normalize);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Reuses the overlay for state 7 and places it at nextY, the y where the last hidden-mode
     * layout began the list.
     */
    public void showMuteBar() {
        try {
            if (this.overlayMessage == null) {
                this.overlayMessage = new CallItem(this, (short)7);
                this.overlayMessage.setShown(false);
            }
            else if (this.overlayMessage.getType() != 7) {
                this.overlayMessage.setShown(false);
                this.overlayMessage.setState((short)7);
            }
            final int left = this.host.getLocation().x + (this.host.getState() - this.overlayMessage.getWidth(false)) / 2;
            this.overlayMessage.setBounds(left, this.nextY, DEFAULT_SIZE.width, DEFAULT_SIZE.height, false, false);
            this.overlayMessage.setShown(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Shows the overlay in state 5 at nextY, following the same reuse pattern as showMuteBar.
     */
    public void showEndBar() {
        try {
            if (this.overlayMessage == null) {
                this.overlayMessage = new CallItem(this, (short)5);
                this.overlayMessage.setShown(false);
            }
            else if (this.overlayMessage.getType() != 5) {
                this.overlayMessage.setShown(false);
                this.overlayMessage.setState((short)5);
            }
            final int left = this.host.getLocation().x + (this.host.getState() - this.overlayMessage.getWidth(false)) / 2;
            this.overlayMessage.setBounds(left, this.nextY, DEFAULT_SIZE.width, DEFAULT_SIZE.height, false, false);
            this.overlayMessage.setShown(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Despite the name, this queues the removal of every item whose state is 11. It works on a
     * copy of the list, and nothing is added back.
     */
    public void resendPending() {
        try {
            if (PhoneCallManager.phoneCalls != null) {
                if (PhoneCallManager.phoneCalls.size() != 0) {
                    final ArrayList phoneCalls = (ArrayList)PhoneCallManager.phoneCalls.clone();
                    for (int i = 0; i < phoneCalls.size(); ++i) {
                        final CallItem item = (CallItem)phoneCalls.get(i);
                        if (item.getState() == 11) {
                            item.setShown(false);
                            item.setRemoved(true);
                            this.pendingQueue.put(item);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Shows the overlay in state 4 at nextY. Unlike the other show methods, exceptions are
     * silently dropped.
     */
    public void showDialBar() {
        try {
            if (this.overlayMessage == null) {
                this.overlayMessage = new CallItem(this, (short)4);
                this.overlayMessage.setShown(false);
            }
            else if (this.overlayMessage.getType() != 4) {
                this.overlayMessage.setShown(false);
                this.overlayMessage.setState((short)4);
            }
            final int left = this.host.getLocation().x + (this.host.getState() - this.overlayMessage.getWidth(false)) / 2;
            this.overlayMessage.setBounds(left, this.nextY, DEFAULT_SIZE.width, DEFAULT_SIZE.height, false, false);
            this.overlayMessage.setShown(true);
        }
        catch (Exception e) {}
    }
    
    /**
     * Disposes the overlay whatever bar it shows, unlike hideKeypad, which only removes a keypad.
     */
    public void hideBar() {
        try {
            if (this.overlayMessage != null) {
                this.overlayMessage.setShown(false);
                this.overlayMessage.setRemoved(true);
                this.overlayMessage.dispose();
                this.overlayMessage = null;
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Shows the overlay in state 6 at nextY, following the same reuse pattern as the other bars.
     */
    public void showDialpad() {
        try {
            if (this.overlayMessage == null) {
                this.overlayMessage = new CallItem(this, (short)6);
                this.overlayMessage.setShown(false);
            }
            else if (this.overlayMessage.getType() != 6) {
                this.overlayMessage.setShown(false);
                this.overlayMessage.setState((short)6);
            }
            final int left = this.host.getLocation().x + (this.host.getState() - this.overlayMessage.getWidth(false)) / 2;
            this.overlayMessage.setBounds(left, this.nextY, DEFAULT_SIZE.width, DEFAULT_SIZE.height, false, false);
            this.overlayMessage.setShown(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Restarts the overlay only if it is shown, but restarts every list item whether shown or not.
     * The current call is not restarted.
     */
    public void restartAll() {
        try {
            if (this.overlayMessage != null) {
                if (this.overlayMessage.isShown()) {
                    this.overlayMessage.restart();
                }
            }
            if (PhoneCallManager.phoneCalls != null) {
                if (PhoneCallManager.phoneCalls.size() > 0) {
                    for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                        final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                        item.restart();
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * True while anything needs frames: a shown overlay, any list item, or queued entries. The
     * current call alone does not count. After dispose the queue is null, so this returns false
     * once the list and overlay are gone.
     */
    public boolean hasWork() {
        try {
            if (this.overlayMessage != null && this.overlayMessage.isShown()) {
                return true;
            }
            if (PhoneCallManager.phoneCalls != null && PhoneCallManager.phoneCalls.size() > 0) {
                return true;
            }
            if (this.pendingQueue == null) {
                return false;
            }
            return !this.pendingQueue.isEmpty();
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    /**
     * Calls select on the first selectable item with the given id and returns true. It returns
     * false when no such item exists or on any exception.
     */
    public boolean activateById(final int n) {
        try {
            if (PhoneCallManager.phoneCalls == null || PhoneCallManager.phoneCalls.size() == 0) {
                return false;
            }
            for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                if (item.isSelectable() && item.getId() == n) {
                    item.select();
                    return true;
                }
            }
        }
        catch (Exception ex) {}
        return false;
    }
    
    /**
     * Calls drop on the first selectable item with the given id, with the same lookup and results
     * as activateById.
     */
    public boolean dropById(final int n) {
        try {
            if (PhoneCallManager.phoneCalls == null || PhoneCallManager.phoneCalls.size() == 0) {
                return false;
            }
            for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                if (item.isSelectable() && item.getId() == n) {
                    item.drop();
                    return true;
                }
            }
        }
        catch (Exception ex) {}
        return false;
    }
    
    /**
     * Stores the flag first, so that layoutWidgets and the call bar checks see the new mode. No
     * layout runs here. Positions change on the next layoutWidgets call, for example when render
     * takes a queued entry or the size changes.
     */
    public void setVisible(final boolean shown, final boolean force) {
        try {
            this.visible = shown;
            if (shown) {
                if (PhoneCallManager.phoneCalls != null && !PhoneCallManager.phoneCalls.isEmpty()) {
                    for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                        final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                        if (item != null && item.isShown()) {
                            // On show, shown category 1 items are announced to the call bar again,
                            // because the bar was not updated while the manager was hidden.
                            if (item.getCategory() == 1) {
                                final VideoCallBar vcb = this.host.getCallBar();
                                if (vcb != null) {
                                    vcb.showPhoneMessage(item.getId(), item.getTitle(), item.getDetail(), item.getState(), item.getMode());
                                }
                            }
                            item.setVisible(shown, force);
                        }
                    }
                }
            }
            else if (PhoneCallManager.phoneCalls != null && !PhoneCallManager.phoneCalls.isEmpty()) {
                for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                    final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    if (item != null && item.isShown()) {
                        item.setVisible(shown, force);
                    }
                }
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Passes compact to shown list items, the current call and the overlay. It also stores both
     * flags, which set the hidden-mode start y (170, 50 or 4) on the next layout pass.
     */
    public void setCompact(final boolean compact, final boolean wide) {
        try {
            if (PhoneCallManager.phoneCalls != null) {
                if (!PhoneCallManager.phoneCalls.isEmpty()) {
                    for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                        final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                        if (item != null) {
                            if (item.isShown()) {
                                item.setCompact(compact);
                            }
                        }
                    }
                }
            }
            if (this.currentCall != null) {
                this.currentCall.setCompact(compact);
            }
            if (this.overlayMessage != null) {
                this.overlayMessage.setCompact(compact);
            }
            this.compact = compact;
            this.wide = wide;
        }
        catch (Exception ex) {}
    }
    
    /**
     * Per-frame entry point. It applies at most one queued change, lays out again when something
     * was taken or the size changed, and then draws. In bar mode only the backgrounds of stacked
     * items are drawn. Otherwise the current call, then either the overlay or the list items are
     * drawn.
     */
    public void render(final GL gl, final GLU glu, final int width, final int height, final boolean barMode) {
        try {
            boolean dequeued = false;
            // one queued change is applied per frame
            if (!this.pendingQueue.isEmpty()) {
                dequeued = true;
                // The queue was just seen as non-empty, and render is where entries are taken, so
                // take returns without waiting.
                final Object take = this.pendingQueue.take();
                if (take instanceof CallItem) {
                    final CallItem item = (CallItem)take;
                    // Clear requests dispose every item and then empty the list under the lock.
                    // The list object stays, so later additions reuse it.
                    if (item.isClearRequest()) {
                        if (PhoneCallManager.phoneCalls != null) {
                            for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                                final CallItem c = (CallItem)PhoneCallManager.phoneCalls.get(i);
                                c.dispose();
                            }
                            synchronized (PhoneCallManager.callsLock) {
                                PhoneCallManager.phoneCalls.clear();
                            }
                        }
                    }
                    else if (item.isRemoved()) {
                        if (PhoneCallManager.phoneCalls != null) {
                            synchronized (PhoneCallManager.callsLock) {
                                // Removal happens under the lock and dispose happens after it, so
                                // the copy taken in addIncomingCall never holds a half-removed
                                // entry.
                                PhoneCallManager.phoneCalls.remove(item);
                            }
                            item.dispose();
                        }
                    }
                    else {
                        synchronized (PhoneCallManager.callsLock) {
                            // First addition creates the shared list. This is the only place it is
                            // created.
                            if (PhoneCallManager.phoneCalls == null) {
                                PhoneCallManager.phoneCalls = new ArrayList();
                            }
                            PhoneCallManager.phoneCalls.add(item);
                        }
                    }
                }
                if (take instanceof ByteTag) {
                    final ByteTag byteTag = (ByteTag)take;
                    switch (byteTag.getKind()) {
                        case 0:
                            // Retries need a controller instance. Without one, the record is
                            // dropped without being counted or queued again.
                            if (VideoCallController.getInstance() != null) {
                                final String local = ((NamedValue)byteTag).getLabel();
                                final String remote = ((NamedValue)byteTag).getValue();
                                if (this.containsCall(local, remote)) {
                                    CallStateNotifier.notifyState(local, remote, (short)8);
                                }
                                else {
                                    // Each failed attempt raises the record's count. The record is
                                    // offered back only while the count stays below 10, so a
                                    // record that starts at 0 gets at most ten attempts, one every
                                    // frame it reaches the front. offer drops it if the queue is
                                    // full.
                                    ++byteTag.count;
                                    if (byteTag.count < 10) {
                                        this.pendingQueue.offer(take);
                                    }
                                }
                            }
                            break;
                        case 1:
                            if (VideoCallController.getInstance() != null) {
                                final String local = ((NamedTextMessage)byteTag).getName();
                                final String remote = ((NamedTextMessage)byteTag).getValue();
                                if (this.isCallingFor(local, remote)) {
                                    CallStateNotifier.notifyState(local, remote, (short)1);
                                }
                                else {
                                    ++byteTag.count;
                                    if (byteTag.count < 10) {
                                        this.pendingQueue.offer(take);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
            if (barMode) {
                // Bar mode also asks the host to refresh after a new layout, so the bar redraws
                // around the moved items.
                if (this.lastWidth != width || this.lastHeight != height || dequeued) {
                    this.lastWidth = width;
                    this.lastHeight = height;
                    this.layoutWidgets();
                    this.host.refresh();
                }
                if (PhoneCallManager.phoneCalls == null || PhoneCallManager.phoneCalls.isEmpty()) {
                    return;
                }
                for (int j = 0; j < PhoneCallManager.phoneCalls.size(); ++j) {
                    final CallItem item2 = (CallItem)PhoneCallManager.phoneCalls.get(j);
                    // Same filter as the visible layout. Category 1, 12 and 13 items and items
                    // with a non-zero mode get no background here.
                    if (item2 != null && item2.isShown() && item2.getCategory() != 1 && item2.getCategory() != 12 && item2.getCategory() != 13 && item2.getMode() == 0) {
                        item2.renderBackground(gl, glu);
                    }
                }
                return;
            }
            if (this.lastWidth != width || this.lastHeight != height || dequeued) {
                this.lastWidth = width;
                this.lastHeight = height;
                this.layoutWidgets();
            }
            // The current call is drawn whenever it exists. Its own shown flag is not checked
            // here.
            if (this.currentCall != null) {
                this.currentCall.render(gl, glu);
            }
            if (this.overlayMessage != null && this.overlayMessage.isShown()) {
                this.overlayMessage.render(gl, glu);
                // A shown overlay replaces the list for this frame. List items are drawn again
                // once the overlay is hidden or removed.
                return;
            }
            if (PhoneCallManager.phoneCalls == null || PhoneCallManager.phoneCalls.isEmpty()) {
                return;
            }
            for (int k = 0; k < PhoneCallManager.phoneCalls.size(); ++k) {
                final CallItem item3 = (CallItem)PhoneCallManager.phoneCalls.get(k);
                if (item3 != null && item3.isShown()) {
                    item3.render(gl, glu);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns null when no overlay is shown and the list is null or empty. Otherwise, the
     * overlay's snapshot comes first, followed by the snapshots of shown, non-removed list items.
     * For example, a shown hold bar and two shown items give a list of three. With an empty list,
     * a shown overlay alone gives a list of one.
     */
    public ArrayList snapshotCalls() {
        ArrayList list = null;
        try {
            if (this.overlayMessage != null && this.overlayMessage.isShown() && !this.overlayMessage.isRemoved()) {
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(this.overlayMessage.snapshot());
            }
            if (PhoneCallManager.phoneCalls == null || PhoneCallManager.phoneCalls.isEmpty()) {
                return list;
            }
            if (list == null) {
                list = new ArrayList();
            }
            for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                final CallItem item = (CallItem)PhoneCallManager.phoneCalls.get(i);
                if (item.isShown() && !item.isRemoved()) {
                    list.add(item.snapshot());
                }
            }
        }
        catch (Exception ex) {}
        return list;
    }
    
    /**
     * Falls back to 0 × 0 after dispose has cleared the host.
     */
    public Dimension preferredSize() {
        return (this.host != null) ? this.host.getSize() : new Dimension(0, 0);
    }
    
    /**
     * Forwards to the host's call status. It does nothing when the host or its status is null, and
     * any exception is silently dropped.
     */
    public void addHandler(final CallEvent callEvent) {
        try {
            if (this.host == null) {
                return;
            }
            if (this.host.getCallStatus() == null) {
                return;
            }
            this.host.getCallStatus().addHandle(callEvent);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Mirror of addHandler, with the same null checks and the same silent catch.
     */
    public void removeHandler(final CallEvent callEvent) {
        try {
            if (this.host == null) {
                return;
            }
            if (this.host.getCallStatus() == null) {
                return;
            }
            this.host.getCallStatus().removeHandle(callEvent);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Releases everything at once instead of through the queue. Because the list is static,
     * disposing one manager empties and nulls the list for every instance. The queue and listeners
     * are nulled too, so this instance cannot be used again afterwards.
     */
    public void dispose() {
        try {
            if (this.overlayMessage != null) {
                this.overlayMessage.dispose();
                this.overlayMessage = null;
            }
            if (this.currentCall != null) {
                this.currentCall.dispose();
                this.currentCall = null;
            }
            if (PhoneCallManager.phoneCalls != null) {
                for (int i = 0; i < PhoneCallManager.phoneCalls.size(); ++i) {
                    final CallItem c = (CallItem)PhoneCallManager.phoneCalls.get(i);
                    c.dispose();
                }
                // The list is cleared and set to null under the lock, so a copy in addIncomingCall
                // sees either the full list or null.
                synchronized (PhoneCallManager.callsLock) {
                    PhoneCallManager.phoneCalls.clear();
                    PhoneCallManager.phoneCalls = null;
                }
            }
            if (this.pendingQueue != null) {
                this.pendingQueue.clear();
                this.pendingQueue = null;
            }
            if (this.listeners != null) {
                this.listeners.clear();
                this.listeners = null;
            }
            this.host = null;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    static {
        // Builds banner by XOR-ing each character of the literal with a key character chosen by
        // its index modulo 5. For example, index 7 uses the case 2 key and index 10 the case 0
        // key. The result is interned and stored once, when the class is loaded.
        final char[] charArray = "".toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            final char[] array = charArray;
            final int n = i;
            char c = array[n];
            char c2 = '\0';
            switch (i % 5) {
                case 0: {
                    c2 = '+';
                    break;
                }
                case 1: {
                    c2 = 'x';
                    break;
                }
                case 2: {
                    c2 = '|';
                    break;
                }
                case 3: {
                    c2 = '5';
                    break;
                }
                default: {
                    c2 = 'Z';
                    break;
                }
            }
            final char c3 = (char)(c ^ c2);
            array[n] = c3;
        }
        // The array is changed in place before being turned into a string, so banner holds the
        // converted text rather than the literal.
        banner = new String(charArray).intern();
    }
}
