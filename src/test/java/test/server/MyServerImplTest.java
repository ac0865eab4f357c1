package test.server;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.registry.LocateRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

import test.common.MyServer;

public class MyServerImplTest {
	private static ByteArrayOutputStream out = new ByteArrayOutputStream();
	
	// The socket factory can be set once in a JVM: every test shares this server.
	@BeforeClass
	public static void startServer() throws Exception{
		System.setProperty("java.rmi.server.hostname", "localhost");
		System.setOut(new PrintStream(out, true));
		MyServerImpl.main(new String[0]);
	}
	
	private static MyServer lookup() throws Exception{
		return (MyServer)LocateRegistry.getRegistry("localhost", 1099).lookup("MyServer");
	}
	
	@Test
	public void serverIsBoundOnTheFixedPorts() throws Exception{
		assertTrue(lookup() instanceof MyServer);
		assertTrue(out.toString().contains("Listening port : 1099\nListening port : 60001\n"));
	}
}
