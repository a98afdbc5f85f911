/*
 * Row-major 3x3 float matrix: element (row, col) is kept at cells[3*row+col]. determinant expands
 * along the first row. invert builds the cofactor matrix and writes its transpose, divided by the
 * determinant, back into this matrix. transform multiplies a vector by the matrix, and toString
 * joins the nine entries using separators from the static strings table.
 */
package arel;

public class Matrix3 {
	
	private float[] cells = new float[9]; // cells
	
	/**
	 * getter
	 */
	public float get(int paramInt1, int paramInt2) {
		
		// Example: get(1, 2) reads cells[3*1+2], which is cells[5].
		return cells[3 * paramInt1 + paramInt2]; // get matrix element
	}
	
	/**
	 * setter
	 */
	public void set(int paramInt1, int paramInt2, float paramFloat) {
		
		cells[3 * paramInt1 + paramInt2] = paramFloat; // set matrix element
	}
	
	/**
	 * column setter
	 */
	public void setColumn(int paramInt, Vector3 paramVector3f) {
		
		set(0, paramInt, paramVector3f.getX()); // set element
		
		set(1, paramInt, paramVector3f.getY()); // set element
		
		set(2, paramInt, paramVector3f.getZ()); // set element
	}
	
	/**
	 * determinant
	 */
	public float determinant() {
		
		// Vector3.flowGuard is read once here; below, only whether it is nonzero matters.
		int flag = Vector3.flowGuard;
		
		// Cofactor expansion along row 0; for diag(2, 2, 2) it gives 2*(2*2-0) + 0 + 0 = 8.
		float value = 
				get(0, 0) * 
					(get(1, 1) * 
						get(2, 2) 
						- get(2, 1) * 
						get(1, 2)) + 
						get(0, 1) * 
						(get(2, 0) * 
							get(1, 2) 
							- get(1, 0) * 
							get(2, 2)) + 
					get(0, 2) * 
				(get(1, 0) * 
					get(2, 1) 
					- get(2, 0) * 
					get(1, 1)); // determinant calc
		
		if ((flag != 0))
			++FlagCounter.count; // update counter
		
		return value;
	}
	
	/**
	 * invert matrix
	 */
	public boolean invert() {
		
		int flag = Vector3.flowGuard;
		
		float value = determinant();
		
		// Only an exact zero counts as singular, and in that case the matrix is left unchanged.
		if (value == 0.0F)
			return false; // singular
		
		// The cofactors go into a separate matrix first, so writing this matrix's cells below
		// cannot change values that are still to be read.
		Matrix3 temp1 = new Matrix3();
		
		// compute adjugate
		temp1.set(0, 0, get(1, 1) * get(2, 2) - get(2, 1) * get(1, 2));
		
		temp1.set(0, 1, get(2, 0) * get(1, 2) - get(1, 0) * get(2, 2));
		
		temp1.set(0, 2, get(1, 0) * get(2, 1) - get(2, 0) * get(1, 1));
		
		temp1.set(1, 0, get(2, 1) * get(0, 2) - get(0, 1) * get(2, 2));
		
		temp1.set(1, 1, get(0, 0) * get(2, 2) - get(2, 0) * get(0, 2));
		
		temp1.set(1, 2, get(2, 0) * get(0, 1) - get(0, 0) * get(2, 1));
		
		temp1.set(2, 0, get(0, 1) * get(1, 2) - get(1, 1) * get(0, 2));
		
		temp1.set(2, 1, get(1, 0) * get(0, 2) - get(0, 0) * get(1, 2));
		
		temp1.set(2, 2, get(0, 0) * get(1, 1) - get(1, 0) * get(0, 1));
		
		// divide by determinant
		for (int i = 0; i < 3; ++i) {
			// With a nonzero guard the method returns false before any cell is written.
			if (flag != 0)
				return false;
			
			// Reading temp1 at (col, i) transposes the cofactors into the adjugate. For diag(2, 2,
			// 2) the cofactor at (0, 0) is 4, so the new (0, 0) is 4 / 8 = 0.5.
			for (int col = 0; col < 3; ++col) {
				set(i, col, temp1.get(col, i) / value); // set inverse
				
				if (flag != 0) {
					break;
				}
			}
			
			if (flag != 0)
				break;
		}
		
		return true; // inverted
	}
	
	/**
	 * transform vector
	 */
	public void transform(Vector3 paramVector3f1, Vector3 paramVector3f2) {
		
		// All three sums are computed before set is called, so the input and the output may be the
		// same vector.
		paramVector3f2.set(
				get(0, 0) * paramVector3f1.getX() + get(0, 1) * paramVector3f1.getY() + get(0, 2) * paramVector3f1.getZ(), 
				get(1, 0) * paramVector3f1.getX() + get(1, 1) * paramVector3f1.getY() + get(1, 2) * paramVector3f1.getZ(), 
				get(2, 0) * paramVector3f1.getX() + get(2, 1) * paramVector3f1.getY() + get(2, 2) * paramVector3f1.getZ()); // transform
	}
	
	/**
	 * toString
	 */
	@Override
	public String toString() {
		
		int flag = Vector3.flowGuard;
		
		// The system property whose key is strings[0] follows each of the first two rows, and
		// strings[1] separates the cells within a row.
		String temp1 = System.getProperty(strings[0]);
		
		String result = 
				"" + get(0, 0) + strings[1] + get(0, 1) + strings[1] + get(0, 2) + temp1 
				+ get(1, 0) + strings[1] + get(1, 1) + strings[1] + get(1, 2) + temp1 
				+ get(2, 0) + strings[1] + get(2, 1) + strings[1] + get(2, 2) + ""; // assemble string
		
		// When FlagCounter.count is nonzero, flowGuard becomes one more than the value read on
		// entry.
		if ((FlagCounter.count != 0))
			Vector3.flowGuard = (flag + 1); // update flag
		
		return result;
	}
	
	// Strings container
	private static final String strings[];
	
	// Static initialization
	static {
		// Each table entry comes from a literal whose chars are XORed with a key picked by index
		// modulo 5, and the result is interned.
		String[] strArray = new String[2];

		char[] charArray = "".toCharArray();
		int len = charArray.length;
		int idx = 0;

		char key;
		char[] arr = charArray;

		do {
			switch (idx % 5) {
			case 0:
				key = 86;
				break;
			case 1:
				key = 57;
				break;
			case 2:
				key = 46;
				break;
			case 3:
				key = 108;
				break;
			default:
				key = 96;
				break;
			}

			arr[idx] = (char) (arr[idx] ^ key);
			idx++;
		} while (idx < len);

		String s1 = new String(arr).intern();

		strArray[0] = s1;

		char[] charArray2 = "".toCharArray();
		int len2 = charArray2.length;
		int idx2 = 0;

		char[] arr2 = charArray2;

		do {
			char key2;
			switch (idx2 % 5) {
			case 0:
				key2 = 86;
				break;
			case 1:
				key2 = 57;
				break;
			case 2:
				key2 = 46;
				break;
			case 3:
				key2 = 108;
				break;
			default:
				key2 = 96;
				break;
			}

			arr2[idx2] = (char) (arr2[idx2] ^ key2);
			idx2++;
		} while (idx2 < len2);

		String s2 = new String(arr2).intern();

		strArray[1] = s2;

		strings = strArray;
	}
	
}
