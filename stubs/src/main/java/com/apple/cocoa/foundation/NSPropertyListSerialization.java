/*
 * Stand-in for the Cocoa-Java bridge's NSPropertyListSerialization (Mac OS X only): reads and
 * writes XML property lists for real with the JDK's XML parser. Reading gives the mutable
 * containers (NSMutableDictionary, NSMutableArray) whatever mutability is asked, Strings for
 * strings and keys, Integer or Long, Double, Boolean, Date and NSData for the other types.
 * Writing always gives the XML format (format 100), whatever format is asked.
 */
package com.apple.cocoa.foundation;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class NSPropertyListSerialization {
	private NSPropertyListSerialization() {
	}

	/**
	 * Parses an XML property list. format[0], when given, is set to 100 (the XML format); on failure
	 * null comes back and errorString[0], when given, tells why.
	 */
	public static Object propertyListFromData(NSData data, int mutabilityOption, int[] format,
			String[] errorString) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setValidating(false);
			factory.setNamespaceAware(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// The DOCTYPE names a DTD on the web; it is not fetched.
			builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			Element root = builder.parse(new ByteArrayInputStream(data.bytes)).getDocumentElement();
			Element top = root.getTagName().equals("plist") ? firstElement(root.getFirstChild()) : root;
			if (top == null) {
				throw new IllegalArgumentException("empty property list");
			}
			Object plist = read(top);
			if (format != null && format.length > 0) {
				format[0] = 100;
			}
			return plist;
		} catch (Exception e) {
			if (errorString != null && errorString.length > 0) {
				errorString[0] = String.valueOf(e.getMessage());
			}
			return null;
		}
	}

	/** Writes the property list as XML; an object of no property list type gives null. */
	public static NSData dataFromPropertyList(Object plist, int format, String[] errorString) {
		try {
			StringBuilder out = new StringBuilder();
			out.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			out.append("<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n");
			out.append("<plist version=\"1.0\">\n");
			write(plist, out, "");
			out.append("</plist>\n");
			return new NSData(out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			if (errorString != null && errorString.length > 0) {
				errorString[0] = String.valueOf(e.getMessage());
			}
			return null;
		}
	}

	private static Element firstElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static Object read(Element e) throws Exception {
		String tag = e.getTagName();
		String text = e.getTextContent();
		if (tag.equals("dict")) {
			NSMutableDictionary dict = new NSMutableDictionary();
			for (Element key = firstElement(e.getFirstChild()); key != null;) {
				Element value = firstElement(key.getNextSibling());
				if (!key.getTagName().equals("key") || value == null) {
					throw new IllegalArgumentException("a dict needs key and value pairs");
				}
				dict.entries.put(key.getTextContent(), read(value));
				key = firstElement(value.getNextSibling());
			}
			return dict;
		} else if (tag.equals("array")) {
			NSMutableArray array = new NSMutableArray();
			for (Element item = firstElement(e.getFirstChild()); item != null;
					item = firstElement(item.getNextSibling())) {
				array.addObject(read(item));
			}
			return array;
		} else if (tag.equals("string")) {
			return text;
		} else if (tag.equals("integer")) {
			long value = Long.parseLong(text.trim());
			return (value == (int) value) ? (Object) Integer.valueOf((int) value) : (Object) Long.valueOf(value);
		} else if (tag.equals("real")) {
			return Double.valueOf(text.trim());
		} else if (tag.equals("true") || tag.equals("false")) {
			return Boolean.valueOf(tag.equals("true"));
		} else if (tag.equals("date")) {
			return dateFormat().parse(text.trim());
		} else if (tag.equals("data")) {
			return new NSData(Base64.getMimeDecoder().decode(text.trim()));
		}
		throw new IllegalArgumentException("unknown property list element " + tag);
	}

	private static void write(Object o, StringBuilder out, String indent) {
		if (o instanceof NSMutableDictionary) {
			out.append(indent).append("<dict>\n");
			for (Map.Entry<Object, Object> entry : ((NSMutableDictionary) o).entries.entrySet()) {
				out.append(indent).append("\t<key>").append(escape(String.valueOf(entry.getKey()))).append("</key>\n");
				write(entry.getValue(), out, indent + "\t");
			}
			out.append(indent).append("</dict>\n");
		} else if (o instanceof NSArray) {
			out.append(indent).append("<array>\n");
			for (Object item : ((NSArray) o).items) {
				write(item, out, indent + "\t");
			}
			out.append(indent).append("</array>\n");
		} else if (o instanceof String) {
			out.append(indent).append("<string>").append(escape((String) o)).append("</string>\n");
		} else if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
			out.append(indent).append("<integer>").append(o).append("</integer>\n");
		} else if (o instanceof Double || o instanceof Float) {
			out.append(indent).append("<real>").append(o).append("</real>\n");
		} else if (o instanceof Boolean) {
			out.append(indent).append(((Boolean) o).booleanValue() ? "<true/>\n" : "<false/>\n");
		} else if (o instanceof Date) {
			out.append(indent).append("<date>").append(dateFormat().format((Date) o)).append("</date>\n");
		} else if (o instanceof NSData) {
			out.append(indent).append("<data>").append(Base64.getEncoder().encodeToString(((NSData) o).bytes))
					.append("</data>\n");
		} else {
			throw new IllegalArgumentException("not a property list object: " + o);
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static SimpleDateFormat dateFormat() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}
}
