/*
 * One mutable flag, starting false, that its holders read and flip directly.
 */
package state;

/** Whether the sign-in password shows as plain text; shared by the screen and its toggle listener. */
public final class ToggleState {
    public boolean revealed;
}
