/*
 * Time counter holding a float and a started flag; getValue rounds to the nearest whole number, so
 * 2.5 gives "3", and reset clears both fields.
 */
package arel;

public abstract class GenericTimeCounter extends GenericCounter {
    
    protected float value = 0f;
    protected boolean isStarted = false;
    
    @Override
    public String getValue() {
        return String.valueOf(Math.round(value));
    }

    @Override
    public void reset() {
        value = 0f;
        isStarted = false;
    }

    public float getInternalValue() {
        return value;
    }
    
    public abstract void start();
    public abstract void stop();
}
