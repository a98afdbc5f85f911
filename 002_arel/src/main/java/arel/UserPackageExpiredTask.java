/*
 * Runnable that shows the user-package-expired notice for the type and flag given at construction
 * through UserPackage.st_showUserPackageExpired. It prints strings[0] to standard error before
 * that call and strings[1] after it. Both strings are built once in the static block by XOR-ing
 * each character with a key that repeats every five positions.
 */
package arel;

final class UserPackageExpiredTask implements Runnable
{

    UserPackageExpiredTask(int expired_type, byte expired_flag)
    {
        expiredType = expired_type;
        expiredFlag = expired_flag;
    }

    public void run()
    {
        System.err.println(strings[0]);
        // If this call throws, the exception propagates and the second message is not printed.
        UserPackage.st_showUserPackageExpired(expiredType, expiredFlag);
        System.err.println(strings[1]); 
    }

    final int expiredType;
    final byte expiredFlag;

    private static final String[] strings;

    static
    {
        String[] decoded = new String[2];
        char[] chars = "".toCharArray();
        for(int i = 0; i < chars.length; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 116;
                break;
            case 1:
                key = 12;
                break;
            case 2:
                key = 117;
                break;
            case 3:
                key = 74;
                break;
            default:
                key = 36;
                break;
            }
            // The key depends only on i % 5; for example, position 7 gives 7 % 5 = 2, so that
            // character is XOR-ed with 117.
            chars[i] = (char)(chars[i] ^ key);
        }
        decoded[0] = new String(chars).intern();
        char[] chars2 = "".toCharArray();
        for(int i = 0; i < chars2.length; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 116;
                break;
            case 1:
                key = 12;
                break;
            case 2:
                key = 117;
                break;
            case 3:
                key = 74;
                break;
            default:
                key = 36;
                break;
            }
            chars2[i] = (char)(chars2[i] ^ key);
        }
        decoded[1] = new String(chars2).intern();
        strings = decoded;
    }
}
