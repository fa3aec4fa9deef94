package ec;

/** Firebase components' empty Deferred under its R8 name (one with nothing available yet). */
public abstract class c_2 implements b_2 {
}
