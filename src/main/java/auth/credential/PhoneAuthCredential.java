/*
 * Phone credential built from either a verification ID with an SMS code, or from
 * instant-verification proof and enrollment data. The constructor hands s8.q_2.b a test of which
 * field combinations are present, together with an error message. Every copy goes back through
 * that constructor, and writeToParcel writes the seven fields as ids 1 to 7.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ab.d_2;

public class PhoneAuthCredential extends AuthCredential implements Cloneable {
    public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new PhoneAuthCredentialCreator();

    public String verificationId;

    public String smsCode;

    public boolean instantVerification;

    public String temporaryProof;

    public boolean withEnrollment;

    public String enrollmentId;

    public String sessionInfo;

    public PhoneAuthCredential(String verificationId, String smsCode, boolean instantVerification,
                               String temporaryProof, boolean withEnrollment, String enrollmentId,
                               String sessionInfo) {
        // Worked cases: ("v1", "123456", false, null, ...) holds through the third clause, while
        // ("v1", null, false, null, ...) meets no clause. With instantVerification true and both
        // temporaryProof and sessionInfo non-empty, only an enrollmentId can satisfy the test.
        // withEnrollment is never tested, and TextUtils.isEmpty treats null and "" alike.
        s8.q_2.b(
                // instantVerification + tempProof + (no sessionInfo)
                (instantVerification && !TextUtils.isEmpty(temporaryProof)
                        && TextUtils.isEmpty(sessionInfo))
                        // instantVerification + (no tempProof) + sessionInfo
                        || (instantVerification && TextUtils.isEmpty(temporaryProof)
                        && !TextUtils.isEmpty(sessionInfo))
                        // (verificationId + smsCode) OR (tempProof + enrollmentId)
                        || (!TextUtils.isEmpty(verificationId) && !TextUtils.isEmpty(smsCode))
                        || (!TextUtils.isEmpty(temporaryProof) && !TextUtils.isEmpty(enrollmentId)),
                "Cannot create PhoneAuthCredential without either "
                        + "verificationProof, sessionInfo, temporary proof, or enrollment ID.");
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.instantVerification = instantVerification;
        this.temporaryProof = temporaryProof;
        this.withEnrollment = withEnrollment;
        this.enrollmentId = enrollmentId;
        this.sessionInfo = sessionInfo;
    }

    /**
     * Constructs PhoneAuthCredential based on the inputs.
     *
     * @param verificationId the verification ID
     * @param smsCode        the SMS code
     */
    public static PhoneAuthCredential fromSmsCode(String verificationId, String smsCode) {
        // Sets withEnrollment to true and instantVerification to false, so only the
        // verificationId-plus-smsCode clause can pass.
        return new PhoneAuthCredential(verificationId, smsCode, false, null, true, null, null);
    }

    @Override
    public String getProvider() {
        return "phone";
    }

    @Override
    public final AuthCredential copy() {
        // clone calls the constructor again, so the copy repeats the same combination test with
        // identical values; the string references are shared.
        return clone();
    }

    @Override
    public final PhoneAuthCredential clone() {
        return new PhoneAuthCredential(verificationId, smsCode, instantVerification, temporaryProof, withEnrollment, enrollmentId, sessionInfo);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStart = d_2.T(out, 20293);
        d_2.J(out, 1, this.verificationId, false);
        d_2.J(out, 2, this.smsCode, false);
        // The booleans for ids 3 and 5 are written inline between the string fields, each as a
        // fixed int followed by 1 or 0.
        boolean instant = this.instantVerification;
        out.writeInt(262147);
        out.writeInt(instant ? 1 : 0);
        d_2.J(out, 4, this.temporaryProof, false);
        boolean enrollment = this.withEnrollment;
        out.writeInt(262149);
        out.writeInt(enrollment ? 1 : 0);
        d_2.J(out, 6, this.enrollmentId, false);
        d_2.J(out, 7, this.sessionInfo, false);
        d_2.Y(out, headerStart);
    }
}
