package unnamed;

/** The flag the encrypted log's classes read (false in a normal run). */
public class PhonesNumberData {
	public static boolean flag = false;
}
