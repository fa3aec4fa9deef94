/*
 * Has no instances; its nested e_2 lets subclasses supply DiffUtil's two checks as b and c.
 */
package androidx.recyclerview.widget;

/** RecyclerView's DiffUtil under its R8 name. */
public final class n_2 {
    private n_2() {
    }

    /** DiffUtil.ItemCallback with its R8 method names: b is areItemsTheSame, c areContentsTheSame. */
    public abstract static class e_2<T> extends DiffUtil.ItemCallback<T> {
        /**
         * DiffUtil calls c for a pair only after b has returned true for it.
         */
        public abstract boolean b(T oldItem, T newItem);

        public abstract boolean c(T oldItem, T newItem);

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return c(oldItem, newItem);
        }
    }
}
