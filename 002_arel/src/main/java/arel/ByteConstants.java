package arel;

public class ByteConstants {

    public static byte flag = 0;
}
