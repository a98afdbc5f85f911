package arel;

/**
 * Represents a 4x4 row-major matrix.
 */
public class Matrix4 {
	private float[] values = new float[16];

    private static final String[] strings;

    static {
        String[] decoded = new String[2];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 44;
                    break;
                case 2:
                    key = 93;
                    break;
                case 3:
                    key = 10;
                    break;
                default:
                    key = 16;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[0] = new String(chars).intern();
        char[] chars2 = "".toCharArray();
        for (int i = 0; i < chars2.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 44;
                    break;
                case 2:
                    key = 93;
                    break;
                case 3:
                    key = 10;
                    break;
                default:
                    key = 16;
                    break;
            }
            chars2[i] = (char) (chars2[i] ^ key);
        }
        decoded[1] = new String(chars2).intern();
        strings = decoded;
    }

    /**
     * Set to identity.
     */
    public void setIdentity() {
        int j = Vector3.flowGuard;
        try {
            for (int i=0; i<4; i++) {
                for (int j2=0; j2<4; j2++) {
                    if (i == j2) {
                        set(i, j2, 1);
                        if (j != 0) {
                            set(i, j2, 0);
                        }
                    } else {
                        set(i, j2, 0);
                    }
                    if (j != 0) break;
                }
                if (j != 0) break;
            }
        } catch (Exception ex) {}
    }
    
    /**
     * Copy the values of the given matrix to this one.
     * @param mtx Matrix to copy.
     */
    public void copyFrom(Matrix4 mtx) {
        int j = Vector3.flowGuard;
        try {
            float[] a = values;
            float[] b = mtx.values;
            for (int i=0; i<a.length; i++) {
                a[i] = b[i];
                if (j != 0) break;
            }
        } catch (Exception ex) {}
    }

    /**
     * Get the element at the given row/column position.
     * @param row Formally [0..3].
     * @param col Formally [0..3].
     * @return Element at position.
     */
    public float get(int row, int col) {
        float ret = 0.0f;
        try {
            ret = values[row*4 + col];
        } catch (Exception ex) {}
        return ret;
    }

    /**
     * Set the element at the given row/column position.
     * @param row Formally [0..3].
     * @param col Formally [0..3].
     * @param val Value to set.
     */
    public void set(int row, int col, float val) {
        try {
            values[row*4 + col] = val;
        } catch (Exception ex) {}
    }

    /**
     * Initialize the matrix using the given quaternion.
     * @param q Quaternion to initialize with.
     */
    public void accept(Quaternion q) {
        try {
            q.toMatrix(this);
        } catch (Exception ex) {}
    }
    
    /**
     * Multiply with the given matrix.
     * @param other Matrix to multiply with.
     * @return My new values.
     */
    public Matrix4 multiply(Matrix4 other) {
        Matrix4 ret = new Matrix4();
        try {
            ret.multiplyInto(this, other);
        } catch (Exception ex) {}
        return ret;
    }

    /**
     * Multiply the given matrices and put the result into this matrix.
     * @param left Left side.
     * @param right Right side.
     */
    public void multiplyInto(Matrix4 left, Matrix4 right) {
        int j = Vector3.flowGuard;
        try {
            for (int i=0; i<4; i++) {
                for (int j2=0; j2<4; j2++) {
                    float sum = 0;
                    for (int k=0; k<4; k++) {
                        sum += left.get(i, k) * right.get(k, j2);
                        if (j != 0) break;
                    }
                    set(i, j2, sum);
                    if (j != 0) break;
                }
                if (j != 0) break;
            }
        } catch (Exception ex) {}
    }

    /**
     * Transform the given point using me.
     * @param point Point to transform.
     * @param result Transformation result.
     */
    public void transformPoint(Vector3 point, Vector3 result) {
        int j = Vector3.flowGuard;
        try {
            for (int i=0; i<3; i++) {
                float sum = 0.0f;
                if (j != 0) break;
                for (int ii=0; ii<3; ii++) {
                    sum += get(i, ii) * point.get(ii);
                    if (j != 0) break;
                }
                result.set(i, sum + get(i, 3));
                if (j != 0) break;
            }
        } catch (Exception ex) {}
    }
    
    /**
     * Transform the given vector using me.
     * @param vector Vector to transform.
     * @param result Transformation result.
     */
    public void transformVector(Vector3 vector, Vector3 result) {
        int j = Vector3.flowGuard;
        try {
            for (int i=0; i<3; i++) {
                float sum = 0.0f;
                if (j != 0) break;
                for (int ii=0; ii<3; ii++) {
                    sum += get(i, ii) * vector.get(ii);
                    if (j != 0) break;
                }
                result.set(i, sum);
                if (j != 0) break;
            }
        } catch (Exception ex) {}
    }

    
    /**
     * Get a data dump from me.
     * @return Debug data about me.
     */
    @Override
    public String toString() {
        String nl = System.getProperty(strings[1]);
        String out = "";
        try {
            out += get(0, 0) + strings[0] + get(0, 1) + strings[0]
                            + get(0, 2) + strings[0] + get(0, 3) + nl
                            + get(1, 0) + strings[0] + get(1, 1) + strings[0]
                            + get(1, 2) + strings[0] + get(1, 3) + nl
                            + get(2, 0) + strings[0] + get(2, 1) + strings[0]
                            + get(2, 2) + strings[0] + get(2, 3) + nl
                            + get(3, 0) + strings[0] + get(3, 1) + strings[0]
                            + get(3, 2) + strings[0] + get(3, 3);
        } catch (Exception ex) {}
        return out;
    }
    
    public void release() {
    	try {
	        values = null;
    	} catch (Exception ex) {}
    }
}
