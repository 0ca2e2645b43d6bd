// Stands in for a MongoDB server, which no machine here runs: mongo-java-server's in-memory
// backend on loopback, on the port given as the first argument, until the process is stopped.
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {

	public static void main(String[] args) {
		new MongoServer(new MemoryBackend()).bind("localhost", Integer.parseInt(args[0]));
		System.out.println("MongoDB stand-in listening on localhost:" + args[0]);
	}
}
