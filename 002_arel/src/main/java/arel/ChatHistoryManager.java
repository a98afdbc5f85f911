/*
 * Keeps chat history in a JDBC database and funnels all work on it through one bounded queue. A
 * lazily created singleton opens the connection, runs the schema statements, builds the DAO and
 * starts a background thread; the public request methods only wrap their argument in a HistoryTask
 * with a numeric code and enqueue it. The queue loop takes one task at a time, dispatches on the
 * code to the DAO or to a file export, and reports results to the registered listener on the
 * thread running the loop. A close task ends the loop, drops the connection and clears the
 * singleton, so with a zero control flag a later getInstance builds a fresh manager. A nonzero
 * ChatHistoryResultsPanel.controlFlag changes behaviour throughout: no lazy creation, an early
 * exit from the loop and a failed export.
 */
package arel;

import arel.registry.Registry;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Callers never touch the database directly; every operation is queued and handled in arrival
 * order by processQueue, so results come back asynchronously through the listener rather than as
 * return values.
 */
public class ChatHistoryManager {
    /**
     * Shared singleton guarded by the synchronized static accessors; processQueue sets it back to
     * null once its loop ends.
     */
    private static ChatHistoryManager instance = null;
    /**
     * Holds up to 10000 pending tasks and is shared between caller threads and the queue loop;
     * processQueue treats a null value as the signal to stop looping.
     */
    private ArrayBlockingQueue<HistoryTask> queue;
    /**
     * Opened once in the constructor and set to null by the close task, after which getConnection
     * returns null.
     */
    private Connection connection;
    /**
     * Created only after the schema statements have run, and set to null by the close task.
     */
    private ChatHistoryDao dao;
    /**
     * May be null at any time; the loop checks it before each callback, so results produced while
     * no listener is set are simply discarded.
     */
    private ChatHistoryResultsListener listener;
    /**
     * Sink for schema errors; logError swallows any failure from it, including this field being
     * null.
     */
    private ConnectionLog logger;
    /**
     * Filled once by the static initializer below; the rest of the class refers to its entries
     * only by index.
     */
    private static final String[] strings;

    // Decodes the string table (each char XOR-ed with a five-value key)
    static {
        // Eighteen slots, one per block below; each block runs the same loop over its own literal
        // and stores the interned result at a fixed index.
        String[] decoded = new String[18];
        char[] chars = "".toCharArray();
        int length = chars.length;
        // The key cycles by position: for example the character at position 7 gives 7 % 5 = 2, so
        // it is XOR-ed with 74, and position 9 gives 4, falling to the default key 15.
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        // Interning makes each decoded entry the canonical String instance for its contents.
        decoded[0] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[1] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[2] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[3] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[4] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[5] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[6] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[7] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[8] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[9] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[10] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[11] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[12] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[13] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[14] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[15] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[16] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (current ^ key);
        }
        decoded[17] = new String(chars).intern();

        // Assigning the array only after all eighteen entries exist means strings is never seen
        // partly filled.
        strings = decoded;
        instance = null;
    }

    /**
     * With a zero control flag the first call creates the manager and later calls return the same
     * one; with a nonzero flag it returns whatever instance holds, which is null if none was
     * created yet.
     */
    public static synchronized ChatHistoryManager getInstance() {
        return ChatHistoryResultsPanel.controlFlag != 0 || instance != null ? instance : (instance = new ChatHistoryManager(true));
    }

    /**
     * Turns false again once processQueue finishes after a close task, because the loop sets
     * instance back to null.
     */
    public static synchronized boolean isInstantiated() {
        return instance != null;
    }

    public Connection getConnection() {
        return this.connection;
    }

    /**
     * Any exception in this body is swallowed, so a manager can still be returned with the
     * connection, DAO or queue left null, depending on where the failure happened.
     */
    private ChatHistoryManager(boolean initialize) {
        int flag = ChatHistoryResultsPanel.controlFlag;
        try {
            // The registry value is only a candidate; the check below may replace it.
            String storagePath = Registry.getRegistry().getChatHistoryStoragePath();
            this.logger = ConnectionFactory.getInstance().get(strings[17]);
            // The registry path is kept only when the flag is zero and the path has non-blank
            // content; for example "   " trims to length 0 and is replaced.
            if (flag != 0 || storagePath == null || storagePath.trim().length() == 0) {
                // With a zero flag the folder comes from system property strings[11]; with a
                // nonzero flag the original registry value is reused as the folder, even when it
                // was usable.
                String folder = flag == 0 ? System.getProperty(strings[11]) : storagePath;
                // A null system property would be concatenated as the text "null", because this is
                // plain string concatenation.
                storagePath = System.getProperty(strings[16]) + folder;
            }

            // The database file path is the storage path with the fixed suffix strings[12]
            // appended.
            String dbPath = storagePath + strings[12];
            // Class.forName loads the class named by strings[15] before DriverManager is asked for
            // a connection.
            Class.forName(strings[15]);
            // The JDBC URL is the prefix strings[13] followed by the database path.
            this.connection = DriverManager.getConnection(strings[13] + dbPath);
            // The schema statements run before the DAO exists and before the thread starts, so the
            // first queued task finds the tables already set up; its boolean result is not checked
            // here.
            this.createSchema(dbPath);
            this.dao = new ChatHistoryDao();
            // The queue must exist before the thread starts, because processQueue leaves its loop
            // at once when the queue is null.
            this.queue = new ArrayBlockingQueue<>(10000);
            (new BackgroundWorkerThread(this, strings[14])).start();
        } catch (Exception e) {
        }

    }

    /**
     * Runs six fixed statements in a set order on one Statement; the first one that fails stops
     * the rest, logs strings[10] plus the exception message, and yields false.
     */
    private boolean createSchema(String dbPath) {
        try {
            Statement statement = this.connection.createStatement();
            statement.executeUpdate(strings[6]);
            statement.executeUpdate(strings[5]);
            statement.executeUpdate(strings[9]);
            statement.executeUpdate(strings[8]);
            statement.executeUpdate(strings[4]);
            statement.executeUpdate(strings[7]);
            statement.close();
            return true;
        } catch (Exception e) {
            this.logError(strings[10] + e.getMessage());
            return false;
        }
    }

    /**
     * The listener is read by the queue loop, so callbacks arrive on that thread rather than on
     * the caller's.
     */
    public void setListener(ChatHistoryResultsListener listener) {
        this.listener = listener;
    }

    /**
     * Tasks still queued will run, but their results are no longer reported.
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * Code 5; the count is delivered later through chatHistoryGetMessagesCount.
     */
    public void requestMessagesCount() {
        try {
            HistoryTask task = new HistoryTask(null, (short)5);
            this.queue.add(task);
        } catch (Exception e) {
        }

    }

    /**
     * Code 8; the contact list is delivered later through chatHistoryGetAllContacts.
     */
    public void requestAllContacts() {
        try {
            HistoryTask task = new HistoryTask(null, (short)8);
            this.queue.add(task);
        } catch (Exception e) {
        }

    }

    /**
     * Code 9; each enqueue method below catches any exception from add, so a task offered while
     * the queue is full (add throws IllegalStateException) or null is dropped without notice.
     */
    public void searchMessages(HistoryFilterRequest request) {
        try {
            HistoryTask task = new HistoryTask(request, (short)9);
            this.queue.add(task);
        } catch (Exception e) {
        }

    }

    /**
     * Code 10; exports to request.filePath and reports success through chatHistoryMessageSaved.
     */
    public void saveMessage(HistoryFilterRequest request) {
        try {
            HistoryTask task = new HistoryTask(request, (short)10);
            this.queue.add(task);
        } catch (Exception e) {
        }

    }

    /**
     * Code 6; one page of messages for the request's contact and account, delivered through
     * chatHistoryMessageGetAll.
     */
    public void requestMessages(HistoryFilterRequest request) {
        try {
            HistoryTask task = new HistoryTask(request, (short)6);
            this.queue.add(task);
        } catch (Exception e) {
        }

    }

    /**
     * Code 0; a null message is accepted here and skipped by the loop.
     */
    public void addMessage(ChatHistoryMessage message) {
        try {
            HistoryTask task = new HistoryTask(message, (short)0);
            this.queue.add(task);
        } catch (Exception e) {
        }

    }

    /**
     * Code 1; shares its handling with deleteMessages and differs only in the flag passed to
     * chatHistoryMessagesRemoved, which is false here.
     */
    public void removeMessages(ArrayList<ChatHistoryMessage> messages) {
        try {
            HistoryTask task = new HistoryTask(messages, (short)1);
            this.queue.add(task);
        } catch (Exception e) {
        }

    }

    /**
     * Code 2; the same removal as removeMessages, but the listener receives true as its second
     * argument.
     */
    public void deleteMessages(ArrayList<ChatHistoryMessage> messages) {
        try {
            HistoryTask task = new HistoryTask(messages, (short)2);
            this.queue.add(task);
        } catch (Exception e) {
        }

    }

    /**
     * Code 3; removes one contact's history for the request's account.
     */
    public void clearUserHistory(HistoryFilterRequest request) {
        try {
            HistoryTask task = new HistoryTask(request, (short)3);
            this.queue.add(task);
        } catch (Exception e) {
        }

    }

    /**
     * Code 4; deletes every stored message.
     */
    public void clearAllHistory() {
        try {
            HistoryTask task = new HistoryTask(null, (short)4);
            this.queue.add(task);
        } catch (Exception e) {
        }

    }

    /**
     * Unlike the other enqueue methods there is no try block, so an exception from add reaches the
     * caller. Tasks queued before this one still sit ahead of it, while anything queued after it
     * is discarded when it runs.
     */
    public void close() {
        HistoryTask task = new HistoryTask(null, (short)7);
        this.queue.add(task);
    }

    /**
     * Blocking consumer loop: each pass takes one task, runs the branch for its code, then repeats
     * until the close task sets the queue to null. Any exception ends the loop without resetting
     * instance.
     */
    private void processQueue() {
        // Read once, so a change to the flag after the loop starts has no effect on this run.
        int flag = ChatHistoryResultsPanel.controlFlag;
        try {
            while (this.queue != null) {
                // take blocks while the queue is empty, so the loop waits instead of spinning.
                HistoryTask task = this.queue.take();
                // With a nonzero flag the loop returns after taking its first task without running
                // it, and instance is left as it was.
                if (flag != 0) {
                    return;
                }
                int code = task.code;

                if (code == 0) {
                    ChatHistoryMessage message = (ChatHistoryMessage)task.payload;
                    if (message != null) {
                        this.dao.insertMessage(message);
                    }
                } else if (code == 1 || code == 2) {
                    ArrayList messages = (ArrayList)task.payload;
                    if (messages != null) {
                        ArrayList ids = new ArrayList();

                        for (int i = 0; i < messages.size(); ++i) {
                            ChatHistoryMessage message = (ChatHistoryMessage)messages.get(i);
                            ids.add("" + message.getTimestamp());
                        }

                        this.dao.deleteByIds(ids);

                        if (this.listener != null) {
                            // The listener gets the original message list, not the id list, along
                            // with whether the task was code 2.
                            this.listener.chatHistoryMessagesRemoved(messages, code == 2);
                        }
                    }
                } else if (code == 3) {
                    HistoryFilterRequest request = (HistoryFilterRequest)task.payload;
                    if (request != null) {
                        // Both contact and account go to the DAO, but only the contact is passed
                        // on to the listener.
                        this.dao.deleteUserHistory(request.contact, request.account);
                        if (this.listener != null) {
                            this.listener.chatHistoryClearedForUser(request.contact);
                        }
                    }
                } else if (code == 4) {
                    this.dao.deleteAll();
                    if (this.listener != null) {
                        this.listener.chatHistoryClearedForAllUsers();
                    }
                } else if (code == 5) {
                    // The listener is told the count only; a null listener means the DAO query
                    // still runs and its result is dropped.
                    int count = this.dao.countMessages();
                    if (this.listener != null) {
                        this.listener.chatHistoryGetMessagesCount(count);
                    }
                } else if (code == 6) {
                    HistoryFilterRequest request = (HistoryFilterRequest)task.payload;
                    if (request != null) {
                        // append is passed to both the DAO and the listener, so callers can tell a
                        // continued page from a fresh one.
                        ArrayList messages = this.dao.queryPage(request.contact, request.account, request.startTime, request.limit, request.ascending, request.filter, request.append);
                        // The total is asked for separately after the page query, using the fixed
                        // argument strings[0]; the same call is used after a search below.
                        int total = this.dao.countResults(strings[0]);
                        if (this.listener != null) {
                            this.listener.chatHistoryMessageGetAll(messages, total, request.append);
                        }
                    }
                } else if (code == 7) {
                    // Tasks that were queued after close are thrown away before the connection is
                    // released.
                    this.queue.clear();
                    this.connection.close();
                    this.connection = null;
                    this.dao = null;
                    // A null queue ends the while condition, so the loop exits after this pass and
                    // clears the singleton; the enqueue methods then fail inside their try blocks
                    // and do nothing.
                    this.queue = null;
                } else if (code == 8) {
                    ArrayList contacts = this.dao.getAllContacts();
                    if (this.listener != null) {
                        this.listener.chatHistoryGetAllContacts(contacts);
                    }
                } else if (code == 9) {
                    HistoryFilterRequest request = (HistoryFilterRequest)task.payload;
                    if (request != null) {
                        String contact = request.contact;
                        // Search passes false as the first argument, while the export below passes
                        // true; the account is not passed on this path.
                        ArrayList messages = this.dao.queryFiltered(false, contact, request.startTime, request.limit, request.ascending, request.append);
                        int total = this.dao.countResults(strings[0]);
                        // The search time is read after the query and count so it can be reported
                        // with them in one callback.
                        long searchTime = this.dao.lastSearchTime();
                        if (this.listener != null) {
                            this.listener.chatHistoryMessageFindResults(messages, total, searchTime, request.append);
                        }
                    }
                } else if (code == 10) {
                    HistoryFilterRequest request = (HistoryFilterRequest)task.payload;
                    if (request != null) {
                        String filePath = request.filePath;
                        // The export queries with true, an empty contact, start time 0, limit 0
                        // and both booleans false; request.contact is used only for the file
                        // header.
                        boolean saved = this.exportToFile(request.contact, filePath, this.dao.queryFiltered(true, "", 0L, 0, false, false));
                        if (this.listener != null) {
                            this.listener.chatHistoryMessageSaved(saved);
                        }
                    }
                }

                // Unreachable with a nonzero flag, because the check after take has already
                // returned; with a zero flag the loop continues.
                if (flag != 0) {
                    break;
                }
            }
            // Reached only when the while condition fails, which happens once the close task has
            // set the queue to null.
            ChatHistoryManager.instance = null;
        } catch (Exception e) {
        }

    }

    /**
     * Writes a prefix and a header, then one line per message, and returns true only after every
     * line has been written; any exception yields false.
     */
    private boolean exportToFile(String contact, String filePath, ArrayList<ChatHistoryMessage> messages) {
        int flag = ChatHistoryResultsPanel.controlFlag;
        boolean saved = false;

        try {
            // The output encoding is the charset named by strings[1], and FileOutputStream creates
            // or truncates the file at filePath.
            Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath), strings[1]));
            // strings[2] is written first, ahead of the header, with no newline of its own.
            writer.write(strings[2]);
            String header = strings[3] + contact;
            writer.write(header + "\n");

            for (int i = 0; i < messages.size(); ++i) {
                ChatHistoryMessage message = messages.get(i);
                // With a nonzero flag and at least one message, this returns false before the
                // first message line is written; an empty list skips the loop and yields true with
                // only the header written.
                if (flag != 0) {
                    return saved;
                }
                // A null entry becomes an empty line, so the file keeps one line per list element.
                writer.write((message == null ? "" : message.getExportLine()) + "\n");
            }

            // Success is recorded before close, so a failure during close still returns true,
            // because the catch block leaves saved unchanged.
            saved = true;
            writer.close();
        } catch (Exception e) {
        }

        return saved;
    }

    /**
     * Any failure while logging, including a null logger, is swallowed so that schema errors
     * cannot throw from createSchema's catch block.
     */
    private void logError(String message) {
        try {
            this.logger.register(message);
        } catch (Exception e) {
        }

    }

    /**
     * Static package-visible entry into the private processQueue, letting other code in the
     * package run the queue loop for a given manager.
     */
    static void runQueueWorker(ChatHistoryManager manager) {
        manager.processQueue();
    }
}
