/*
 * Keeps one list of live notices, shared by every instance, and a bounded queue through which
 * entries reach that list. The add, finish and hide methods either build or re-mark Notice objects
 * and put them on the queue, or set states directly on notices already in the list. render takes
 * at most one queued item per call: it adds the item to the list, removes it, or retries a queued
 * dismiss or activate request, and then lays out and draws. layoutItems docks notices above the
 * bottom of the host window while active and stacks them from the top otherwise, and a separate
 * overlay slot shows one status notice centred near the top. Several methods also report kind 1
 * notices to the host's ImageHost while active is true.
 */
package arel;

import java.awt.Dimension;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

/**
 * Manages a queue of pending Notice items, both image-based notices
 * and text-based notices, and renders them as OpenGL overlays.
 */
public class NoticeQueue implements Renderable, Tagged {
    /**
     * Window the notices are laid out against. Its position, width, height, mode and maximized
     * flag feed the layout, and getContext supplies the ImageHost used for kind 1 notices. dispose
     * sets it to null.
     */
    private WindowInfo host = null;
    /**
     * Static, so one list of live notices is shared by every NoticeQueue. Entries are added and
     * removed one at a time only in render, and the whole list is cleared by render and dispose.
     * It stays null until render takes the first notice that is not done, which is why every
     * reader checks for null first.
     */
    private static ArrayList activeItems = null;
    /**
     * Guards the changes render and dispose make to the shared list, and the copy addNotice takes.
     * The other scans read the list without holding it.
     */
    private static final Object itemsLock = new Object();
    /**
     * Vertical gap in pixels between notices stacked from the top while the queue is inactive.
     */
    private static int itemGap = 6;
    private int topMargin = 4;
    /**
     * Y position used for the selection overlay, which has status 3, in place of topMargin.
     */
    private int selectorY = 65;
    /**
     * Created by the first addListener call. Both notify methods return at once while it is null.
     */
    private ArrayList listeners = null;
    /**
     * Single slot for a status overlay. The show*Overlay methods reuse it by changing its state,
     * and requestRedraw, hideOverlay and dispose release it and set it to null.
     */
    private Notice overlay = null;
    /**
     * Holds at most ten items: Notice objects to add or remove, and PendingRequest objects to
     * retry. put blocks the calling thread while ten items wait, until render takes one. offer,
     * used only for retries, drops the item instead of waiting.
     */
    private ArrayBlockingQueue pendingQueue = new ArrayBlockingQueue(10);
    /**
     * Size passed to the last render call. A different size on the next call triggers layoutItems,
     * so a first frame of any size other than 640 by 480 lays out at once.
     */
    private int viewWidth = 640;
    private int viewHeight = 480;

    /**
     * Selects the docked layout in layoutItems and controls whether kind 1 notices are reported to
     * the ImageHost. setActive changes it and updates each ready notice to match.
     */
    public boolean active = false;
    /**
     * Read by nearly every loop in this class but written nowhere in it. While it is zero, its
     * default, each scan behaves as its comment describes; a nonzero value cuts most scans short.
     */
    public static int loopGuard;

    /**
     * Creates a new NoticeQueue attached to the given window host.
     *
     * @param host the WindowInfo host
     */
    public NoticeQueue(WindowInfo host) {
        // Only stores the host. This instance's queue and overlay start empty, so it adds nothing
        // to the list until items are queued and render runs.
        try {
            this.host = host;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks are kept in the order they are added, and the same one can be added twice.
     * notifyListenersAdded calls onSuccess on each one and notifyListenersRemoved calls onFailure.
     */
    public void addListener(ResultCallback4 resultCallback4) {
        try {
            if (this.listeners == null) {
                this.listeners = new ArrayList();
            }
            this.listeners.add(resultCallback4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases any overlay first, with the same steps as hideOverlay. With no live notices it
     * returns there, so nothing is redrawn and nothing is queued. Otherwise it asks the ImageHost
     * to redraw while active and queues a new default Notice, which blocks if ten items already
     * wait.
     */
    public void requestRedraw() {
        try {
            if (this.overlay != null) {
                this.overlay.setVisible(false);
                this.overlay.setQueued(true);
                this.overlay.release();
                this.overlay = null;
            }
            if (activeItems == null || activeItems.size() == 0) {
                return;
            }
            if (this.active) {
                ImageHost imageHost = this.host.getContext();
                if (imageHost != null) {
                    imageHost.redraw();
                }
            }
            this.pendingQueue.put(new Notice());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Before it creates a notice, scans a copy of the live list for a ready kind 1 notice whose
     * name and secondary text match ignoring case. A match in state 0 ends the call without adding
     * anything. A match in state 1 or 2 is hidden, marked queued and put back on the queue for
     * render, and the new notice is still added. If str or str2 is null the scan is skipped and
     * the notice is always created.
     */
    public void addNotice(String str, String command, Contact contact, String str2, byte b) {
        int i;
        int size;
        try {
            ArrayList items;
            synchronized (itemsLock) {
                // The copy is taken under itemsLock, so render adding items or clearing the list
                // during the scan does not change what this loop sees.
                items = activeItems != null ? (ArrayList) activeItems.clone() : null;
            }
            if (items != null) {
                size = items.size();
            } else {
                size = 0;
            }
            if (items != null && !items.isEmpty() && str != null && str2 != null) {
                i = 0;
                while (i < size) {
                    Notice c = (Notice)items.get(i);
                    if (loopGuard != 0) {
                        break;
                    }
                    if (c.getKind() == 1 && c.isReady() && c.getName().compareToIgnoreCase(str) == 0 && c.getSecondary().compareToIgnoreCase(str2) == 0) {
                        if (c.getState() == 0) {
                            return;
                        }
                        if (c.getState() == 2 || c.getState() == 1) {
                            c.setVisible(false);
                            c.setQueued(true);
                            this.pendingQueue.put(c);
                            size--;
                        }
                    }
                    i++;
                }
            }
            // Built with the two shorts 0 and 0. The Alt variants pass 0 and 1, and that second
            // value is the only difference in what they construct.
            Notice notice = new Notice(this, (short) 0, (short) 0, str, command, contact, str2, b);
            if (this.active) {
                ImageHost imageHost = this.host.getContext();
                if (imageHost != null) {
                    // While active, the ImageHost learns of the notice before it is queued, so at
                    // least one render call passes before it enters the live list.
                    imageHost.show(notice.getId(), notice.getSource(), notice.getLevel(), notice.getStatus(), notice.getMode());
                }
            }
            // Marked visible and queued. It joins the live list only when render takes it from the
            // queue.
            notice.setVisible(true);
            this.pendingQueue.put(notice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same replace-or-skip scan as addNotice, but over the live list itself instead of a
     * copy. The notice it builds also carries a byte, a flag and an Image, and it is reported to
     * the ImageHost while active.
     */
    public void addImageNotice(String str, String command, String str2, String str3, byte b, boolean z, Image image) {
        int i;
        int size;
        try {
            if (activeItems != null) {
                size = activeItems.size();
            } else {
                size = 0;
            }
            if (activeItems != null && !activeItems.isEmpty() && str != null && str2 != null) {
                i = 0;
                while (i < size) {
                    Notice c = (Notice)activeItems.get(i);
                    if (loopGuard != 0) {
                        break;
                    }
                    if (c.getKind() == 1 && c.isReady() && c.getName().compareToIgnoreCase(str) == 0 && c.getSecondary().compareToIgnoreCase(str2) == 0) {
                        if (c.getState() == 0) {
                            return;
                        }
                        if (c.getState() == 2 || c.getState() == 1) {
                            c.setVisible(false);
                            c.setQueued(true);
                            this.pendingQueue.put(c);
                            size--;
                        }
                    }
                    i++;
                }
            }
            Notice c = new Notice(this, (short) 0, (short) 0, str, command, str2, str3, b, z, image);
            if (this.active) {
                ImageHost imageHost = this.host.getContext();
                if (imageHost != null) {
                    imageHost.show(c.getId(), c.getSource(), c.getLevel(), c.getStatus(), c.getMode());
                }
            }
            c.setVisible(true);
            this.pendingQueue.put(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text counterpart that looks for kind 0 matches and does not call the ImageHost. A state 0
     * match normally ends the call. If a dismissing Notice is already queued, the scan continues
     * and the new notice is added, because render handles that earlier marker first and clears the
     * live list before the new notice arrives.
     */
    public void addTextNotice(String str, String command, String str2, String str3) {
        int i;
        int size;
        try {
            if (activeItems != null) {
                size = activeItems.size();
            } else {
                size = 0;
            }
            if (activeItems != null && !activeItems.isEmpty() && str != null && str2 != null) {
                i = 0;
                while (i < size) {
                    Notice c = (Notice)activeItems.get(i);
                    if (loopGuard != 0) {
                        break;
                    }
                    if (c.getKind() == 0 && c.isReady() && c.getName().compareToIgnoreCase(str) == 0 && c.getSecondary().compareToIgnoreCase(str2) == 0) {
                        if (c.getState() == 0) {
                            // An empty queue cannot hold a marker, so the iterator is skipped.
                            if (this.pendingQueue.isEmpty()) {
                                return;
                            }
                            // Only go on if a clear-all marker is already waiting in the queue
                            Iterator it = this.pendingQueue.iterator();
                            boolean found = false;
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Object next = it.next();
                                if ((next instanceof Notice) && ((Notice) next).isDismissing()) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                return;
                            }
                        }
                        if (c.getState() == 2 || c.getState() == 1) {
                            c.setVisible(false);
                            c.setQueued(true);
                            this.pendingQueue.put(c);
                            size--;
                        }
                    }
                    i++;
                }
            }
            // Built with shorts 0 and 0 and queued without an ImageHost call.
            Notice notice = new Notice(this, (short) 0, (short) 0, str, command, str2, str3);
            notice.setVisible(true);
            this.pendingQueue.put(notice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alt variant for kind 0 matches. Only a state 2 match is hidden and re-queued, so a state 1
     * match stays live beside the new notice. A state 0 match ends the call without the
     * queued-marker check that addTextNotice makes.
     */
    public void addTextNoticeAlt(String str, String command, String str2, String str3) {
        int i;
        int size;
        try {
            if (activeItems != null) {
                size = activeItems.size();
            } else {
                size = 0;
            }
            if (activeItems != null && !activeItems.isEmpty() && str != null && str2 != null) {
                i = 0;
                while (i < size) {
                    Notice c = (Notice)activeItems.get(i);
                    if (loopGuard != 0) {
                        break;
                    }
                    if (c.getKind() == 0 && c.isReady() && c.getName().compareToIgnoreCase(str) == 0 && c.getSecondary().compareToIgnoreCase(str2) == 0) {
                        if (c.getState() == 0) {
                            return;
                        }
                        if (c.getState() == 2) {
                            c.setVisible(false);
                            c.setQueued(true);
                            this.pendingQueue.put(c);
                            size--;
                        }
                    }
                    i++;
                }
            }
            Notice notice = new Notice(this, (short) 0, (short) 1, str, command, str2, str3);
            notice.setVisible(true);
            this.pendingQueue.put(notice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alt form of addNotice: only state 2 matches are replaced, the scan reads the live list
     * without a copy, and the new notice is not reported to the ImageHost.
     */
    public void addNoticeAlt(String str, String command, Contact contact, String str2, byte b) {
        int i;
        int size;
        try {
            if (activeItems != null) {
                size = activeItems.size();
            } else {
                size = 0;
            }
            if (activeItems != null && !activeItems.isEmpty() && str != null && str2 != null) {
                i = 0;
                while (i < size) {
                    Notice c = (Notice)activeItems.get(i);
                    if (loopGuard != 0) {
                        break;
                    }
                    if (c.getKind() == 1 && c.isReady() && c.getName().compareToIgnoreCase(str) == 0 && c.getSecondary().compareToIgnoreCase(str2) == 0) {
                        if (c.getState() == 0) {
                            return;
                        }
                        if (c.getState() == 2) {
                            c.setVisible(false);
                            c.setQueued(true);
                            this.pendingQueue.put(c);
                            size--;
                        }
                    }
                    i++;
                }
            }
            Notice c = new Notice(this, (short) 0, (short) 1, str, command, contact, str2, b);
            c.setVisible(true);
            this.pendingQueue.put(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alt form of addImageNotice, with the same three differences as addNoticeAlt: state 1 matches
     * stay live, no copy is taken, and there is no ImageHost call.
     */
    public void addImageNoticeAlt(String str, String command, String str2, String str3, byte b, boolean z, Image image) {
        int i;
        int size;
        try {
            if (activeItems != null) {
                size = activeItems.size();
            } else {
                size = 0;
            }
            if (activeItems != null && !activeItems.isEmpty() && str != null && str2 != null) {
                i = 0;
                while (i < size) {
                    Notice c = (Notice)activeItems.get(i);
                    if (loopGuard != 0) {
                        break;
                    }
                    if (c.getKind() == 1 && c.isReady() && c.getName().compareToIgnoreCase(str) == 0 && c.getSecondary().compareToIgnoreCase(str2) == 0) {
                        if (c.getState() == 0) {
                            return;
                        }
                        if (c.getState() == 2) {
                            c.setVisible(false);
                            c.setQueued(true);
                            this.pendingQueue.put(c);
                            size--;
                        }
                    }
                    i++;
                }
            }
            Notice c = new Notice(this, (short) 0, (short) 1, str, command, str2, str3, b, z, image);
            c.setVisible(true);
            this.pendingQueue.put(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets state 1 on the first kind 0 notice whose name and secondary match ignoring case, then
     * stops. It does not check readiness or report the change anywhere, and nothing is queued when
     * no notice matches.
     */
    public void markReady(String label, String value) {
        try {
            if (activeItems != null && activeItems.size() != 0 && label != null && value != null) {
                int size = activeItems.size();
                int idx = 0;
                while (idx < size) {
                    Notice notice = (Notice) activeItems.get(idx);
                    if (loopGuard != 0) {
                        return;
                    }
                    if (notice.getKind() == 0 && notice.getName().compareToIgnoreCase(label) == 0 && notice.getSecondary().compareToIgnoreCase(value) == 0) {
                        notice.setState((short) 1);
                        return;
                    }
                    idx++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 1 counterpart of markReady that also pushes the new state to the ImageHost while
     * active. It queues an ActivateRequest for render to retry only when the live list is null or
     * empty. A non-empty list with no match returns with nothing queued.
     */
    public void markAlert(String str, String command) {
        try {
            if (str == null || command == null) {
                return;
            }
            if (activeItems != null && activeItems.size() != 0) {
                int size = activeItems.size();
                int i = 0;
                while (i < size) {
                    Notice c = (Notice)activeItems.get(i);
                    if (loopGuard != 0) {
                        return;
                    }
                    if (c.getKind() == 1 && c.getName().compareToIgnoreCase(str) == 0 && c.getSecondary().compareToIgnoreCase(command) == 0) {
                        c.setState((short) 1);
                        if (!this.active) {
                            return;
                        }
                        ImageHost iNs = this.host.getContext();
                        if (iNs != null) {
                            iNs.update(c.getId(), c.getSource(), c.getLevel(), c.getStatus(), c.getMode());
                            return;
                        }
                        return;
                    }
                    i++;
                }
                // Reached after a full scan with no match. Returning here limits the request below
                // to the empty-list case.
                return;
            }
            // render takes this later and retries it through activateMatching, up to ten attempts.
            ActivateRequest request = new ActivateRequest(str, command);
            this.pendingQueue.put(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances each live notice by one step, then the overlay. The loop reads the list size again
     * on every pass. Exceptions are dropped without being printed, unlike most methods here.
     */
    public void tickItems() {
        try {
            if (activeItems != null && !activeItems.isEmpty()) {
                int i = 0;
                while (i < activeItems.size()) {
                    ((Notice) activeItems.get(i)).tick();
                    i++;
                    if (loopGuard != 0) {
                        return;
                    }
                }
            }
            if (this.overlay != null) {
                this.overlay.tick();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Used by render for queued DismissRequests. It sets state 8 on the first notice of any kind
     * whose name and secondary match and whose status is not already 8, then returns true so
     * render can tell NoticeSync. Only kind 1 matches are reported to the ImageHost, and only
     * while active. It returns false on no match or a null argument, and render then retries.
     */
    private boolean dismissMatching(String str, String command) {
        try {
            if (activeItems != null && activeItems.size() > 0 && str != null && command != null) {
                int size = activeItems != null ? activeItems.size() : 0;
                int i = 0;
                while (i < size) {
                    Notice c = (Notice)activeItems.get(i);
                    int nameOrder = c.getName().compareToIgnoreCase(str);
                    if (loopGuard != 0) {
                        return (nameOrder & 1) != 0;
                    }
                    if (nameOrder == 0 && c.getSecondary().compareToIgnoreCase(command) == 0 && c.getStatus() != 8) {
                        c.setState((short) 8);
                        if (c.getKind() != 1 || !this.active) {
                            return true;
                        }
                        ImageHost iNs = this.host.getContext();
                        if (iNs == null) {
                            return true;
                        }
                        iNs.update(c.getId(), c.getSource(), c.getLevel(), c.getStatus(), c.getMode());
                        return true;
                    }
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Counterpart of dismissMatching for queued ActivateRequests. The target state is 1, and a
     * notice whose status is already 1 does not count as a match, so render keeps retrying until
     * its attempts run out.
     */
    private boolean activateMatching(String str, String command) {
        try {
            if (activeItems != null && activeItems.size() > 0 && str != null && command != null) {
                int size = activeItems != null ? activeItems.size() : 0;
                int i = 0;
                while (i < size) {
                    Notice c = (Notice)activeItems.get(i);
                    int nameOrder = c.getName().compareToIgnoreCase(str);
                    if (loopGuard != 0) {
                        return (nameOrder & 1) != 0;
                    }
                    if (nameOrder == 0 && c.getSecondary().compareToIgnoreCase(command) == 0 && c.getStatus() != 1) {
                        c.setState((short) 1);
                        if (c.getKind() != 1 || !this.active) {
                            return true;
                        }
                        ImageHost iNs = this.host.getContext();
                        if (iNs == null) {
                            return true;
                        }
                        iNs.update(c.getId(), c.getSource(), c.getLevel(), c.getStatus(), c.getMode());
                        return true;
                    }
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets state 8 on the first kind 0 notice that matches and whose status is not already 8, and
     * returns true. If nothing matches, or the live list is null or empty, it queues a
     * DismissRequest for render to retry and returns false, so false means deferred rather than
     * refused. Null arguments return false without queuing anything.
     */
    public boolean hideOrQueueEntry(String label, String value) {
        try {
            if (label == null || value == null) {
                return false;
            }
            if (activeItems != null && activeItems.size() != 0) {
                int count = 0;
                int size = activeItems != null ? activeItems.size() : 0;
                while (count < size) {
                    Notice notice = (Notice) activeItems.get(count);
                    if (notice.getKind() == 0 && notice.getName().compareToIgnoreCase(label) == 0 && notice.getSecondary().compareToIgnoreCase(value) == 0 && notice.getStatus() != 8) {
                        notice.setState((short) 8);
                        if (notice.getKind() == 1 && this.active) {
                            ImageHost iNs = this.host.getContext();
                            if (iNs != null) {
                                iNs.update(notice.getId(), notice.getSource(), notice.getLevel(), notice.getStatus(), notice.getMode());
                            }
                        }
                        return true;
                    }
                    count++;
                    if (loopGuard != 0) {
                        break;
                    }
                }
            }
            DismissRequest pending = new DismissRequest(label, value);
            this.pendingQueue.put(pending);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Kind 1 version of hideOrQueueEntry. A match is reported to the ImageHost while active, and
     * the deferred request is built with the extra true flag.
     */
    public boolean hideOrQueueAlert(String label, String value) {
        try {
            if (label == null || value == null) {
                return false;
            }
            if (activeItems != null && activeItems.size() != 0) {
                int count = 0;
                int size = activeItems != null ? activeItems.size() : 0;
                while (count < size) {
                    Notice notice = (Notice) activeItems.get(count);
                    if (notice.getKind() == 1 && notice.getName().compareToIgnoreCase(label) == 0 && notice.getSecondary().compareToIgnoreCase(value) == 0 && notice.getStatus() != 8) {
                        notice.setState((short) 8);
                        if (this.active) {
                            ImageHost iNs = this.host.getContext();
                            if (iNs != null) {
                                iNs.update(notice.getId(), notice.getSource(), notice.getLevel(), notice.getStatus(), notice.getMode());
                            }
                        }
                        return true;
                    }
                    count++;
                    if (loopGuard != 0) {
                        break;
                    }
                }
            }
            DismissRequest pending = new DismissRequest(label, value, true);
            this.pendingQueue.put(pending);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Walks a copy of the live list, so changes render makes cannot shift the indexes, and it
     * handles every notice whose name matches ignoring case, not only the first. Each match is
     * hidden, marked queued and put on the queue, and a kind 1 match also triggers an ImageHost
     * redraw while active. Once ten items wait, each further put blocks.
     */
    public void finishByName(String name) {
        try {
            if (name == null) {
                return;
            }
            if (activeItems == null || activeItems.size() == 0) {
                return;
            }
            ArrayList snapshot = (ArrayList) activeItems.clone();
            int index = 0;
            while (index < snapshot.size()) {
                Notice notice = (Notice) snapshot.get(index);
                String itemName = notice.getName();
                if (loopGuard != 0) {
                    return;
                }
                if (itemName != null && itemName.compareToIgnoreCase(name) == 0) {
                    notice.setVisible(false);
                    notice.setQueued(true);
                    this.pendingQueue.put(notice);
                    if (notice.getKind() == 1 && this.active) {
                        ImageHost iNs = this.host.getContext();
                        if (iNs != null) {
                            iNs.redraw();
                        }
                    }
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as finishByName, but matches on the secondary text alone.
     */
    public void finishBySecondary(String str) {
        try {
            if (str == null) {
                return;
            }
            if (activeItems == null || activeItems.size() == 0) {
                return;
            }
            ArrayList snapshot = (ArrayList) activeItems.clone();
            int index = 0;
            while (index < snapshot.size()) {
                Notice notice = (Notice) snapshot.get(index);
                String itemSec = notice.getSecondary();
                if (loopGuard != 0) {
                    return;
                }
                if (itemSec != null && itemSec.compareToIgnoreCase(str) == 0) {
                    notice.setVisible(false);
                    notice.setQueued(true);
                    this.pendingQueue.put(notice);
                    if (notice.getKind() == 1 && this.active) {
                        ImageHost iNs = this.host.getContext();
                        if (iNs != null) {
                            iNs.redraw();
                        }
                    }
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once if name equals value exactly. Otherwise it acts on the first notice whose
     * name and secondary both match ignoring case. That notice is left alone if its status is 2
     * and its mode is 0; otherwise it is hidden and queued, with a redraw for kind 1 while active.
     * While loopGuard is zero, the method returns after that first match in every branch.
     */
    public void updateEntry(String name, String value) {
        try {
            if (name == null || value == null || name.equals(value)) {
                return;
            }
            if (activeItems == null || activeItems.size() == 0) {
                return;
            }
            ArrayList snapshot = (ArrayList) activeItems.clone();
            int index = 0;
            while (index < snapshot.size()) {
                Notice notice = (Notice) snapshot.get(index);
                String itemName = notice.getName();
                if (loopGuard != 0) {
                    return;
                }
                if (itemName != null && itemName.compareToIgnoreCase(name) == 0) {
                    String itemValue = notice.getSecondary();
                    if (itemValue != null && itemValue.compareToIgnoreCase(value) == 0) {
                        if (notice.getStatus() == 2 && notice.getMode() == 0) {
                            return;
                        }
                        notice.setVisible(false);
                        notice.setQueued(true);
                        this.pendingQueue.put(notice);
                        if (notice.getKind() != 1 || !this.active) {
                            return;
                        }
                        ImageHost iNs = this.host.getContext();
                        if (iNs != null) {
                            iNs.redraw();
                        }
                        if (loopGuard == 0) {
                            return;
                        }
                    }
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like updateEntry, but only notices whose state equals targetState are considered, and there
     * is no status 2 exemption. For example, with targetState 1 and two notices named A with
     * secondary B, one in state 2 and one in state 1, only the second is queued.
     */
    public void finishByState(String name, String value, short targetState) {
        try {
            if (name == null || value == null || name.equals(value)) {
                return;
            }
            if (activeItems == null || activeItems.size() == 0) {
                return;
            }
            ArrayList snapshot = (ArrayList) activeItems.clone();
            int index = 0;
            while (index < snapshot.size()) {
                Notice notice = (Notice) snapshot.get(index);
                if (loopGuard != 0) {
                    return;
                }
                if (notice.getState() == targetState) {
                    String itemName = notice.getName();
                    if (itemName != null && itemName.compareToIgnoreCase(name) == 0) {
                        String itemValue = notice.getSecondary();
                        if (itemValue != null && itemValue.compareToIgnoreCase(value) == 0) {
                            notice.setVisible(false);
                            notice.setQueued(true);
                            this.pendingQueue.put(notice);
                            if (notice.getKind() != 1 || !this.active) {
                                return;
                            }
                            ImageHost iNs = this.host.getContext();
                            if (iNs != null) {
                                iNs.redraw();
                            }
                            if (loopGuard == 0) {
                                return;
                            }
                        }
                    }
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets state 1 on the first kind 0 notice whose name and secondary match ignoring case, then
     * returns. Nothing is queued when there is no match.
     */
    public void activateWarning(String str, String command) {
        try {
            if (activeItems != null && activeItems.size() != 0) {
                int size = activeItems != null ? activeItems.size() : 0;
                int i = 0;
                while (i < size) {
                    Notice c = (Notice)activeItems.get(i);
                    if (loopGuard != 0) {
                        return;
                    }
                    if (c.getKind() == 0 && c.getName().compareToIgnoreCase(str) == 0 && c.getSecondary().compareToIgnoreCase(command) == 0) {
                        c.setState((short) 1);
                        if (c.getKind() != 1 || !this.active) {
                            return;
                        }
                        ImageHost iNs = this.host.getContext();
                        if (iNs == null) {
                            return;
                        }
                        iNs.update(c.getId(), c.getSource(), c.getLevel(), c.getStatus(), c.getMode());
                        return;
                    }
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 1 counterpart of activateWarning that also reports the change to the ImageHost while
     * active. It never queues a request, so a call made before the notice reaches the live list
     * has no effect.
     */
    public void activateAlert(String name, String value) {
        try {
            if (activeItems == null || activeItems.size() == 0) {
                return;
            }
            int size = activeItems != null ? activeItems.size() : 0;
            int index = 0;
            while (index < size) {
                Notice notice = (Notice) activeItems.get(index);
                if (loopGuard != 0) {
                    return;
                }
                if (notice.getKind() == 1 && notice.getName().compareToIgnoreCase(name) == 0 && notice.getSecondary().compareToIgnoreCase(value) == 0) {
                    notice.setState((short) 1);
                    if (this.active) {
                        ImageHost iNs = this.host.getContext();
                        if (iNs != null) {
                            iNs.update(notice.getId(), notice.getSource(), notice.getLevel(), notice.getStatus(), notice.getMode());
                        }
                    }
                    return;
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets state 2 on the first matching kind 0 notice through addAndFlag.
     */
    public void showPending(String str, String command) {
        try {
            addAndFlag(str, command, (short) 2, (short) 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets state 2 on the first matching kind 1 notice, which addAndFlag also reports to the
     * ImageHost while active.
     */
    public void showPendingAlt(String str, String command) {
        try {
            addAndFlag(str, command, (short) 2, (short) 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets state s on the first live notice whose kind equals s2 and whose name and secondary
     * match ignoring case. Nothing is added to the list or the queue. Notices with a null name or
     * secondary are skipped rather than throwing. Only kind 1 matches are reported to the
     * ImageHost, and only while active.
     */
    public void addAndFlag(String str, String command, short s, short s2) {
        try {
            if (str == null || command == null) {
                return;
            }
            if (activeItems != null && activeItems.size() != 0) {
                int i = 0;
                while (i < activeItems.size()) {
                    Notice c = (Notice)activeItems.get(i);
                    if (loopGuard != 0) {
                        return;
                    }
                    if (c.getKind() == s2) {
                        String itemName = c.getName();
                        if (itemName != null && itemName.compareToIgnoreCase(str) == 0) {
                            String itemValue = c.getSecondary();
                            if (itemValue != null && itemValue.compareToIgnoreCase(command) == 0) {
                                c.setState(s);
                                if (c.getKind() != 1 || !this.active) {
                                    return;
                                }
                                ImageHost iNs = this.host.getContext();
                                if (iNs != null) {
                                    iNs.update(c.getId(), c.getSource(), c.getLevel(), c.getStatus(), c.getMode());
                                }
                                if (loopGuard == 0) {
                                    return;
                                }
                            }
                        }
                    }
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts live notices that are not kind 1 and have mode 0, which is the group layoutItems
     * docks while active, except that layoutItems also requires readiness. For example, notices of
     * kind 0 mode 0, kind 1 mode 0 and kind 0 mode 1 give a count of 1. An exception returns the
     * count reached so far.
     */
    public int countPending() {
        int g = 0;
        try {
            if (activeItems != null && activeItems.size() != 0) {
                int i = 0;
                while (i < activeItems.size()) {
                    Notice c = (Notice)activeItems.get(i);
                    int kind = c.getKind();
                    if (loopGuard != 0) {
                        return kind;
                    }
                    if (kind != 1 && c.getMode() == 0) {
                        g++;
                    }
                    i++;
                }
            }
        } catch (Exception e) {
        }
        return g;
    }

    /**
     * While active, docks the ready notices that are not kind 1 and have mode 0 in a column rising
     * from the bottom of the host, then returns. While inactive, it stacks every live notice from
     * the top and positions the overlay. So while active, the overlay keeps the position its show
     * method gave it.
     */
    public void layoutItems() {
        try {
            if (this.active) {
                int g;
                // The host's mode scales both the item height and the gap between items.
                int scale = this.host.getMode();
                boolean isMaximized = this.host.isMaximized();
                int rowGap = 7;
                if (!isMaximized) {
                    // g is the baseline the column rises from. For example, a maximized host 600
                    // high with scale 1 gives 600 - 84 - 7 = 509. When not maximized,
                    // DOCKED_SIZE.height takes the place of 84.
                    g = this.host.getHeight() - (scale * DOCKED_SIZE.height) - (scale * rowGap);
                    if (loopGuard != 0) {
                        g = this.host.getHeight() - (scale * 84) - (scale * rowGap);
                    }
                } else {
                    g = this.host.getHeight() - (scale * 84) - (scale * rowGap);
                }
                if (activeItems != null && activeItems.size() != 0) {
                    // Centres the column horizontally: host x plus half the unused width. For
                    // example, x 100, width 640 and item width 300 give 100 + 170 = 270.
                    int xBase = this.host.getPosition().x + ((this.host.getWidth() - DOCKED_SIZE.width) / 2);
                    // Counts only docked notices, so skipped notices leave no gaps in the column.
                    int notchIdx = 0;
                    int index = 0;
                    while (index < activeItems.size()) {
                        Notice notice = (Notice) activeItems.get(index);
                        if (loopGuard != 0) {
                            return;
                        }
                        if (notice.getKind() != 1 && notice.getMode() == 0 && notice.isReady()) {
                            if (isMaximized) {
                                // Each docked notice sits one gap and one height above the one
                                // before. With g at 509, the first lands at 509 - 7 - 84 = 418 and
                                // the second at 509 - 14 - 168 = 327.
                                notice.layout(xBase, (g - (rowGap * (notchIdx + 1))) - (84 * (notchIdx + 1)), DOCKED_SIZE.width, 84, this.active);
                            }
                            if (!isMaximized || loopGuard != 0) {
                                notice.layout(xBase, (g - (rowGap * (notchIdx + 1))) - (DOCKED_SIZE.height * (notchIdx + 1)), DOCKED_SIZE.width, DOCKED_SIZE.height, this.active);
                            }
                            notchIdx++;
                        }
                        index++;
                    }
                }
                if (loopGuard == 0) {
                    return;
                }
            }
            if (activeItems != null && activeItems.size() != 0) {
                // The inactive layout uses every live notice, ready or not, and places it by list
                // index, using that notice's own measureHeight times its index. For example,
                // topMargin 4, gap 6 and height 40 put the items at 4, 50 and 96.
                int xBase = this.host.getPosition().x + ((this.host.getWidth() - NOTICE_SIZE.width) / 2);
                int index = 0;
                while (index < activeItems.size()) {
                    Notice notice = (Notice) activeItems.get(index);
                    notice.layout(xBase, (this.topMargin + (itemGap * index)) + (notice.measureHeight(this.active) * index), NOTICE_SIZE.width, NOTICE_SIZE.height, this.active);
                    index++;
                    if (loopGuard != 0) {
                        return;
                    }
                }
            }
            if (this.overlay != null) {
                int yPos;
                // The selection overlay, status 3, sits at selectorY. Every other overlay sits at
                // topMargin.
                if (this.overlay.getStatus() == 3) {
                    yPos = this.selectorY;
                    if (loopGuard != 0) {
                        yPos = this.topMargin;
                    }
                } else {
                    yPos = this.topMargin;
                }
                // Centred using the overlay's measured width, which is also the width it is laid
                // out with here.
                int xBase = this.host.getPosition().x + ((this.host.getWidth() - this.overlay.measureWidth(this.active)) / 2);
                this.overlay.layout(xBase, yPos, this.overlay.measureWidth(this.active), this.overlay.measureHeight(this.active), this.active);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on the first live notice with this id. It hides the notice, marks it queued, asks the
     * ImageHost to redraw if the notice is kind 1 and the queue is active, then queues it for
     * render. An empty list simply ends the loop; only a null list returns early.
     */
    public void finishById(int id) {
        try {
            if (activeItems == null) {
                return;
            }
            int index = 0;
            while (index < activeItems.size()) {
                Notice notice = (Notice) activeItems.get(index);
                if (loopGuard != 0) {
                    return;
                }
                if (notice.getId() == id) {
                    notice.setVisible(false);
                    notice.setQueued(true);
                    if (notice.getKind() == 1 && this.active) {
                        ImageHost iNs = this.host.getContext();
                        if (iNs != null) {
                            iNs.redraw();
                        }
                    }
                    this.pendingQueue.put(notice);
                    if (loopGuard == 0) {
                        return;
                    }
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the overlay as a type 3 notice when the slot is empty. Otherwise it hides an overlay
     * whose status is not 3 and switches its state to 3. Either way it then centres the overlay at
     * selectorY and shows it.
     */
    public void showSelectionOverlay() {
        try {
            setup: {
                if (this.overlay == null) {
                    this.overlay = new Notice(this, (short) 3);
                    this.overlay.setVisible(false);
                    // A newly made overlay already has the requested type, so the state switch
                    // below is skipped.
                    if (loopGuard == 0) {
                        break setup;
                    }
                }
                if (this.overlay.getStatus() != 3) {
                    this.overlay.setVisible(false);
                    this.overlay.setState((short) 3);
                }
            }
            // Centring uses the measured width, while the laid-out size is NOTICE_SIZE. Both are
            // computed with the inactive flag.
            int xBase = this.host.getPosition().x + ((this.host.getWidth() - this.overlay.measureWidth(false)) / 2);
            this.overlay.layout(xBase, this.selectorY, NOTICE_SIZE.width, NOTICE_SIZE.height, false);
            this.overlay.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Calls onSuccess with str on each listener in order. The count is read once before the loop,
     * and an exception from one callback means the callbacks after it are not called.
     */
    public void notifyListenersAdded(String str) {
        try {
            if (this.listeners == null) {
                return;
            }
            int size = this.listeners.size();
            int i = 0;
            while (i < size) {
                ResultCallback4 callback = (ResultCallback4) this.listeners.get(i);
                callback.onSuccess(str);
                i++;
                if (loopGuard != 0) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same loop as notifyListenersAdded, but calls onFailure.
     */
    public void notifyListenersRemoved(String str) {
        try {
            if (this.listeners == null) {
                return;
            }
            int size = this.listeners.size();
            int i = 0;
            while (i < size) {
                ResultCallback4 callback = (ResultCallback4) this.listeners.get(i);
                callback.onFailure(str);
                i++;
                if (loopGuard != 0) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as showSelectionOverlay with type and state 7, placed at topMargin. It reuses
     * the single overlay slot, so it replaces whichever overlay was showing.
     */
    public void showLoadingOverlay() {
        try {
            setup: {
                if (this.overlay == null) {
                    this.overlay = new Notice(this, (short) 7);
                    this.overlay.setVisible(false);
                    if (loopGuard == 0) {
                        break setup;
                    }
                }
                // An existing overlay in another state is hidden before its state changes. The
                // last step below makes it visible again.
                if (this.overlay.getState() != 7) {
                    this.overlay.setVisible(false);
                    this.overlay.setState((short) 7);
                }
            }
            int xBase = this.host.getPosition().x + ((this.host.getWidth() - this.overlay.measureWidth(false)) / 2);
            this.overlay.layout(xBase, this.topMargin, NOTICE_SIZE.width, NOTICE_SIZE.height, false);
            this.overlay.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern with type and state 5, placed at topMargin.
     */
    public void showErrorOverlay() {
        try {
            setup: {
                if (this.overlay == null) {
                    this.overlay = new Notice(this, (short) 5);
                    this.overlay.setVisible(false);
                    if (loopGuard == 0) {
                        break setup;
                    }
                }
                if (this.overlay.getState() != 5) {
                    this.overlay.setVisible(false);
                    this.overlay.setState((short) 5);
                }
            }
            int xBase = this.host.getPosition().x + ((this.host.getWidth() - this.overlay.measureWidth(false)) / 2);
            this.overlay.layout(xBase, this.topMargin, NOTICE_SIZE.width, NOTICE_SIZE.height, false);
            this.overlay.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern with type and state 4, placed at topMargin.
     */
    public void showPauseOverlay() {
        try {
            setup: {
                if (this.overlay == null) {
                    this.overlay = new Notice(this, (short) 4);
                    this.overlay.setVisible(false);
                    if (loopGuard == 0) {
                        break setup;
                    }
                }
                if (this.overlay.getState() != 4) {
                    this.overlay.setVisible(false);
                    this.overlay.setState((short) 4);
                }
            }
            int xBase = this.host.getPosition().x + ((this.host.getWidth() - this.overlay.measureWidth(false)) / 2);
            this.overlay.layout(xBase, this.topMargin, NOTICE_SIZE.width, NOTICE_SIZE.height, false);
            this.overlay.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the overlay and empties the slot, so the next non-deferred render draws the live
     * notices again. It does nothing when the slot is empty, and exceptions are dropped without
     * being printed.
     */
    public void hideOverlay() {
        try {
            if (this.overlay != null) {
                this.overlay.setVisible(false);
                this.overlay.setQueued(true);
                this.overlay.release();
                this.overlay = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern with type and state 6, placed at topMargin.
     */
    public void showMessageOverlay() {
        try {
            setup: {
                if (this.overlay == null) {
                    this.overlay = new Notice(this, (short) 6);
                    this.overlay.setVisible(false);
                    if (loopGuard == 0) {
                        break setup;
                    }
                }
                if (this.overlay.getState() != 6) {
                    this.overlay.setVisible(false);
                    this.overlay.setState((short) 6);
                }
            }
            int xBase = this.host.getPosition().x + ((this.host.getWidth() - this.overlay.measureWidth(false)) / 2);
            this.overlay.layout(xBase, this.topMargin, NOTICE_SIZE.width, NOTICE_SIZE.height, false);
            this.overlay.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the overlay only if it is ready, but restarts every live notice whether ready or
     * not.
     */
    public void refreshItems() {
        try {
            if (this.overlay != null && this.overlay.isReady()) {
                this.overlay.restart();
            }
            if (activeItems != null && activeItems.size() > 0) {
                int i = 0;
                while (i < activeItems.size()) {
                    Notice c = (Notice)activeItems.get(i);
                    c.restart();
                    i++;
                    if (loopGuard != 0) {
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while a ready overlay exists, any live notice exists, or any item is still queued. An
     * exception gives false.
     */
    public boolean hasPendingWork() {
        try {
            if (this.overlay != null && this.overlay.isReady()) {
                return true;
            }
            if (activeItems != null && activeItems.size() > 0) {
                return true;
            }
            if (this.pendingQueue == null || this.pendingQueue.isEmpty()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Dismisses the first notice that reports isActive and has this id; inactive notices with the
     * same id are passed over. Returns true only when dismiss was called.
     */
    public boolean dismissById(int id) {
        boolean z;
        try {
            if (activeItems == null || activeItems.size() == 0) {
                return false;
            }
            int i = 0;
            while (i < activeItems.size()) {
                Notice c = (Notice)activeItems.get(i);
                z = c.isActive();
                if (loopGuard != 0) {
                    return z;
                }
                if (z && c.getId() == id) {
                    c.dismiss();
                    return true;
                }
                i++;
            }
        } catch (Exception e) {
        }
        z = false;
        return z;
    }

    /**
     * Same search as dismissById, but calls hide on the match.
     */
    public boolean hideById(int id) {
        boolean z;
        try {
            if (activeItems == null || activeItems.size() == 0) {
                return false;
            }
            int i = 0;
            while (i < activeItems.size()) {
                Notice c = (Notice)activeItems.get(i);
                z = c.isActive();
                if (loopGuard != 0) {
                    return z;
                }
                if (z && c.getId() == id) {
                    c.hide();
                    return true;
                }
                i++;
            }
        } catch (Exception e) {
        }
        z = false;
        return z;
    }

    /**
     * Stores the flag and applies it to the ready live notices. When turning on, kind 1 notices
     * are shown on the ImageHost instead of being enabled, others are enabled, and the method then
     * returns. When turning off, every ready notice is disabled. Exceptions are dropped without
     * being printed.
     */
    public void setActive(boolean active) {
        try {
            this.active = active;
            if (active) {
                if (activeItems == null || activeItems.isEmpty()) {
                    return;
                }
                int i = 0;
                while (i < activeItems.size()) {
                    Notice notice = (Notice) activeItems.get(i);
                    if (loopGuard != 0) {
                        return;
                    }
                    if (notice != null && notice.isReady()) {
                        if (notice.getKind() == 1) {
                            ImageHost iNs = this.host.getContext();
                            if (iNs != null) {
                                iNs.show(notice.getId(), notice.getSource(), notice.getLevel(), notice.getStatus(), notice.getMode());
                            }
                            if (loopGuard != 0) {
                                notice.setEnabled(active);
                            }
                        } else {
                            notice.setEnabled(active);
                        }
                    }
                    i++;
                    if (loopGuard != 0) {
                        break;
                    }
                }
                if (loopGuard == 0) {
                    return;
                }
            }
            if (activeItems != null && !activeItems.isEmpty()) {
                int i2 = 0;
                while (i2 < activeItems.size()) {
                    Notice item2 = (Notice) activeItems.get(i2);
                    if (loopGuard != 0) {
                        return;
                    }
                    if (item2 != null && item2.isReady()) {
                        item2.setEnabled(active);
                    }
                    i2++;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called once per frame. It first takes at most one queued item, so ten queued changes need
     * ten calls, and any item taken forces layout this call. With deferred true it draws only the
     * backgrounds of docked notices. Otherwise it draws the overlay alone if one is ready, or else
     * every ready live notice.
     */
    public void render(GL gl, GLU glu, int w, int h, boolean deferred) {
        try {
            boolean resized = false;
            if (!this.pendingQueue.isEmpty()) {
                resized = true;
                // take waits only if the queue emptied after the check above; in this class only
                // render and dispose remove items from it.
                Object item = this.pendingQueue.take();
                dispatch: {
                    if (item instanceof Notice) {
                        Notice c = (Notice)item;
                        if (c.isDismissing()) {
                            // Clear-all marker: release and drop every active notice
                            if (activeItems == null) {
                                break dispatch;
                            }
                            int i = 0;
                            while (true) {
                                if (i < activeItems.size()) {
                                    ((Notice) activeItems.get(i)).release();
                                    i++;
                                    if (loopGuard != 0) {
                                        break;
                                    }
                                    continue;
                                }
                                // Clearing under the lock means addNotice copies the list either
                                // before or after the clear, never partway through.
                                synchronized (itemsLock) {
                                    activeItems.clear();
                                }
                                break;
                            }
                            // While loopGuard is zero, the marker is finished here and is neither
                            // removed from nor added to the list as a notice.
                            if (loopGuard == 0) {
                                break dispatch;
                            }
                        }
                        // A done notice is removed and released. Any other notice is appended,
                        // with no check for an existing entry, and the list is created on first
                        // use.
                        if (c.isDone()) {
                            if (activeItems != null) {
                                synchronized (itemsLock) {
                                    activeItems.remove(c);
                                }
                                c.release();
                            }
                        } else {
                            synchronized (itemsLock) {
                                if (activeItems == null) {
                                    activeItems = new ArrayList();
                                }
                                activeItems.add(c);
                            }
                        }
                    }
                }
                // A PendingRequest is not a Notice, so the block above does nothing with it.
                // Judging by the casts, kind 0 is a DismissRequest and kind 1 an ActivateRequest;
                // any other kind is dropped.
                if (item instanceof PendingRequest) {
                    PendingRequest val = (PendingRequest) item;
                    switch (val.getKind()) {
                        case 0:
                            // Without a current ClientSession the request is dropped, with no
                            // attempt counted and no retry.
                            if (ClientSession.getCurrent() != null) {
                                String label = ((DismissRequest) val).getName();
                                String value = ((DismissRequest) val).getValue();
                                if (dismissMatching(label, value)) {
                                    // NoticeSync hears of the change only after dismissMatching
                                    // has applied it to the live notice.
                                    NoticeSync.updateState(label, value, (short) 8);
                                } else {
                                    // Failed attempts 1 to 9 go back to the tail of the queue when
                                    // it has room, and the tenth failure drops the request. A
                                    // request is therefore tried at most ten times, at least one
                                    // frame apart.
                                    val.attempts++;
                                    if (val.attempts < 10) {
                                        this.pendingQueue.offer(item);
                                    }
                                }
                            }
                            break;
                        case 1:
                            if (ClientSession.getCurrent() != null) {
                                String name = ((ActivateRequest) val).getName();
                                String value2 = ((ActivateRequest) val).getValue();
                                if (activateMatching(name, value2)) {
                                    NoticeSync.updateState(name, value2, (short) 1);
                                } else {
                                    val.attempts++;
                                    if (val.attempts < 10) {
                                        this.pendingQueue.offer(item);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // Deferred pass. It lays out if the size changed or an item was taken, then draws
            // backgrounds only for ready notices that are not kind 1 and have mode 0. While
            // loopGuard is zero it returns without drawing the overlay or the notices themselves.
            if (deferred) {
                if (this.viewWidth != w || this.viewHeight != h || resized) {
                    this.viewWidth = w;
                    this.viewHeight = h;
                    layoutItems();
                }
                if (activeItems == null || activeItems.isEmpty()) {
                    return;
                }
                int i2 = 0;
                while (i2 < activeItems.size()) {
                    Notice notice = (Notice) activeItems.get(i2);
                    if (loopGuard != 0) {
                        return;
                    }
                    if (notice != null && notice.isReady() && notice.getKind() != 1 && notice.getMode() == 0) {
                        notice.drawBackground(gl, glu);
                    }
                    i2++;
                    if (loopGuard != 0) {
                        break;
                    }
                }
                if (loopGuard == 0) {
                    return;
                }
            }
            // Layout is skipped when the size matches the last call and this call took no item.
            if (this.viewWidth != w || this.viewHeight != h || resized) {
                this.viewWidth = w;
                this.viewHeight = h;
                layoutItems();
            }
            // A ready overlay is drawn on its own. While loopGuard is zero, the live notices are
            // not drawn in the same call.
            if (this.overlay != null && this.overlay.isReady()) {
                this.overlay.draw(gl, glu);
                if (loopGuard == 0) {
                    return;
                }
            }
            // Kind 1 notices are drawn here too, unlike in the background pass.
            if (activeItems != null && !activeItems.isEmpty()) {
                int i3 = 0;
                while (i3 < activeItems.size()) {
                    Notice item2 = (Notice) activeItems.get(i3);
                    if (loopGuard != 0) {
                        return;
                    }
                    if (item2 != null && item2.isReady()) {
                        item2.draw(gl, glu);
                    }
                    i3++;
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Returns null when there is no ready overlay and no live notice. Otherwise it returns the
     * getRenderable results, overlay first, for a ready overlay and ready live notices that are
     * not done; the list can be empty if no notice qualifies.
     */
    public ArrayList getRenderables() {
        ArrayList list = null;
        try {
            if (this.overlay != null && this.overlay.isReady() && !this.overlay.isDone()) {
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(this.overlay.getRenderable());
            }
            if (activeItems != null && !activeItems.isEmpty()) {
                if (list == null) {
                    list = new ArrayList();
                }
                int i = 0;
                while (i < activeItems.size()) {
                    Notice item = (Notice) activeItems.get(i);
                    if (loopGuard != 0) {
                        return list;
                    }
                    if (item.isReady() && !item.isDone()) {
                        list.add(item.getRenderable());
                    }
                    i++;
                }
                return list;
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * The host's size, or 0 by 0 when there is no host, for example after dispose.
     */
    public Dimension getDimension() {
        if (this.host != null) {
            return this.host.getSize();
        }
        return new Dimension(0, 0);
    }

    /**
     * Passes the handler to the host's preferences. Without a host or preferences the call does
     * nothing, and errors are dropped without being printed.
     */
    public void addHandler(SelectableState writeButton) {
        try {
            if (this.host != null && this.host.getPreferences() != null) {
                this.host.getPreferences().addHandler(writeButton);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes the handler from the host's preferences, with the same null checks and silent errors
     * as addHandler.
     */
    public void removeHandler(SelectableState writeButton) {
        try {
            if (this.host != null && this.host.getPreferences() != null) {
                this.host.getPreferences().removeHandler(writeButton);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Releases the overlay and every live notice, then sets the static list to null, which also
     * empties it for every other NoticeQueue. The queue, listeners and host are dropped, so later
     * calls that need them end in their catch blocks; dispose must be the last call on an
     * instance.
     */
    public void dispose() {
        try {
            if (this.overlay != null) {
                this.overlay.release();
                this.overlay = null;
            }
            if (activeItems != null) {
                int i = 0;
                while (true) {
                    if (i < activeItems.size()) {
                        ((Notice) activeItems.get(i)).release();
                        i++;
                        if (loopGuard != 0) {
                            break;
                        }
                        continue;
                    }
                    synchronized (itemsLock) {
                        activeItems.clear();
                    }
                    break;
                }
                synchronized (itemsLock) {
                    activeItems = null;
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
