/*
 * NamedRecord2 whose name is built once, in the constructor, from an iterator of Contact objects.
 * The constructor appends strings[1], then each contact's non-null display text in iteration
 * order, then strings[0]. getName returns that accumulated name. Any exception while iterating,
 * such as an element that is not a Contact, is swallowed, and the name keeps whatever was built up
 * to that point.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

public class TextAccumulator extends NamedRecord2 {
	
	private ArrayList buffer = null;
	
	private String prefix = null;
	
	private String suffix = null;
	
	private Iterator items = null;
	
	public static boolean skipRemaining = false;
	
	public TextAccumulator(Iterator paramIterator) {
		
		super(9, "");
		
		// skipRemaining is read once, so changing it during iteration has no effect on this
		// object.
		boolean skipFlag = skipRemaining;
		
		try {
			this.items = paramIterator;
			
			this.name = (this.name + strings[1]); // append prefix
			
			// iterate items
			while ((this.items.hasNext())) {
				String temp1 = ((Contact)(this.items.next())).getDisplayText();
				
				if ((skipFlag)) return;
				
				// Null texts are skipped, so the word null is never appended.
				if ((temp1 != null)) {
					this.name = (this.name + temp1); // accumulate name
				}
				
				if ((skipFlag)) break;
				
			}
			
			// Reached only when iteration finishes without an exception and without the early
			// return.
			this.name = (this.name + strings[0]); // append suffix
			
		} catch (Exception e) {
			
		}
		
	}
	
	@Override
	public String getName() {
		
		return this.name; // get name
	}
	
	// Strings container initialization
	private static final String[] strings;
	
	static {
		// Each table entry comes from a literal whose chars are XORed with a key chosen by index
		// modulo 5, and the result is interned.
		String[] strArray = new String[2];

		char[] charArray1 = "".toCharArray();  // encoded string
		
		// decode string 1
		int max = charArray1.length;

		int idx = 0;
		
		int key;

		do {
			// select key
			switch (idx % 5) {
			case 0:
				key = 123;
				break;
			case 1:
				key = 55;
				break;
			case 2:
				key = 84;
				break;
			case 3:
				key = 112;
				break;
			default:
				key = 39;
				break;
			}
			charArray1[idx] = (char) (charArray1[idx] ^ key); // decrypt
			++idx;
		} while (idx < max);
		
		// intern string
		String temp1 = new String(charArray1).intern();
		
		strArray[0] = temp1; // store decoded string 1
		
		// decode string 2
		char[] charArray2 = "".toCharArray();

		int max2 = charArray2.length;
		
		int idx2 = 0;
		
		do {
			switch (idx2 % 5) {
			case 0:
				key = 123;
				break;
			case 1:
				key = 55;
				break;
			case 2:
				key = 84;
				break;
			case 3:
				key = 112;
				break;
			default:
				key = 39;
				break;
			}
			charArray2[idx2] = (char) (charArray2[idx2] ^ key); // decrypt
			++idx2;
		} while (idx2 < max2);
		
		// intern string
		String temp2 = new String(charArray2).intern();
		
		strArray[1] = temp2; // store decoded string 2
		
		// assign
		strings = strArray;
	}
	
}
