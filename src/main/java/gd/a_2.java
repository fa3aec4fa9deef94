package gd;

/** Firebase encoders' DataEncoder under its R8 name, as a merged lambda class reads it. */
public interface a_2 {
}
