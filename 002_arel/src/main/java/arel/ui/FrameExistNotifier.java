/*
 * Runs as a thread that tells each open JRFrame whether a call exists. It calls onCallExist with
 * JRFrame.isCallExist() on a copy of the shared JRFrame.mAppWindows list.
 */
package arel.ui;

import java.util.ArrayList;

final class FrameExistNotifier extends Thread
{
    public void run()
    {
        try{

            // Walking a clone means frames can open or close during the loop without changing the
            // list being iterated.
            ArrayList vec = (ArrayList)JRFrame.mAppWindows.clone();
            int i = 0;

            if(RDialog.sStateFlag == 0)
            {
                if(vec == null)
                    return;

                if(vec.isEmpty())
                    return;
            }
            else
            {
                i = vec.isEmpty() ? 1 : 0;
            }

            for(; i < vec.size(); i++)
            {
                JRFrame f = (JRFrame)vec.get(i);
                // isCallExist is asked again for each frame, so frames can get different answers
                // if the call state changes mid-loop.
                f.onCallExist(JRFrame.isCallExist());

                if(RDialog.sStateFlag != 0)
                    return;
            }

            // This clears only the copy; the shared list is untouched.
            vec.clear();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }
}
