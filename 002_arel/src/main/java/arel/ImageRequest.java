package arel;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.w3c.dom.Document;

/**
 * Stores the user's picture at the web service: the picture is posted as PNG, and the reply names
 * where the service keeps it ({@link #getStoredImagePath}).
 */
public abstract class ImageRequest extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "" };

	private final Image image;
	private boolean uploaded = false;
	private String storedImagePath = null;
	/** The folder the pictures of the cards are kept in on this machine, when a subclass names one. */
	protected String imageStorePath = null;

	public ImageRequest(Image image) {
		this.image = image;
	}

	protected void writeRequest(OutputStream out) throws Exception {
		BufferedImage picture = new BufferedImage(Math.max(1, image.getWidth(null)), Math.max(1, image.getHeight(null)), BufferedImage.TYPE_INT_ARGB);
		picture.getGraphics().drawImage(image, 0, 0, null);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", png);
		writeHead(out, png.size(), "image/png");
		png.writeTo(out);
		out.flush();
	}

	protected void parseReply(Document document) throws Exception {
		storedImagePath = valueOf(document, TAGS[0]);
		uploaded = true;
	}

	public void onRequestError(Exception e) {
	}

	public boolean isUploaded() {
		return uploaded;
	}

	public Image getImage() {
		return image;
	}

	public String getStoredImagePath() {
		return storedImagePath;
	}
}
