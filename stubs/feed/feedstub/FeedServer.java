/*
 * Stand-in for the cross-promotion feed that the exit library reads (AppHelper.home_static_url
 * and AppHelper.market_app_url), which cannot be had here. A small HTTP server on this machine:
 * a GET naming a file beside the JSON list it was started with (an icon) gets that file; every
 * other POST or GET gets the list. The bodies of the POSTs it receives are printed and kept in
 * posts.
 *
 * Run: java stubs/feed/feedstub/FeedServer.java stubs/feed/apps.json 8765
 */
package feedstub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedServer {

    public static final List<String> posts = Collections.synchronizedList(new ArrayList<String>());

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
    }

    public static HttpServer start(File list, int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8);
                System.out.println("POST " + exchange.getRequestURI() + " " + body);
                posts.add(body);
            }
            File file = new File(list.getAbsoluteFile().getParentFile(),
                    exchange.getRequestURI().getPath());
            byte[] reply = Files.readAllBytes((file.isFile() ? file : list).toPath());
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        return server;
    }
}
