package arel;

import static arel.Components.field;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

/**
 * The pop-up of an incoming call or a room's call: its buttons paint their pictures, and its user frame
 * takes the room's new text (needs a display).
 */
public class VideoCallMessageTest {

	private static final Contact2 BOB = new Contact2("Bob", "bob@example.org", "", "bob");

	/** Paints the button with a red picture in place of its blank placeholder and reads its middle. */
	private static int paintedMiddle(VideoCallMessage message, String button, String picture) throws Exception {
		JLabel label = (JLabel) field(message, button);
		BufferedImage red = new BufferedImage(label.getWidth(), label.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = red.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, red.getWidth(), red.getHeight());
		g.dispose();
		Field f = VideoCallMessage.class.getDeclaredField(picture);
		f.setAccessible(true);
		f.set(message, new ImageIcon(red));
		BufferedImage shot = new BufferedImage(label.getWidth(), label.getHeight(), BufferedImage.TYPE_INT_ARGB);
		g = shot.getGraphics();
		label.paint(g);
		g.dispose();
		return shot.getRGB(shot.getWidth() / 2, shot.getHeight() / 2);
	}

	@Test
	public void theButtonsPaintTheirPictures() throws Exception {
		VideoCallMessage call = new VideoCallMessage(null, BOB, false, false, false, false);
		assertEquals(Color.RED.getRGB(), paintedMiddle(call, "btnReject", "rejectImage"));
		assertEquals(Color.RED.getRGB(), paintedMiddle(call, "btnChat", "chatImage"));
		Contact2 hidden = new Contact2("Ann", "ann@example.org", "", "ann");
		hidden.nameHidden = true; // the frame wraps no name: the wrapper's styles are hidden strings here
		VideoCallMessage room = new VideoCallMessage(null, hidden, "Room 7", false, false, false);
		assertEquals(Color.RED.getRGB(), paintedMiddle(room, "btnJoin", "joinImage"));
		assertEquals(Color.RED.getRGB(), paintedMiddle(room, "btnAccept", "acceptImage"));
		assertEquals(Color.RED.getRGB(), paintedMiddle(room, "btnReject", "rejectImage"));
	}

	@Test
	public void theUserFrameTakesTheRoomsNewText() {
		// only an empty text is wrapped here (the wrapper's styles are hidden strings), and wrapped it is one line break
		UserFrame frame = new UserFrame(null, "", "Room 7", null);
		frame.updateVideoChatRoomMessage(null, "", "");
		assertEquals("\n", frame.messageText);
	}
}
