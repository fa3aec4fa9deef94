package h7;

/** Datatransport's batched log request under its R8 name, as a merged lambda class hands it on. */
public abstract class o_2 {
}
