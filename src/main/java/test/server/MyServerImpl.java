/*
 * Remote server that keeps a list of registered clients and pushes each sent message to all of
 * them. main installs the fixed-port socket factory, then creates the registry on the default
 * registry port and binds a new instance as "MyServer". Every read or change of the client list
 * happens while holding the list's own lock.
 */
package test.server;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMISocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

import test.common.MyClient;
import test.common.MyServer;

public class MyServerImpl extends UnicastRemoteObject implements MyServer {
	private List list = new ArrayList();
	
	public MyServerImpl() throws RemoteException{
	}
	
	public static void main(String[] args) throws Exception{
		// Must run before the registry is created and the object exported, or they would listen on
		// sockets from the default factory.
		RMISocketFactory.setSocketFactory(new FixedPortRMISocketFactory());
		LocateRegistry.createRegistry(Registry.REGISTRY_PORT).bind("MyServer", new MyServerImpl());
		System.out.println("Server ready");
	}
	
	@Override
	public void send(String msg) throws RemoteException{
		synchronized(list){
			for(int i = 0; i < list.size(); i++){
				MyClient c = (MyClient)list.get(i);
				try{
					c.notify(msg);
				}catch(RemoteException e){
					// A client whose callback fails is dropped; i-- keeps the next one from being
					// skipped, e.g. removing index 1 of three shifts the old index 2 into slot 1,
					// which is visited next.
					list.remove(i--);
				}
			}
		}
	}
	
	@Override
	public void register(MyClient c){
		synchronized(list){
			list.add(c);
			System.out.println("Number of clients: " + list.size());
		}
	}
	
	@Override
	public void unregister(MyClient c){
		synchronized(list){
			// Removal matches by equals; a client not in the list leaves it unchanged.
			list.remove(c);
			System.out.println("Number of clients: " + list.size());
		}
	}
}
