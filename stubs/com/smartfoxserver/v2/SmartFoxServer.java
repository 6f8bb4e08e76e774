// Stand-in for the host game server, which is not to be had: only what this project calls, and
// the start of the web server that the host would boot.
package com.smartfoxserver.v2;

import com.smartfoxserver.bitswarm.core.BitSwarmEngine;
import com.smartfoxserver.bitswarm.sessions.ISession;
import com.smartfoxserver.bitswarm.sessions.SessionManager;
import com.smartfoxserver.v2.core.SFSEvent;
import com.smartfoxserver.v2.core.SFSEventType;
import com.smartfoxserver.v2.entities.User;
import com.smartfoxserver.v2.entities.Zone;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.apache.catalina.LifecycleException;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.servlets.DefaultServlet;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartFoxServer {

	private static final Logger log = LoggerFactory.getLogger(SmartFoxServer.class);
	private static final SmartFoxServer instance = new SmartFoxServer();

	/** The server's one zone, which every guest user joins. */
	public final Zone zone = new Zone("DefaultZone");

	private final Configurator configurator = new Configurator();
	private final HttpServer httpServer = new HttpServer();
	private final UserManager userManager = new UserManager();
	private final EventManager eventManager = new EventManager();

	public static SmartFoxServer getInstance() {
		return instance;
	}

	public Configurator getConfigurator() {
		return configurator;
	}

	public HttpServer getHttpServer() {
		return httpServer;
	}

	public UserManager getUserManager() {
		return userManager;
	}

	public EventManager getEventManager() {
		return eventManager;
	}

	public SessionManager getSessionManager() {
		return BitSwarmEngine.getInstance().getSessionManager();
	}

	public static void main(String[] args) throws LifecycleException {
		start(Integer.getInteger("port", 8080)).getServer().await();
	}

	/**
	 * Starts embedded Tomcat on the port (0 picks a free one) with target/classes as the web app's
	 * classes, so that it registers the filters and servlets found there by their annotations.
	 */
	public static Tomcat start(int port) throws LifecycleException {
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir("target");
		tomcat.setPort(port);
		tomcat.setAddDefaultWebXmlToWebapp(false);

		File docBase = new File("target/webapp");
		docBase.mkdirs();
		StandardContext ctx = (StandardContext) tomcat.addWebapp("", docBase.getAbsolutePath());
		ctx.setParentClassLoader(SmartFoxServer.class.getClassLoader());
		ctx.setDelegate(true);

		WebResourceRoot resources = new StandardRoot(ctx);
		resources.addPreResources(new DirResourceSet(resources, "/WEB-INF/classes", new File("target/classes").getAbsolutePath(), "/"));
		ctx.setResources(resources);

		// Answers what no filter does, as a container's default servlet
		Tomcat.addServlet(ctx, "default", new DefaultServlet());
		ctx.addServletMappingDecoded("/", "default");

		tomcat.getConnector();
		tomcat.start();
		log.info("Web server listening on port " + tomcat.getConnector().getLocalPort());
		return tomcat;
	}

	public static class Configurator {
		private final ServerSettings serverSettings = new ServerSettings();

		public ServerSettings getServerSettings() {
			return serverSettings;
		}
	}

	public static class ServerSettings {
		public final WebServerSettings webServer = new WebServerSettings();
	}

	public static class WebServerSettings {
		/** From the "xForwardedFor" setting, false by default. */
		public boolean isXForwardedForActive = Boolean.getBoolean("xForwardedFor");
	}

	public static class HttpServer {
		private final Map<String, Object> attributes = new ConcurrentHashMap<>();

		public void setAttribute(String name, Object value) {
			attributes.put(name, value);
		}
	}

	public static class UserManager {
		private final Map<ISession, User> users = new ConcurrentHashMap<>();
		private final AtomicInteger guests = new AtomicInteger();

		/** Logs the session in as a guest user of the server's zone. */
		public void login(ISession session) {
			users.put(session, new User("Guest#" + guests.incrementAndGet(), getInstance().zone));
		}

		public User getUserBySession(ISession session) {
			return users.get(session);
		}
	}

	/** Logs each event and hands it to the listeners of its type, as server extensions. */
	public static class EventManager {
		private final Map<SFSEventType, List<Consumer<SFSEvent>>> listeners = new ConcurrentHashMap<>();

		public void addEventListener(SFSEventType type, Consumer<SFSEvent> listener) {
			listeners.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(listener);
		}

		public void dispatchEvent(SFSEvent event) {
			log.info("Event: " + event);
			listeners.getOrDefault(event.getType(), List.of()).forEach(listener -> listener.accept(event));
		}
	}
}
