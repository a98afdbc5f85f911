package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** The program's logs: what a log registers is queued and appended, in order, to its file by the writer thread. */
public class ConnectionLogTest {

	@Test
	public void registeredLinesReachTheLogsFileInOrder() throws Exception {
		File file = File.createTempFile("arel", ".log");
		file.delete();
		ConnectionLog log = ConnectionFactory.getInstance().get(file.getPath());
		assertSame("one log a name", log, ConnectionFactory.getInstance().get(file.getPath()));
		log.register("first");
		log.register("second");
		List<String> lines = null;
		for (int i = 0; i < 100 && (lines == null || lines.size() < 2); i++) {
			Thread.sleep(50);
			lines = file.exists() ? Files.readAllLines(file.toPath()) : null;
		}
		assertEquals(2, lines.size());
		assertTrue(lines.get(0).endsWith(" first"));
		assertTrue(lines.get(1).endsWith(" second"));
	}
}
