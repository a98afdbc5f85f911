package arel;

import java.awt.Image;
import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * A contact's card as the program keeps it (and caches it in the EditorConfig store): the names, the
 * picture and where it came from, the key (the contact's id), the owner's id, the type and a
 * flag of the service.
 */
public class Document2 implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key = null;
	private String name = null;
	private String shortName = null;
	private String fileName = null;
	private String url = null;
	private String owner = null;
	private String type = null;
	private String flag = null;
	private String profileId = null;
	private Object revision = null;
	private Object data = null;
	/** The picture; an ImageIcon, so that the card can be cached. */
	private ImageIcon image = null;

	public Document2() {
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The name the card is shown under in full: its short name, else its name. */
	public String getFullName() {
		return shortName != null ? shortName : name;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	public void setRevision(Object revision) {
		this.revision = revision;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Image getImage() {
		return image == null ? null : image.getImage();
	}

	public void setImage(Image image) {
		this.image = image == null ? null : new ImageIcon(image);
	}
}
