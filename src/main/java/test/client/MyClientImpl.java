/*
 * Console client that finds the server in the registry and registers itself as a remote callback.
 * It sends each line read from standard input to the server and prints every message the server
 * pushes through notify.
 */
package test.client;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import test.common.MyClient;
import test.common.MyServer;

public class MyClientImpl extends UnicastRemoteObject implements MyClient {
	
	public MyClientImpl() throws RemoteException{
	}
	
	public static void main(String[] args) throws Exception{
		String host = args.length > 0 ? args[0] : "localhost";
		MyServer server = (MyServer)LocateRegistry.getRegistry(host, Registry.REGISTRY_PORT).lookup("MyServer");
		MyClientImpl client = new MyClientImpl();
		server.register(client);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null){
			server.send(line);
		}
		server.unregister(client);
		// A forced unexport ends this object's export, so no RMI thread keeps the JVM running
		// after main returns.
		UnicastRemoteObject.unexportObject(client, true);
	}
	
	@Override
	public void notify(String msg) throws RemoteException{
		System.out.println(msg);
	}
}
