/*
 * Supplies RMI sockets: client sockets connect to the requested host and port, and a server socket
 * requested on port 0 gets the next number from a shared counter instead of a random port.
 */
package test.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

public class FixedPortRMISocketFactory extends RMISocketFactory {
	
	/**
	 * Shared by every instance and raised before use, so the first port handed out is 60001.
	 */
	private static int socketNumber = 60000;
	
	public Socket createSocket(String host, int port) throws IOException{
		System.out.println("Connecting port : " + port);
		return new Socket(host, port);
	}

	
	public ServerSocket createServerSocket(int port) throws IOException{
		// Port 0 means any free port; it is replaced here, while an explicit port is used as
		// given.
		if(port == 0){
			socketNumber++;
			port = socketNumber;
		}
		System.out.println("Listening port : " + port);
		return new ServerSocket(port);
	}
}
