/*
 * Service-side base for the update interface; it fixes the descriptor and leaves dispatch to
 * subclasses.
 */
package playcore.protocol;

public abstract class AppUpdateServiceStub extends BinderStub implements AppUpdateService {

    protected AppUpdateServiceStub() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    public static final int TRANSACTION_BASE = 0;
}
