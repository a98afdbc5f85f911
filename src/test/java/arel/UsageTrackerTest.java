package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The reader thread's values reach the counters, and the timer writes them to the run's file; a release of its gate that comes before the wait is kept. */
public class UsageTrackerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void countersAndFlagsAreWrittenWhenTheyChanged() throws Exception {
		File folder = tmp.newFolder("stats");
		UsageTracker tracker = new UsageTracker(folder);
		UsageTracker.handleMessage(tracker, 93, "1");
		UsageTracker.handleMessage(tracker, 93, "2");
		UsageTracker.handleMessage(tracker, 10, "true");
		UsageTracker.handleMessage(tracker, 10, "false");
		UsageTracker.setChanged(Boolean.TRUE);
		UsageTracker.runScheduled(tracker);

		File[] files = folder.listFiles(new FileSuffixFilter(tracker));
		assertEquals(1, files.length);
		Properties written = new Properties();
		FileInputStream in = new FileInputStream(files[0]);
		written.load(in);
		in.close();
		assertEquals("a count adds up", "3", written.getProperty("93"));
		assertEquals("a flag holds its last value", "0", written.getProperty("10"));

		// nothing changed since: the file is not written again
		files[0].delete();
		UsageTracker.runScheduled(tracker);
		assertEquals(0, folder.listFiles(new FileSuffixFilter(tracker)).length);
	}

	@Test
	public void aGateReleasedBeforeItIsAwaitedLetsTheWaiterThrough() throws Exception {
		ThreadGate gate = new ThreadGate(null);
		gate.release();
		Thread waiter = new Thread(gate::await);
		waiter.setDaemon(true);
		waiter.start();
		waiter.join(2000);
		assertFalse(waiter.isAlive());
	}
}
