/*
 * Holds a rotation as a quaternion (w, x, y, z) that starts at identity. It can be set from an
 * axis and angle or copied from another quaternion, and it can be written as the rotation part of
 * a Matrix4. Exceptions in the setters and in toMatrix are swallowed, which leaves the fields
 * partly or wholly unchanged. toString joins the components with a separator built at class load.
 */
package arel;

public class Quaternion {

    private float x;
    private float y;
    private float z;
    private float w;
    private static float EPSILON = 0.0000001f;

    private static final String separator;
    
    public Quaternion() {
        setIdentity();
    }
    
    public void setIdentity() {
        w = 1.0f;
        x = y = z = 0.0f;
    }
    
    public void setAxisAngle(Vector3 axis, float angle) {
        try { 
	        // Uses half the angle in radians: for angle π about (0,0,2), the axis normalizes to
	        // (0,0,1), giving w = cos(π/2) ≈ 0 and z = sin(π/2) = 1.
	        float cosa = (float) Math.cos(angle / 2);
	        w = cosa;
	        float sina = (float) Math.sin(angle / 2);
	
	        Vector3 v = new Vector3(axis);
	        v.normalize();
	
	        x = sina * v.getX();
	        y = sina * v.getY();
	        z = sina * v.getZ();
        }
        catch (Exception e) { }
    }
    
    public void set(Quaternion source) {
        try { 
    	    w = source.w;
            x = source.x;
            y = source.y;
            z = source.z;
        }
        catch (Exception e) {}
    }
    
    public void toMatrix(Matrix4 matrix) {
        try {    
 	        float XX = x * x;
	        float XY = x * y;
	        float XZ = x * z;
	        float XW = x * w;
	
	        float YY = y * y;
	        float YZ = y * z;
	        float YW = y * w;
	
	        float ZZ = z * z;
	        float ZW = z * w;
	
	        // Only the upper-left 3x3 cells are written; other cells keep their old values. For a
	        // unit quaternion this is a pure rotation, while a non-unit one scales the result by
	        // its squared length.
	        matrix.set(0,0, w*w + XX - YY - ZZ);
	        matrix.set(1,1, w*w - XX + YY - ZZ);
	        matrix.set(2,2, w*w - XX - YY + ZZ);
	
	        matrix.set(0,1, 2.0f * (XY - ZW));
	        matrix.set(1,0, 2.0f * (XY + ZW));
	
	        matrix.set(0,2, 2.0f * (XZ + YW));
	        matrix.set(2,0, 2.0f * (XZ - YW));
	
	        matrix.set(1,2, 2.0f * (YZ - XW));
	        matrix.set(2,1, 2.0f * (YZ + XW));
        }
        catch (Exception e) { }
    }

    public String toString() {
        return "("+w+separator+x+separator+y+separator+z+")";
    }
    static {
        char[] chars = "".toCharArray();
        int cnt = chars.length;
        // XORs each separator character with a key chosen by its index modulo 5.
        for (int i=0; cnt > i; i++) {
            char[] cs = chars;
            int j = i;
            char c = cs[j];
            int m;
            switch (i%5) {
            case 0:
                m = 100;
                break;
            case 1:
                m = 114;
                break;
            case 2:
                m = 111;
                break;
            case 3:
                m = 99;
                break;
            default:
                m = 75;
            }
            cs[j] = (char)(c^m);
        }
        separator = new String(chars).intern();
    }
}
