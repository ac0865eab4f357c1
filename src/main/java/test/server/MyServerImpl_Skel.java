/*
 * Dispatches an incoming RMI call to MyServerImpl. dispatch works out which operation was
 * requested and reads that operation's single argument from the call's input stream. It invokes
 * register, send or unregister, then opens a normal result stream, since all three return void.
 * getOperations exposes the three signatures, listed in the same order as method numbers 0 to 2.
 */
package test.server;

public final class MyServerImpl_Skel implements java.rmi.server.Skeleton {

     /**
     * Array of operations supported by the skeleton.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void register(test.common.MyClient)"),
	new java.rmi.server.Operation("void send(java.lang.String)"),
	new java.rmi.server.Operation("void unregister(test.common.MyClient)")
    };

     /**
     * Interface hash is a 64-bit hash of the MyServer interface classes. 
     * It is used by skeleton to verify that the interface used by the
     * client is compatible with the Skeleton.
     */
    private static final long interfaceHash = 6220886289343817849L;

        public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall call,
      	int methodNumber, long hash) throws Exception {

	// Both are declared up front; each case fills only the one its operation takes.
	test.common.MyClient $param_MyClient_1 = null;
	java.lang.String $param_String_2 = null;

        // Verify that correct interface was used (with hash check)

       	if (methodNumber < 0) {
	    // A negative method number means the caller identified the method by its own hash. Each
	    // known hash is mapped to a method number; for example, the hash checked next becomes 1,
	    // which is send. An unknown hash fails with UnmarshalException.
	    if (hash != -4830457142300182689L) {
	        if (hash == 4948365269230768819L) {
		    methodNumber = 1;
		} else if (hash == 8121006891762055435L) {
		    methodNumber = 2;
		} else {
		    throw new java.rmi.UnmarshalException("invalid method hash");
		}
	    } else {
		methodNumber = 0;
	    }
	} else {
	    // With an explicit method number, the hash must instead equal the interface hash, or the
	    // call is rejected as a skeleton mismatch.
	    if (hash != interfaceHash)
	        throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}

	// Cast server to MyServerImpl
	MyServerImpl server = (MyServerImpl) remote;
	// Numbers follow the order of the operations array: 0 register, 1 send, 2 unregister.
	switch (methodNumber) {
	case 0:

	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_MyClient_1 = (test.common.MyClient) in.readObject();
	    } catch (java.io.IOException ex) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
	    } catch (java.lang.ClassNotFoundException ex) {
	        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } finally {
	      // Released in finally, so the input stream is freed even when reading the argument
	      // fails, and always before the server method runs.
	      call.releaseInputStream();
	    }

	    // make the call on current server object
	    server.register($param_MyClient_1);

	    // Marshall OK response
	    try {
		// true marks a normal return; no value follows because register is void.
		call.getResultStream(true);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;

	case 1:

	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_String_2 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException ex) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
	    } catch (java.lang.ClassNotFoundException ex) {
	        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } finally {
	      call.releaseInputStream();
	    }
	    // Any exception thrown by send propagates out of dispatch without a result stream being
	    // opened.
	    server.send($param_String_2);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;

	case 2:

	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_MyClient_1 = (test.common.MyClient) in.readObject();
	    } catch (java.io.IOException ex) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
	    } catch (java.lang.ClassNotFoundException ex) {
	        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } finally {
	      call.releaseInputStream();
	    }
	    server.unregister($param_MyClient_1);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;


	// Any number outside 0 to 2 reaches here.
	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }

    public java.rmi.server.Operation[] getOperations() {
	// A copy is returned, so callers cannot change the shared static array.
	return operations.clone();
    }
}
