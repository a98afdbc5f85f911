/*
 * Timer action for a wait on a client coming up that has run out of time. It prints the decoded
 * prefix and the milliseconds elapsed since startTime to standard error, removes the timer's
 * pending wait entry from the ClientUpHandler singleton, clears that reference and stops the
 * timer, in that order. Any exception on this path is printed, not thrown.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClientUpTimeoutListener
    implements ActionListener
{

    final long startTime;
    final WaitClientUpTimer timer;
    /**
     * Prefix printed ahead of the elapsed time; assigned once by the static initializer below.
     */
    private static final String logPrefix;

    ClientUpTimeoutListener(WaitClientUpTimer waitclientuptimer, long l)
    {
        timer = waitclientuptimer;
        startTime = l;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        try
        {
            long l = System.currentTimeMillis();
            // The elapsed value is wall-clock milliseconds: with startTime 1000 and a firing at
            // 4500, 3500 is printed.
            System.err.println(logPrefix + (l - startTime));
            ClientUpHandler.getInstance().removeWaitClientUp(timer.mWaitClientUp);
            timer.mWaitClientUp = null;
            // The timer is stopped only after its wait entry has been removed and the field
            // cleared.
            timer.stop();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    static 
    {
        // XOR-decode the stored text with a five-byte rolling key
        char ac[] = "".toCharArray();
        int j = ac.length;
        char ac1[] = ac;
        for(int i = 0; j > i; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 16;
                break;
            case 1:
                key = 127;
                break;
            case 2:
                key = 16;
                break;
            case 3:
                key = 5;
                break;
            default:
                key = 35;
                break;
            }
            ac1[i] = (char)(ac1[i] ^ key);
        }

        String s = (new String(ac1)).intern();
        int k = j;
        logPrefix = s;
    }
}
