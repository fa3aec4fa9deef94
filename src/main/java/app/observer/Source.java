/*
 * Declares a generic Listener callback that receives data as b_2.
 */
package app.observer;

import app.observer.b_2;

public interface Source<T> {

    interface Listener<T> {

        void onData(b_2<T> data);

    }

}
