/*
 * Bundles a record's name, timestamp, size, description, tags and author. Only the name has a
 * setter here, so the other fields keep their defaults of zero or null.
 */
package arel;

import java.util.ArrayList;

public class UserRecord {

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public long getSize() {
		return size;
	}

	public String getDescription() {
		return description;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public String getAuthor() {
		return author;
	}

	private String name;
	private long timestamp;
	private long size;
	private String description;
	/**
	 * getTags returns this very list, so a caller's changes reach the record; it starts null.
	 */
	private ArrayList<String> tags;
	private String author;
}
