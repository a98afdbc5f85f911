package arel;

public interface Marker5
{
// marker interface
}
