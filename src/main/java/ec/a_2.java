package ec;

/** Firebase components' DeferredHandler under its R8 name, as a merged lambda class hands it on. */
public interface a_2 {
}
