/*
 * Hands work to a consumer thread through one process-wide bounded queue. Each post method creates
 * the single instance if needed, whose constructor makes a ten-slot queue and starts a
 * QueueConsumerThread. The method then wraps its arguments in a task object and waits until the
 * queue accepts it. A separate static list holds report slots as strings from the moment a packet
 * is posted until removePendingId drops them. reset clears both the queue and this list and drops
 * the instance, so the next post builds a new queue and thread.
 */
package arel;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

public class MessageLogger {
                            /**
                             * Bounded to ten entries by the constructor; stays null if
                             * construction failed, and then every enqueue skips its task without
                             * notice.
                             */
                            private ArrayBlockingQueue queue = null;
                            /**
                             * Created by ensureInstance on the first post and set back to null by
                             * reset.
                             */
                            private static MessageLogger instance = null;
                            public static boolean enabled = false;
                            /**
                             * Holds slots as decimal strings such as "7"; null after reset or
                             * clearPendingIds until addPendingId creates a new list.
                             */
                            private static ArrayList pendingIds = new ArrayList();
                            public static int count;
                            private static final String sentinel = "".intern();

                            /**
                             * Queued tasks are discarded and the sentinel goes into the emptied
                             * queue, so put does not wait on a full queue. instance is then
                             * dropped, so the next post builds a new queue and consumer thread.
                             * pendingIds ends null, but an exception at any step skips the steps
                             * after it without notice.
                             */
                            public static void reset() {
                                                                        try {
                                                                                                                if(instance != null && instance.queue != null) {
                                                                                                                                                        instance.queue.clear();
                                                                                                                                                        instance.queue.put(sentinel);
                                                                                                                                                        instance = null;
                                                                                                                }

                                                                                                                if(pendingIds != null) {
                                                                                                                                                        pendingIds.clear();
                                                                                                                }

                                                                                                                pendingIds = null;
                                                                        } catch(Exception ex) {
                                                                        }
                            }

                            private MessageLogger() {
                                                        try {
                                                                                                // With ten tasks already queued, the next put waits
                                                                                                // until the consumer takes one.
                                                                                                queue = new ArrayBlockingQueue(10);
                                                                                                // The thread starts before the constructor returns
                                                                                                // and receives this logger, so queue must be
                                                                                                // assigned first, as it is on the line above.
                                                                                                new QueueConsumerThread(this).start();
                                                        } catch(Exception ex) {
                                                        }
                            }

                            /**
                             * Synchronized so two threads posting at once cannot both see null and
                             * create two loggers, each with its own consumer thread.
                             */
                            private static synchronized void ensureInstance() {
                                                        try {
                                                                                                if(instance == null) {
                                                                                                                                        instance = new MessageLogger();
                                                                                                }
                                                        } catch(Exception ex) {
                                                        }
                            }

                            /**
                             * Does nothing when there is no instance or queue. put blocks until
                             * there is room, and any exception, including an interrupt during that
                             * wait, loses the task without notice.
                             */
                            private static void enqueue(Task action) {
                                                        if(instance != null && instance.queue != null) {
                                                                                                try {
                                                                                                                                        instance.queue.put(action);
                                                                                                } catch(Exception ex) {
                                                                                                }
                                                        }
                            }

                            /**
                             * Queues a DelayedContactAdder that carries the call id and user name;
                             * addToList keeps whatever value the DelayedContactAdder constructor
                             * gives it.
                             */
                            public static void postMessage(String id, String name, short len) {
                                                        ensureInstance();
                                                        DelayedContactAdder rt = new DelayedContactAdder(len);
                                                        rt.callId = id;
                                                        rt.userId = name;
                                                        enqueue(rt);
                            }

                            /**
                             * Same as postMessage, but also sets addToList from the flag.
                             */
                            public static void postMessageWithFlag(String id, String name, short len, boolean flag) {
                                                        ensureInstance();
                                                        DelayedContactAdder rt = new DelayedContactAdder(len);
                                                        rt.callId = id;
                                                        rt.userId = name;
                                                        rt.addToList = flag;
                                                        enqueue(rt);
                            }

                            /**
                             * Queues a DelayedSender that holds one key/value pair.
                             */
                            public static void postText(String key, String value) {
                                                        ensureInstance();
                                                        DelayedSender ds = new DelayedSender();
                                                        ds.key = key;
                                                        ds.value = value;
                                                        enqueue(ds);
                            }

                            /**
                             * Queues a NoticeEntry whose kind is the type passed to its
                             * constructor.
                             */
                            public static void postNotice(String title, String message, short type) {
                                                        ensureInstance();
                                                        NoticeEntry ne = new NoticeEntry(type);
                                                        ne.title = title;
                                                        ne.message = message;
                                                        enqueue(ne);
                            }

                            /**
                             * The slot is recorded before the logger exists and before the task is
                             * queued. So hasPendingId is already true while the task waits, and
                             * stays true if queuing fails.
                             */
                            public static void postPacketWithFlag(Report report, boolean flag) {
                                                        addPendingId(report);
                                                        ensureInstance();

                                                        try {
                                                                                                PacketEntry pe = new PacketEntry();
                                                                                                pe.report = report;
                                                                                                pe.flag = flag;
                                                                                                enqueue(pe);
                                                        } catch(Exception ex) {
                                                        }
                            }

                            /**
                             * Queues an ErrorReporter with the given title and message.
                             */
                            public static void postStatus(String title, String message) {
                                                        try {
                                                                                                ensureInstance();
                                                                                                ErrorReporter er = new ErrorReporter();
                                                                                                er.title = title;
                                                                                                er.message = message;
                                                                                                enqueue(er);
                                                        } catch(Exception ex) {
                                                        }
                            }

                            /**
                             * Queues a DisconnectHandler with the report as its connection and the
                             * flag as its reconnect choice.
                             */
                            public static void postStateWithFlag(Report report, boolean flag) {
                                                        try {
                                                                                                ensureInstance();
                                                                                                DisconnectHandler dh = new DisconnectHandler();
                                                                                                dh.connection = report;
                                                                                                dh.reconnect = flag;
                                                                                                enqueue(dh);
                                                        } catch(Exception ex) {
                                                        }
                            }

                            /**
                             * Like postPacketWithFlag, but leaves the entry's flag at its default
                             * value.
                             */
                            public static void postPacket(Report report) {
                                                        addPendingId(report);
                                                        ensureInstance();

                                                        try {
                                                                                                PacketEntry pe = new PacketEntry();
                                                                                                pe.report = report;
                                                                                                enqueue(pe);
                                                        } catch(Exception ex) {
                                                        }
                            }

                            /**
                             * Drops every queued task and then queues an ApplicationShutdown, so
                             * it is the next task the consumer takes unless another post lands in
                             * between.
                             */
                            public static void clearLog() {
                                                        ensureInstance();

                                                        try {
                                                                                                ApplicationShutdown ls = new ApplicationShutdown();
                                                                                                instance.queue.clear();
                                                                                                enqueue(ls);
                                                        } catch(Exception ex) {
                                                                                                ex.printStackTrace();
                                                        }
                            }

                            /**
                             * Runs ApplicationShutdown directly on the calling thread and leaves
                             * queued tasks in place; ensureInstance still creates a logger and
                             * thread if none exists.
                             */
                            public static void flushLog() {
                                                        ensureInstance();

                                                        try {
                                                                                                ApplicationShutdown ls = new ApplicationShutdown();
                                                                                                ls.run();
                                                        } catch(Exception ex) {
                                                                                                ex.printStackTrace();
                                                        }
                            }

                            /**
                             * Creates a new list after reset or clearPendingIds; a null report
                             * adds nothing. Duplicate slots are stored again, and each later
                             * removal drops only one copy.
                             */
                            public static void addPendingId(Report report) {
                                                        try {
                                                                                                if(pendingIds == null) {
                                                                                                                                        pendingIds = new ArrayList();
                                                                                                }

                                                                                                if(report != null) {
                                                                                                                                        pendingIds.add("" + report.getSlot());
                                                                                                }
                                                        } catch(Exception ex) {
                                                        }
                            }

                            /**
                             * Unlike reset, this leaves the queue and instance untouched.
                             */
                            public static void clearPendingIds() {
                                                        if(pendingIds != null) {
                                                                                                pendingIds.clear();
                                                        }

                                                        pendingIds = null;
                            }

                            /**
                             * Removes the slot by its decimal string and then calls
                             * AppController.onPendingRemoved with the id; nothing is called while
                             * the list is null.
                             */
                            public static void removePendingId(int id) {
                                                        try {
                                                                                                Boolean removed = null;
                                                                                                if(pendingIds != null) {
                                                                                                                                        removed = (Boolean) pendingIds.remove("" + id);
                                                                                                }

                                                                                                if(removed != null) {
                                                                                                                                        AppController.onPendingRemoved(id);
                                                                                                }
                                                        } catch(Exception ex) {
                                                        }
                            }

                            /**
                             * False while the list is null; the lookup compares strings, so 7
                             * matches only an entry stored as "7".
                             */
                            public static boolean hasPendingId(int id) {
                                                        return pendingIds != null && pendingIds.contains("" + id);
                            }

                            /**
                             * Package-level accessors let other classes read or replace a logger's
                             * queue; setQueue returns the queue it stored.
                             */
                            static ArrayBlockingQueue getQueue(MessageLogger logger) {
                                                        return logger.queue;
                            }

                            static ArrayBlockingQueue setQueue(MessageLogger logger, ArrayBlockingQueue queue) {
                                                        logger.queue = queue;
                                                        return queue;
                            }
}
