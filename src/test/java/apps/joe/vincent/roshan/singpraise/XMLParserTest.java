/*
 * Tests XMLParser.getXmlFromUrl against the JDK's built-in HTTP server bound to loopback: a served
 * document must come back as the exact same string, and a port with no listener must give null
 * rather than an exception.
 */
package apps.joe.vincent.roshan.singpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class XMLParserTest {

    @Test
    public void returnsTheWholeDocumentServedOnLoopback() throws Exception {
        final byte[] xml = ("<?xml version=\"1.0\"?>\n<songs>\n  <song><songNo>7</songNo></song>\n</songs>\n")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port; the chosen port is read back from getAddress()
        // when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/songs.xml", exchange -> {
            // The declared length equals the body size, so the response ends exactly after the
            // written bytes.
            exchange.sendResponseHeaders(200, xml.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(xml);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/songs.xml";
            assertEquals(new String(xml, StandardCharsets.UTF_8), new XMLParser().getXmlFromUrl(url));
        } finally {
            // stop(0) frees the port at once, even when the assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void givesNullWhereNothingListens() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once yields a port that was free and now has
        // nothing listening, so the request should be refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        assertNull(new XMLParser().getXmlFromUrl("http://127.0.0.1:" + port + "/songs.xml"));
    }
}
