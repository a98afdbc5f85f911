package arel;

import java.util.ArrayList;

public interface ModelListener
{
   public void reset();

   public void addHandler(Event handler);

   public void addTask(UserAccount task);

   public void addNode(MailMessage label);

   public void removeNode(MailMessage label);

   public void addProperty(String key, String value);

   public void addListener(Contact listener);

   public void removeListener(Contact listener);

   public void open(String name);

   public void close();

   public void loadItems(String cls, ArrayList items);

   public void removeItem(String name);
   
   public void setProperty(String key, String value);

   public void replaceItems(String key, String cls, ArrayList data);

   public void start();

   public void stop();

   public void refresh();

   public void flush();

   public void commit();

   public void validate();
}
