package playcore.protocol;

import android.os.IInterface;

/**
 * The Play asset module service, as seen across Binder.
 */
public interface AssetPackService extends IInterface {
}
