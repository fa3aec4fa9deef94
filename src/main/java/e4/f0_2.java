package e4;

/** Room's RoomDatabase (and its Builder, f0_2.a_2) under its other R8 name. */
public abstract class f0_2 extends app.tasks.f0_2 {
}
