/*
 * Client-side proxy for the server in the stub-and-skeleton protocol. Each interface method
 * forwards its single argument through the remote reference, together with a fixed per-method
 * hash. The static initializer looks up the Method objects once, and every stub instance shares
 * them.
 */
package test.server;

public final class MyServerImpl_Stub extends java.rmi.server.RemoteStub
    implements test.common.MyServer {

    private static java.lang.reflect.Method $method_register_0;
    private static java.lang.reflect.Method $method_send_1;
    private static java.lang.reflect.Method $method_unregister_2;

    static {
	try {
	    $method_register_0 = test.common.MyServer.class.getMethod("register", new java.lang.Class[] {test.common.MyClient.class});
	    $method_send_1 = test.common.MyServer.class.getMethod("send", new java.lang.Class[] {java.lang.String.class});
	    $method_unregister_2 = test.common.MyServer.class.getMethod("unregister", new java.lang.Class[] {test.common.MyClient.class});
	} catch (java.lang.NoSuchMethodException e) {
	    // If a method is missing, the stub does not match the interface, so class initialization
	    // fails before any call is made.
	    throw new java.lang.NoSuchMethodError("stub class initialization failed");
	}
    }

    public MyServerImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }

    public void register(test.common.MyClient $param_MyClient_1) throws java.rmi.RemoteException {
	invoke($method_register_0, $param_MyClient_1, -4830457142300182689L);
    }

    public void send(java.lang.String $param_String_1) throws java.rmi.RemoteException {
	invoke($method_send_1, $param_String_1, 4948365269230768819L);
    }

    public void unregister(test.common.MyClient $param_MyClient_1) throws java.rmi.RemoteException {
	invoke($method_unregister_2, $param_MyClient_1, 8121006891762055435L);
    }

    // Makes the call with the method hash that the skeleton checks.
    private void invoke(java.lang.reflect.Method method, java.lang.Object param, long hash)
	throws java.rmi.RemoteException {
	try {
	    ref.invoke(this, method, new java.lang.Object[] {param}, hash);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
}
