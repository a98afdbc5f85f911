package arel;

import java.io.Serializable;

// counter
public class CounterEntry implements Serializable {

    //counter id
    private int id;
    
    // counter real instace 
    private GenericCounter counter;
    
    public CounterEntry() {
        id = -1;
        counter = null;        
    }    
    
    public CounterEntry(int id, GenericCounter counter) {
      
        if (id >=0) {
            this.id = id;
        }
        
        if (counter != null) {
            this.counter = counter;
        }
    }
    
    public GenericCounter getCounter() {
        return counter;
    }
    
    public int getId() {
        return id;
    }
}
