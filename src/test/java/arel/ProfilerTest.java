package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Profiler runs system_profiler through the PATH, so each case runs it in a JVM of its own whose
 * PATH starts with the stand-in's folder (stubs/bin) or a folder of the test's own.
 */
public class ProfilerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The child JVM: "report" prints what the Profiler found; "watch" prints USB events. */
	public static class Child {
		public static void main(String[] args) throws Exception {
			Profiler profiler = Profiler.getProfiler();
			if (args[0].equals("report")) {
				if (profiler.getHardwareInfo() != null) {
					System.out.println("cpu=" + profiler.getHardwareInfo().getProcessorName());
				}
				for (Object d : profiler.getActiveNetworkDevices()) {
					NetworkDevice device = (NetworkDevice) d;
					System.out.println("net=" + device.getName() + "/" + device.getIpV4Addresses());
				}
				if (profiler.getGraphicsInfo() != null) {
					for (Object d : profiler.getGraphicsInfo().getDisplays()) {
						System.out.println("display=" + ((Display) d).getResolution());
					}
				}
				System.exit(0);
			}
			profiler.addProfileListener(new ProfileListener() {
				public void usbDeviceAdded(ProfilerEvent event) {
					System.out.println("added " + event.getDevice().getName());
				}

				public void usbDeviceRemoved(ProfilerEvent event) {
					System.out.println("removed " + event.getDevice().getName());
				}
			});
			profiler.setCheckInterval(1000);
			profiler.startMonitor();
		}
	}

	private Process start(String pathFirst, String mode, String usbRoot) throws Exception {
		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Xmx64m", "-cp", System.getProperty("java.class.path"), Child.class.getName(), mode);
		pb.environment().put("PATH", pathFirst + File.pathSeparator + System.getenv("PATH"));
		if (usbRoot != null) {
			pb.environment().put("SYSFS_USB_DEVICES", usbRoot);
		}
		return pb.redirectError(ProcessBuilder.Redirect.INHERIT).start();
	}

	private List<String> report(String pathFirst) throws Exception {
		Process p = start(pathFirst, "report", null);
		List<String> lines = new ArrayList<String>();
		BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
		for (String line; (line = in.readLine()) != null;) {
			lines.add(line);
		}
		assertTrue("the profiler did not finish", p.waitFor(60, TimeUnit.SECONDS));
		return lines;
	}

	@Test
	public void reportsThisMachinesHardwareNetworkAndDisplays() throws Exception {
		List<String> lines = report(new File("stubs/bin").getAbsolutePath());

		String cpu = null;
		for (String line : Files.readAllLines(new File("/proc/cpuinfo").toPath())) {
			if (cpu == null && line.startsWith("model name")) {
				cpu = line.substring(line.indexOf(':') + 1).trim();
			}
		}
		assertTrue(lines.toString(), lines.contains("cpu=" + cpu));

		boolean ownAddress = false;
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress a : Collections.list(ni.getInetAddresses())) {
				if (a instanceof Inet4Address && !a.isLoopbackAddress()) {
					ownAddress |= lines.contains("net=" + ni.getName() + "/" + a.getHostAddress());
				}
			}
		}
		assertTrue(lines.toString(), ownAddress);

		if (!GraphicsEnvironment.isHeadless()) {
			java.awt.Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			assertTrue(lines.toString(), lines.contains("display=" + screen.width + " x " + screen.height));
		}
	}

	@Test
	public void interfaceWithoutIPv4IsReadOnce() throws Exception {
		File bin = tmp.newFolder("bin");
		File script = new File(bin, "system_profiler");
		Files.write(script.toPath(), ("#!/bin/sh\n[ \"$1\" = SPNetworkDataType ] || exit 0\ncat <<'END'\n"
				+ "Network:\n\n    Wi-Fi:\n\n      Has IP Assigned: Yes\n      IPv6:\n          Configuration Method: Automatic\n\n"
				+ "    Ethernet:\n\n      Has IP Assigned: Yes\n      IPv4:\n          Addresses: 10.0.0.5\n\nEND\n").getBytes());
		script.setExecutable(true);

		List<String> lines = report(bin.getPath());

		assertEquals("[net=Wi-Fi/no data, net=Ethernet/10.0.0.5]", lines.toString());
	}

	/**
	 * Starts the "watch" child on the USB tree root and returns once its first USB scan is done;
	 * the child's output lines go to events.
	 */
	private Process watch(File root, final LinkedBlockingQueue<String> events) throws Exception {
		// a system_profiler that runs the stand-in and then notes each USB scan in a file
		File bin = tmp.newFolder("bin");
		File scans = new File(tmp.getRoot(), "scans");
		File script = new File(bin, "system_profiler");
		Files.write(script.toPath(), ("#!/bin/sh\n\"" + new File("stubs/bin/system_profiler").getAbsolutePath()
				+ "\" \"$@\"\n[ \"$1\" = SPUSBDataType ] && echo >> \"" + scans.getPath() + "\"\nexit 0\n").getBytes());
		script.setExecutable(true);
		Process p = start(bin.getPath(), "watch", root.getPath());
		final BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
		Thread reader = new Thread() {
			public void run() {
				try {
					for (String line; (line = in.readLine()) != null;) {
						events.add(line);
					}
				} catch (Exception e) {
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
		for (int i = 0; i < 200 && !scans.exists(); i++) {
			Thread.sleep(100);
		}
		assertTrue("the monitor did not scan", scans.exists());
		return p;
	}

	/** A Logitech device's folder, filled beside the tree so that it can be moved in and out whole. */
	private File device(String name, String idProduct, String product) throws Exception {
		File device = tmp.newFolder(name);
		String[][] files = { { "busnum", "1" }, { "idVendor", "046d" }, { "idProduct", idProduct },
				{ "product", product }, { "manufacturer", "Logitech" }, { "bcdDevice", "0012" } };
		for (String[] f : files) {
			Files.write(new File(device, f[0]).toPath(), (f[1] + "\n").getBytes());
		}
		return device;
	}

	private File usbTree() throws Exception {
		File root = tmp.newFolder("usb");
		File bus = new File(root, "usb1");
		bus.mkdir();
		Files.write(new File(bus, "busnum").toPath(), "1\n".getBytes());
		return root;
	}

	@Test
	public void usbWatchReportsDevicesAddedAndRemoved() throws Exception {
		File root = usbTree();
		LinkedBlockingQueue<String> events = new LinkedBlockingQueue<String>();
		Process p = watch(root, events);
		try {
			File device = device("1-1", "0825", "Webcam C270");
			assertTrue(device.renameTo(new File(root, "1-1")));
			assertEquals("added Webcam C270", events.poll(20, TimeUnit.SECONDS));

			assertTrue(new File(root, "1-1").renameTo(device));
			assertEquals("removed Webcam C270", events.poll(20, TimeUnit.SECONDS));
		} finally {
			p.destroy();
		}
	}

	@Test
	public void usbWatchLeavesDevicesConnectedAtStartUnreported() throws Exception {
		File root = usbTree();
		assertTrue(device("1-2", "c31c", "Keyboard K120").renameTo(new File(root, "1-2")));
		LinkedBlockingQueue<String> events = new LinkedBlockingQueue<String>();
		Process p = watch(root, events);
		try {
			assertTrue(device("1-1", "0825", "Webcam C270").renameTo(new File(root, "1-1")));
			assertEquals("added Webcam C270", events.poll(20, TimeUnit.SECONDS));
		} finally {
			p.destroy();
		}
	}

	@Test
	public void fileStillToCreateCanBeWrittenInWritableFolder() throws Exception {
		File dir = tmp.newFolder("out");

		assertEquals(0, Profiler.canWriteFile(dir.getPath(), new File(dir, "new.txt")));
	}

	@Test
	public void savableWeighsFreeBytesOfFolderWithSpace() throws Exception {
		File dir = tmp.newFolder("My Files");
		long usable = dir.getUsableSpace();

		assertEquals(0, Profiler.isSavable(dir.getPath(), usable / 2));
		assertEquals(1, Profiler.isSavable(dir.getPath(), usable * 2));
	}

	@Test
	public void permissionsChangeForFilesInFolderWithSpace() throws Exception {
		File dir = tmp.newFolder("My Files");
		File file = new File(dir, "card.xml");
		Files.write(file.toPath(), "x".getBytes());

		assertTrue(Profiler.changeReadOnly(file, true));
		assertEquals("r--------", PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath())));
		assertTrue(Profiler.changeReadOnlyFilesInFolder(dir, false));
		assertEquals("rwx------", PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath())));
	}
}
