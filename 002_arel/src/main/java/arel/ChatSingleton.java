/*
 * Creates one shared instance lazily, but only while Chat.chatFlag is 0; otherwise getInstance
 * returns whatever instance already holds, which may be null.
 */
package arel;

import java.util.ArrayList;

public class ChatSingleton {
    public static ChatSingleton instance = null;
    private static ArrayList items = null;

    public static ChatSingleton getInstance() {
        int i = Chat.chatFlag;
        ChatSingleton chatsingleton = instance;
        if (i == 0) {
            if (instance == null)
                instance = new ChatSingleton();
            chatsingleton = instance;
        }
        return chatsingleton;
    }

    private ChatSingleton() {
    }
}
