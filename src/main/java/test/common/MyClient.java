/*
 * Remote callback through which the server pushes a message to a client.
 */
package test.common;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface MyClient extends Remote {
	public void notify(String msg) throws RemoteException;
}
