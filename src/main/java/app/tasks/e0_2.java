package app.tasks;

import ads.z1_2;

import java.util.Objects;

/** R8 outline: the checks before a module builds an api, handing back the builder of its base URL. */
public final class e0_2 {
    private e0_2() {
    }

    public static StringBuilder c(Object module, Object first, String firstName, Object second, String secondName) {
        Objects.requireNonNull(module);
        z1_2.g(first, firstName);
        z1_2.g(second, secondName);
        return new StringBuilder();
    }
}
