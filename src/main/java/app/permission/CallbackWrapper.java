/*
 * Serves as one of three callbacks, chosen by what contextProvider holds: a remote call that sends
 * an interface to a Play services client's service, a provider of the app package name drawn from
 * a Context provider, or a cancellation listener for a ResultSource's task. Each method casts
 * contextProvider to the type its own role needs.
 */
package app.permission;

import android.content.Context;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.OnTokenCanceledListener;

import javax.inject.Provider;

public final class CallbackWrapper implements RemoteCall, OnTokenCanceledListener, Provider
{
    public static CallbackWrapper instance;
    public Object contextProvider;

    public CallbackWrapper(){}

    public CallbackWrapper(Object contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Built with the no-argument constructor, so the shared instance has a null contextProvider
     * until one is assigned.
     */
    public static synchronized CallbackWrapper getInstance() {
        if (instance == null) {
            instance = new CallbackWrapper();
        }
        return instance;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException
    {
        // Writes the held interface into a parcel from the client's service and sends it with code
        // 1; the source gets its null result only after that send returns.
        IInterface constants = (IInterface) this.contextProvider;
        BaseGmsClient serviceClient = (BaseGmsClient) obj;
        ResultSource source = (ResultSource) obj2;
        RemoteService service = (RemoteService) serviceClient.getService();
        Parcel parcel = service.zaa();
        zac.zad(parcel, constants);
        service.zad(1, parcel);
        source.setResult(null);
    }

    @Override
    public final Object get() {
        String packageName = ((Context) ((Provider) this.contextProvider).get()).getPackageName();
        // Keeps the non-null provider contract: a null package name throws instead of being
        // returned.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public final void onCanceled() {
        ((ResultSource) this.contextProvider).task.cancel();
    }
}
