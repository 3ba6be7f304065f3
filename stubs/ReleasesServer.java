// Stand-in for the GitHub releases API (a repository's release list): serves stubs/releases.json on this machine
package unnamed;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ReleasesServer {
    private final HttpServer server;

    // Listens on url's port; answers url's path with the JSON file, every other path with 404
    public ReleasesServer(String url) throws IOException {
        URI uri = URI.create(url);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        server.createContext("/", x -> {
            // The query and method are ignored, so every request gets the whole file, while the
            // GitHub API pages its release list.
            byte[] body = x.getRequestURI().getPath().equals(uri.getPath()) ? Files.readAllBytes(Path.of("stubs/releases.json")) : null;
            x.getResponseHeaders().set("Content-Type", "application/json");
            x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = x.getResponseBody()) {
                    out.write(body);
                }
            }
            x.close();
        });
    }

    public ReleasesServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }
}
