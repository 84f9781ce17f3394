/*
 * Binder callback for update results: onError gets a status Bundle, onResult the result Bundle.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IInterface;

public interface AppUpdateCallback extends IInterface {

    void onError(Bundle status);

    void onResult(Bundle result);
}
