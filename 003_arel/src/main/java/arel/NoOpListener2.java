package arel;

import java.util.ArrayList;

// Listener to be used with ModelListener
//
public class NoOpListener2 implements ModelListener {

    @Override
    public void reset() {
    }

    @Override
    public void addHandler(Event e) {

    }

    @Override
    public void addTask(UserAccount s) {

    }

    @Override
    public void addNode(MailMessage n) {

    }

    @Override
    public void removeNode(MailMessage n) {

    }

    @Override
    public void addProperty(String name, String value) {

    }

    @Override
    public void addListener(Contact c) {

    }

    @Override
    public void removeListener(Contact c) {

    }

    @Override
    public void open(String to) {

    }

    @Override
    public void close() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadItems(String element, ArrayList analyzer) {

    }

    @Override
    public void removeItem(String query) {

    }

    @Override
    public void setProperty(String name, String value) {

    }

    @Override
    public void replaceItems(String suiteTitle, String id, ArrayList softTags) {

    }

    @Override
    public void flush() {

    }

    @Override
    public void validate() {

    }

    @Override
    public void commit() {

    }
}
