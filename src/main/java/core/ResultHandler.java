/*
 * One-method contract that maps a value to a result; b may throw any checked exception.
 */
package core;

/**
 * The function over a database or a value that Room's and the app's merged lambda classes
 * implement under this name (apply as b).
 */
public interface ResultHandler {
    Object b(Object value) throws Exception;
}
