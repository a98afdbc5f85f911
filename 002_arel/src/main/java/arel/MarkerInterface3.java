package arel;

/** The desktop sharing's choice of how the shared screen is shown. */
public interface MarkerInterface3 {
}
