/*
 * Remote server contract: clients register a callback, send lines, and unregister when done.
 */
package test.common;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface MyServer extends Remote {
	public void send(String msg) throws RemoteException;
	public void register(MyClient c) throws RemoteException;
	public void unregister(MyClient c) throws RemoteException;
}
