/*
 * Holds a 3x3 float matrix in a row-major array and offers element access, column filling, a
 * determinant, in-place inversion, matrix-vector multiplication and text formatting. The
 * determinant feeds invert, which replaces the contents with the inverse only when the determinant
 * is nonzero. Transform applies the matrix to one vector and writes the product into another.
 */
package arel;

import arel.ui.JRFrame;

public class Matrix3
{
	/**
	 * Row-major storage: element (i, j) lives at index 3*i + j, so (1, 2) is index 5. A new matrix
	 * starts as all zeros.
	 */
	private float[] elements;
	private static final String[] strings;

	public Matrix3()
	{
		elements = new float[9];
	}

	/**
	 * Indices are meant to run from 0 to 2. Only the flat index is bounds-checked, so (0, 3)
	 * silently reads (1, 0).
	 */
	public float getElement(int i, int j)
	{
		return elements[3 * i + j];
	}

	public void setElement(int i, int j, float f)
	{
		elements[3 * i + j] = f;
	}

	/**
	 * Column i receives x, y and z in rows 0, 1 and 2.
	 */
	public void setColumn(int i, Vector3 vector3d)
	{
		setElement(0, i, vector3d.getX());
		setElement(1, i, vector3d.getY());
		setElement(2, i, vector3d.getZ());
	}

	public float determinant()
	{
		int l = Vector3.flowGuard;
		// Cofactor expansion along the first row. For the identity matrix only the first term
		// survives: 1 * (1*1 - 0*0) = 1.
		float f = getElement(0, 0) * (getElement(1, 1) * getElement(2, 2) - getElement(2, 1) * getElement(1, 2)) + getElement(0, 1) * (getElement(2, 0) * getElement(1, 2) - getElement(1, 0) * getElement(2, 2)) + getElement(0, 2) * (getElement(1, 0) * getElement(2, 1) - getElement(2, 0) * getElement(1, 1));
		if (l != 0)
		{
			JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
		}
		return f;
	}

	public boolean invert()
	{
		int l = Vector3.flowGuard;
		float f = determinant();
		// A zero determinant means there is no inverse, so the matrix is left untouched and false
		// is returned.
		int sign = f > 0.0F ? 1 : f == 0.0F ? 0 : -1;
		if (l == 0)
		{
			if (sign != 0)
			{
				// cofactor matrix; the inverse is its transpose divided by the determinant
				Matrix3 matrix3 = new Matrix3();
				matrix3.setElement(0, 0, getElement(1, 1) * getElement(2, 2) - getElement(2, 1) * getElement(1, 2));
				matrix3.setElement(0, 1, getElement(2, 0) * getElement(1, 2) - getElement(1, 0) * getElement(2, 2));
				matrix3.setElement(0, 2, getElement(1, 0) * getElement(2, 1) - getElement(2, 0) * getElement(1, 1));
				matrix3.setElement(1, 0, getElement(2, 1) * getElement(0, 2) - getElement(0, 1) * getElement(2, 2));
				matrix3.setElement(1, 1, getElement(0, 0) * getElement(2, 2) - getElement(2, 0) * getElement(0, 2));
				matrix3.setElement(1, 2, getElement(2, 0) * getElement(0, 1) - getElement(0, 0) * getElement(2, 1));
				matrix3.setElement(2, 0, getElement(0, 1) * getElement(1, 2) - getElement(1, 1) * getElement(0, 2));
				matrix3.setElement(2, 1, getElement(1, 0) * getElement(0, 2) - getElement(0, 0) * getElement(1, 2));
				matrix3.setElement(2, 2, getElement(0, 0) * getElement(1, 1) - getElement(1, 0) * getElement(0, 1));
				// Writing the transposed cofactors divided by f into this matrix is safe, because
				// every cofactor was copied into matrix3 before any element here changes.
				for (int i = 0; i < 3; i++)
				{
					for (int k = 0; k < 3; k++)
					{
						setElement(i, k, matrix3.getElement(k, i) / f);
					}
				}
				return true;
			}
			sign = 0;
		}
		return (sign & 1) != 0;
	}

	public void transform(Vector3 vector3d, Vector3 vector3d1)
	{
		// Computes the product M*v. All three arguments are evaluated before set runs, so the same
		// vector may be passed as both input and output.
		vector3d1.set(getElement(0, 0) * vector3d.getX() + getElement(0, 1) * vector3d.getY() + getElement(0, 2) * vector3d.getZ(), getElement(1, 0) * vector3d.getX() + getElement(1, 1) * vector3d.getY() + getElement(1, 2) * vector3d.getZ(), getElement(2, 0) * vector3d.getX() + getElement(2, 1) * vector3d.getY() + getElement(2, 2) * vector3d.getZ());
	}

	@Override
	public String toString()
	{
		int l = Vector3.flowGuard;
		String s = System.getProperty(strings[1]);
		// Elements within a row are joined by strings[0], and rows are joined by the value of the
		// system property named by strings[1].
		String s1 = "" + getElement(0, 0) + strings[0] + getElement(0, 1) + strings[0] + getElement(0, 2) + s + getElement(1, 0) + strings[0] + getElement(1, 1) + strings[0] + getElement(1, 2) + s + getElement(2, 0) + strings[0] + getElement(2, 1) + strings[0] + getElement(2, 2) + "";
		if (JRFrame.sBranchFlag)
		{
			l++;
			Vector3.flowGuard = l;
		}
		return s1;
	}

	static 
	{
		// strings are stored XOR-encoded with a five-character key
		String as[] = new String[2];
		char ac[] = "".toCharArray();
		int i = ac.length;
		for (int j = 0; i > j; j++)
			ac[j] ^= j % 5 == 0 ? '\b' : j % 5 == 1 ? 'C' : j % 5 == 2 ? '{' : j % 5 == 3 ? '\024' : 'R';

		as[0] = new String(ac).intern();
		char ac1[] = "".toCharArray();
		int k = ac1.length;
		for (int l = 0; k > l; l++)
			ac1[l] ^= l % 5 == 0 ? '\b' : l % 5 == 1 ? 'C' : l % 5 == 2 ? '{' : l % 5 == 3 ? '\024' : 'R';

		as[1] = new String(ac1).intern();
		strings = as;
	}
}
