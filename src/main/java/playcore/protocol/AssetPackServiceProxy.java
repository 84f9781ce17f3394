/*
 * Client-side handle that sends asset-module calls through the given IBinder, tagged with that
 * interface's descriptor.
 */
package playcore.protocol;

import android.os.IBinder;

public final class AssetPackServiceProxy extends BinderProxy implements AssetPackService {

    public AssetPackServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }
}
