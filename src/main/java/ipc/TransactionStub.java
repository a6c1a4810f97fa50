/*
 * Binder base class that registers itself as the local interface under the given descriptor and
 * routes incoming transactions. Subclasses handle their calls by overriding onCustomTransact,
 * which by default reports the code as unhandled.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TransactionStub extends Binder implements IInterface {
    public final int version = 1;

    public TransactionStub(String str) {
        super();
        // Lets queryLocalInterface return this object for the given descriptor.
        attachInterface(this, str);
    }

    public boolean onCustomTransact(int i8, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i8, Parcel parcel, Parcel parcel2, int i9) throws RemoteException {
        switch (this.version) {
            case 1:
                // 16777215 is 0x00FFFFFF, the last user call code; higher codes try Binder's
                // built-in handling first.
                if (i8 > 16777215) {
                    return super.onTransact(i8, parcel, parcel2, i9) ? true : onCustomTransact(i8, parcel, parcel2);
                }
                // Throws if the parcel's interface token does not match this descriptor.
                parcel.enforceInterface(getInterfaceDescriptor());
                return onCustomTransact(i8, parcel, parcel2);
            default:
                return super.onTransact(i8, parcel, parcel2, i9);
        }
    }
}
