package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.registry.DownloadListener;
import arel.registry.FileItem;
import arel.registry.Registry;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The download of received files: a request runs over the socket its transfer gives it and writes
 * the reply's file; with no web service on the host the settings name, the group tries the file
 * again and then reports its error.
 */
public class DownloadRequestTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A listener of one file, as the download window's rows are. */
	static class Row implements DownloadListener {
		final FileItem item = new FileItem();
		final CountDownLatch ended = new CountDownLatch(1);
		Exception error = null;
		long size = -1L;
		int progress = 0;

		Row(String name) {
			item.mFileName = name;
		}

		public void downloadSize(long maxProgress) {
			size = maxProgress;
		}

		public void downloadProgress(int bytes) {
			progress = bytes;
		}

		public void downloadStarted() {
		}

		public void downloadError(Exception e) {
			error = e;
		}

		public void downloadEnded() {
			ended.countDown();
		}

		public FileItem getFileData() {
			return item;
		}
	}

	@Test
	public void aDownloadWithNoServiceEndsInItsError() throws Exception {
		Row row = new Row("clip.mov");
		ArrayList files = new ArrayList();
		files.add(row);
		DownloadFileRequest request = Registry.getRegistry().download(files);

		assertTrue("the download ends", row.ended.await(60, TimeUnit.SECONDS));
		assertTrue(row.error != null);
		assertFalse(row.item.isDownloaded);
		// the group is marked finished right after the row hears its end
		for (int i = 0; i < 50 && !request.getGroupManager().isFinished(); i++)
			Thread.sleep(100);
		assertTrue(request.getGroupManager().isFinished());
	}

	@Test
	public void theRepliedFileIsWrittenToTheFolder() throws Exception {
		final byte[] content = "0123456789".getBytes("US-ASCII");
		final ServerSocket server = new ServerSocket(0);
		final StringBuilder asked = new StringBuilder();
		Thread service = new Thread() {
			public void run() {
				try {
					Socket client = server.accept();
					InputStream in = client.getInputStream();
					for (int c, newlines = 0; newlines < 2 && (c = in.read()) >= 0;) {
						asked.append((char)c);
						newlines = c == '\n' ? newlines + 1 : c == '\r' ? newlines : 0;
					}
					OutputStream out = client.getOutputStream();
					out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + content.length
							+ "\r\n\r\n").getBytes("US-ASCII"));
					out.write(content);
					out.flush();
					client.close();
				} catch (Exception e) {
				}
			}
		};
		service.start();

		String folder = tmp.newFolder("received").getAbsolutePath() + File.separator;
		final long[] started = { -1L };
		final boolean[] ended = { false };
		DownloadFileRequest request = new DownloadFileRequest("localhost/files", folder, "clip.mov") {
			public void downloadStart(DownloadFileRequest r) {
				started[0] = r.getDownloadSize();
			}

			public void downloadEnd() {
				ended[0] = true;
			}
		};
		// as the transfer runs it
		request.setSocket(new Socket("127.0.0.1", server.getLocalPort()));
		request.setHost("localhost");
		request.prepare();
		request.execute();
		server.close();

		assertTrue(asked.toString().startsWith("POST /files HTTP/1.1"));
		assertEquals(content.length, started[0]);
		assertTrue(ended[0]);
		assertEquals("0123456789", new String(Files.readAllBytes(new File(folder, "clip.mov").toPath()), "US-ASCII"));
	}
}
