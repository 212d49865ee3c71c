/*
 * Serves src/main/webapp at the root path so tests can reach its /trust servlet over HTTP. The
 * constructor builds and starts the server, get sends a raw query and call builds a cmd and value
 * query, and close stops the server. Use it in try-with-resources or close it in an after hook, or
 * the server keeps running.
 */
package de.mibetix.pos.trust.service;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.plus.jndi.EnvEntry;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web app of src/main/webapp in an embedded Jetty on a free port of 127.0.0.1. With the card
 * reader, container initializers run as under jetty:run, which registers the stand-in reader.
 */
class WebApp implements AutoCloseable {
    /**
     * Port 0 binds any free port; get reads the real one from the first connector after start.
     */
    private final Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
    /**
     * One client for all requests of this server.
     */
    private final HttpClient client = HttpClient.newHttpClient();

    WebApp(boolean cardReader) throws Exception {
        this(cardReader, null);
    }

    /** With a cardPin, that value overrides the card-pin setting of web.xml. */
    WebApp(boolean cardReader, String cardPin) throws Exception {
        WebAppContext context = new WebAppContext("src/main/webapp", "/");
        if (cardPin != null) {
            new EnvEntry(context, "card-pin", cardPin, true);
        }
        if (!cardReader) {
            // Dropping AnnotationConfiguration stops annotation scanning and so the container
            // initializers, which keeps the card reader from being registered.
            context.setConfigurations(context.getConfigurations().stream().filter(c -> !(c instanceof AnnotationConfiguration)).toArray(Configuration[]::new));
        }
        server.setHandler(context);
        // The server is running once the constructor returns, so get and call can be used at once.
        server.start();
    }

    HttpResponse<String> get(String query) throws Exception {
        // The port is read on every call, as it is known only after start.
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        URI uri = URI.create("http://127.0.0.1:" + port + "/trust?" + query);
        return client.send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
    }

    String call(String cmd, String value) throws Exception {
        // Only value is URL encoded; cmd goes in as given, and an empty value still sends value=.
        HttpResponse<String> response = get("cmd=" + cmd + "&value=" + URLEncoder.encode(value, StandardCharsets.UTF_8));
        // The status code is not checked, so an error page comes back as text too; trim drops
        // surrounding whitespace such as a trailing newline.
        return response.body().trim();
    }

    @Override
    public void close() throws Exception {
        // Stops the server; the HttpClient is left as it is.
        server.stop();
    }
}
