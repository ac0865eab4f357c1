/*
 * JUnit tests that start the server once in this JVM and capture standard output in one shared
 * buffer. They check the server's console output, message delivery to registered clients, and how
 * raw calls with bad hashes are handled.
 */
package test.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.ServerException;
import java.rmi.UnmarshalException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

import test.client.MyClientImpl;
import test.common.MyServer;

public class MyServerImplTest {
	private static ByteArrayOutputStream out = new ByteArrayOutputStream();
	
	// The socket factory can be set once in a JVM: every test shares this server.
	@BeforeClass
	public static void startServer() throws Exception{
		// Exported objects advertise localhost, so the stub and the client callbacks connect over
		// loopback.
		System.setProperty("java.rmi.server.hostname", "localhost");
		// Autoflush puts each printed line into the buffer before the assertions read it.
		System.setOut(new PrintStream(out, true));
		MyServerImpl.main(new String[0]);
	}
	
	private static MyServer lookup() throws Exception{
		return (MyServer)LocateRegistry.getRegistry("localhost", Registry.REGISTRY_PORT).lookup("MyServer");
	}
	
	@Test
	public void serverIsBoundOnTheFixedPorts() throws Exception{
		assertTrue(lookup() instanceof MyServer);
		assertTrue(out.toString().contains("Listening port : 1099\nListening port : 60001\n"));
	}
	
	@Test
	public void linesOfTheClientProgramReachEveryClient() throws Exception{
		MyServer server = lookup();
		MyClientImpl gone = new MyClientImpl();
		MyClientImpl other = new MyClientImpl();
		// Only output added after this offset is checked, which ignores output from earlier tests.
		int start = out.size();
		server.register(gone);
		// The callback is unexported while it is still registered, so the server holds a client it
		// cannot reach. The later counts in the expected output show this client gone.
		UnicastRemoteObject.unexportObject(gone, true);
		server.register(other);
		System.setIn(new ByteArrayInputStream("first line\nsecond line\n".getBytes()));
		MyClientImpl.main(new String[0]);
		server.unregister(other);
		UnicastRemoteObject.unexportObject(other, true);
		// Each line prints twice because two reachable clients in this JVM share standard output.
		// Connecting-port lines are stripped because their ports vary.
		assertEquals("Number of clients: 1\nNumber of clients: 2\nNumber of clients: 3\nfirst line\nfirst line\n"
				+ "second line\nsecond line\nNumber of clients: 1\nNumber of clients: 0\n",
				out.toString().substring(start).replaceAll("Connecting port : \\d+\n", ""));
	}
	
	@Test
	public void callsRunThroughTheSkeleton() throws Exception{
		MyServerImpl_Stub stub = (MyServerImpl_Stub)lookup();
		try{
			// The raw call uses a hash that matches no method, so the skeleton must reject it. The
			// rejection arrives as an UnmarshalException wrapped in a ServerException.
			stub.getRef().invoke(stub, MyServer.class.getMethod("send", String.class), new Object[] {"x"}, 1L);
			fail();
		}catch(ServerException e){
			assertTrue(e.getCause() instanceof UnmarshalException);
			assertEquals("invalid method hash", e.getCause().getMessage());
		}
		// The server must keep serving normal stub calls after the rejected one.
		stub.send("still serving");
	}
}
