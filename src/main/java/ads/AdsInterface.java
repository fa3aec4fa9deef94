/*
 * Declares no methods of its own beyond those inherited from IInterface.
 */
package ads;

import android.os.IInterface;

public interface AdsInterface extends IInterface {}
