/*
 * Checks the multipart upload endpoint: a client that has done a BlueBox handshake and sends its
 * session id as sessHashId gets 200 and a FILE_UPLOAD event naming its zone, its user, its saved
 * files and the __tag field but not the plain or sessHashId ones. An unknown id, or a zone with
 * uploads off, gets 500 and no event. The listener keeps only the latest event, so each test reads
 * or clears it itself.
 */
package welvedor.ws.tomcat.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.smartfoxserver.v2.SmartFoxServer;
import com.smartfoxserver.v2.core.SFSEvent;
import com.smartfoxserver.v2.core.SFSEventParam;
import com.smartfoxserver.v2.core.SFSEventType;
import com.smartfoxserver.v2.util.UploadedFile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import welvedor.ws.tomcat.TestServer;

public class HttpUploadManagerTest {

	private static final String BOUNDARY = "TestBoundary";
	private static final SmartFoxServer server = SmartFoxServer.getInstance();
	/**
	 * Holds the latest FILE_UPLOAD event, set by the server's dispatch and read by the tests.
	 */
	private static final AtomicReference<SFSEvent> event = new AtomicReference<>();

	@BeforeClass
	public static void start() throws Exception {
		// Registered before the server starts so no upload event goes unseen.
		server.getEventManager().addEventListener(SFSEventType.FILE_UPLOAD, event::set);
		TestServer.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		TestServer.stop();
	}

	private static String part(String name, String fileName, String value) {
		// Builds one multipart part; a non-null fileName makes it a file, otherwise a plain form
		// field.
		return "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
			+ (fileName == null ? "" : "; filename=\"" + fileName + "\"") + "\r\n\r\n" + value + "\r\n";
	}

	private static int upload(String token) throws Exception {
		// Sends the token first, then a __tag field, a plain field and two files; the closing
		// boundary ends with "--".
		String body = part("sessHashId", null, token) + part("__tag", null, "x") + part("plain", null, "y")
			+ part("file1", "a.txt", "alpha") + part("file2", "b.txt", "beta") + "--" + BOUNDARY + "--\r\n";
		return TestServer.post("/SFS2XFileUpload", "multipart/form-data; boundary=" + BOUNDARY, body).statusCode();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void loggedInClientUploadsFiles() throws Exception {
		String id = TestServer.handshake();
		assertEquals(200, upload(id));
		
		SFSEvent sent = event.get();
		assertEquals(server.zone, sent.getParameter(SFSEventParam.ZONE));
		// The event's user is the guest that the handshake logged in for that session.
		assertEquals(server.getUserManager().getUserBySession(server.getSessionManager().getLocalSessionByHash(id)), sent.getParameter(SFSEventParam.USER));
		assertEquals(Map.of("__tag", "x"), sent.getParameter(SFSEventParam.UPLOAD_HTTP_PARAMS));
		
		Map<String, String> contents = new HashMap<>();
		for (UploadedFile file : (List<UploadedFile>) sent.getParameter(SFSEventParam.UPLOAD_FILE_LIST)) {
			// Each file is saved under data/uploads with a 32-hex-digit name.
			assertTrue(file.tempFilePath(), file.tempFilePath().matches("data/uploads/[0-9a-f]{32}\\.upload\\.dat"));
			contents.put(file.getOriginalName(), Files.readString(Path.of(file.tempFilePath())));
		}
		// Collected by original name, so the order of the file list does not matter.
		assertEquals(Map.of("a.txt", "alpha", "b.txt", "beta"), contents);
	}

	@Test
	public void refusals() throws Exception {
		String id = TestServer.handshake();
		// Cleared after the handshake, so any event seen at the end comes from the refused
		// uploads.
		event.set(null);
		assertEquals(500, upload("unknown"));
		
		// The zone is shared, so the flag is restored in finally even when the assertion fails.
		server.zone.uploadEnabled = false;
		try {
			assertEquals(500, upload(id));
		}
		finally {
			server.zone.uploadEnabled = true;
		}
		// Neither refusal dispatched an event.
		assertNull(event.get());
	}
}
