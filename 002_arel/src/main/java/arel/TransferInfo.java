/*
 * Holds public counter, time and name fields that start at zero, null or empty lists, plus private
 * file and info fields; it defines no methods.
 */
package arel;

import java.io.File;
import java.util.ArrayList;

public class TransferInfo
{
	public long bytesA = 0;
    public long bytesB = 0;
    public long bytesC = 0;
    public long bytesD = 0;
    public int count = 0;
    public long timeF = 0;
    public long timeG = 0;
	public String nameH = null;
	public ArrayList<String> namesI =new ArrayList<String>();
    public ArrayList<String> namesJ = new ArrayList<String>();
    public String nameK = null;
    private File file = null;
    private MRFInfo info = null;
}
