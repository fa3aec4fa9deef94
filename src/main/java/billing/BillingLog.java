/*
 * Final with a private constructor, so it can be neither instantiated nor extended.
 */
package billing;

/** app.logging.BillingLog under the name the billing client's files use. */
public final class BillingLog extends app.logging.BillingLog {
    private BillingLog() {
    }
}
