/*
 * Binder interface for the remote service. Stub.asInterface returns a local implementation when
 * the binder lives in this process, and otherwise wraps it in Proxy2, which marshals each call
 * into a Parcel. Proxy2 writes the interface descriptor, then the arguments, and sends code 1 for
 * update, 2 for enable or 3 for disable. It then rethrows any exception the remote side wrote and
 * reads back an int, where nonzero means true. Stub.onTransact is the receiving side and must use
 * the same codes, descriptor and argument order.
 */
package com.amazon.smartconnect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface SmartConnectService extends IInterface {
	public static abstract class Stub extends Binder  implements
			SmartConnectService {
		public static SmartConnectService asInterface(IBinder iBinder) {
			IInterface iface = null;
			if (iBinder != null) {
				// queryLocalInterface returns an object only for a binder in this process; that
				// object is then called directly without Parcels.
				if ((iface = iBinder.queryLocalInterface("com.amazon.net.smartconnect.ISmartConnectService")) != null
						&& iface  instanceof SmartConnectService)
					return (SmartConnectService) iface;
				return new Proxy2(iBinder);
			}
			return null;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			switch (code) {
			// Answers this code by writing the descriptor alone, without checking an interface
			// token in the request.
			case 1598968902: {
				reply.writeString("com.amazon.net.smartconnect.ISmartConnectService");
				return true;
			}

			case 1: {
				data.enforceInterface("com.amazon.net.smartconnect.ISmartConnectService");
				// The map is read with this class's loader, so its value types must be loadable by
				// it.
				boolean res = update((Map) data.readHashMap(getClass()
						.getClassLoader()));
				reply.writeNoException();
				reply.writeInt(res ? 1 : 0);

				return true;
			}

			case 2:
				data.enforceInterface("com.amazon.net.smartconnect.ISmartConnectService");
				boolean res = enable(data.readStrongBinder());
				reply.writeNoException();
				reply.writeInt(res ? 1 : 0);
				return true;

			case 3:
				data.enforceInterface("com.amazon.net.smartconnect.ISmartConnectService");
				boolean res2 = disable();
				reply.writeNoException();
				reply.writeInt(res2 ? 1 : 0);
				return true;
			}
			// Codes other than the ones handled above fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static final class Proxy2 implements SmartConnectService {
			private IBinder remote;

			Proxy2(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final IBinder asBinder() {
				return remote;
			}

			@Override
			public final boolean disable() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				// Both Parcels are recycled in finally, so they return to the pool even when
				// transact or readException throws.
				try {
					data.writeInterfaceToken("com.amazon.net.smartconnect.ISmartConnectService");
					this.remote.transact(3, data, reply, 0);
					reply.readException();
					return (reply.readInt() != 0);
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final boolean enable(IBinder binder) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.amazon.net.smartconnect.ISmartConnectService");
					// The binder is written after the token, the same order in which onTransact
					// case 2 reads it.
					data.writeStrongBinder(binder);
					this.remote.transact(2, data, reply, 0);

					reply.readException();
					return (0 != reply.readInt());

				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final boolean update(Map map) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.amazon.net.smartconnect.ISmartConnectService");
					data.writeMap(map);
					this.remote.transact(1, data, reply, 0);

					reply.readException();
					return (0 != reply.readInt());

				} finally {
					reply.recycle();
					data.recycle();
				}
			}

		}

	}

	public boolean disable() throws RemoteException;

	public boolean enable(IBinder binder) throws RemoteException;

	public boolean update(Map map) throws RemoteException;
}
