package j7;

/** Datatransport's SchedulerConfig under its R8 name, as the callbacks' factories pass it on; the app makes none. */
public abstract class e_2 {
}
