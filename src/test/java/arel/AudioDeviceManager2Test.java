package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import arel.registry.Registry;

/** The audio settings' device manager: default devices, the volume, and the microphone test's levels. */
public class AudioDeviceManager2Test {

	@Test
	public void choosesDevicesSetsVolumeAndMetersTheMicrophone() throws Exception {
		AudioDeviceManager2 manager = new AudioDeviceManager2();
		manager.init(new AudioDeviceListener() {
			public void updateFromTable(Hashtable table) {
			}
		});
		assertEquals("Microphone", Registry.getRegistry().getInputDeviceName());
		assertEquals("Speakers", Registry.getRegistry().getOutputDeviceName());
		manager.setOutputVolume(40);
		assertEquals(40, manager.getOutputLevel());

		final CountDownLatch silence = new CountDownLatch(1);
		final int[] level = { -1 };
		manager.startCapture(new CaptureCallback() {
			public void onCaptureResult(boolean started) {
			}

			public void onError(Exception e) {
			}

			public void onVolume(int volume) {
			}

			public void setLevel(int value) {
				level[0] = value;
			}

			public boolean isSilent() {
				return false;
			}

			public void onSilence() {
				silence.countDown();
			}

			public void setCapturing(boolean capturing) {
			}
		}, "Microphone");
		try {
			assertTrue("ten silent frames", silence.await(2, TimeUnit.SECONDS));
			assertEquals(0, level[0]);
		} finally {
			manager.release();
		}
	}
}
