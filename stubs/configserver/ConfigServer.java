// Stand-in for the app's remote config server: the config_url setting points here. It serves the
// ad config (/config.json) and the video list that the config's videos_link names (/videos.json).
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * An HTTP server on 127.0.0.1:8765 with /config.json and /videos.json; any other path is 404.
 */
public final class ConfigServer {
    public static final String BASE = "http://127.0.0.1:8765";
    static ConfigServer running;
    final HttpServer server;

    public static final String CONFIG = """
            {"data": {
              "ads_status": true,
              "g_banner": ["ca-app-pub-3940256099942544/6300978111"],
              "g_int": ["ca-app-pub-3940256099942544/1033173712", "ca-app-pub-3940256099942544/8691691433"],
              "g_native": ["ca-app-pub-3940256099942544/2247696110", "ca-app-pub-3940256099942544/1044960115"],
              "g_open": ["ca-app-pub-3940256099942544/9257395921"],
              "f_banner": ["MAX_BANNER_1"],
              "f_int": ["MAX_INTER_1", "MAX_INTER_2"],
              "f_native": ["MAX_NATIVE_MID_1", "MAX_NATIVE_MID_2"],
              "f_native_banner": ["MAX_NATIVE_SMALL_1"],
              "f_app_open": ["MAX_APP_OPEN_1"],
              "PrivacyPolicy": "https://www.example.com/privacy",
              "ads_count": 3,
              "is_facebook_first": false,
              "more_ad_status": true,
              "ads_list_limit": 4,
              "videos_link": "http://127.0.0.1:8765/videos.json",
              "banner_link": "https://www.example.com/how-to-use",
              "more_ad": [
                {"icon": "http://127.0.0.1:8765/images/ad1.png", "banner": "http://127.0.0.1:8765/images/ad1-banner.png",
                 "title": "Puzzle Quest", "description": "Match tiles and beat 500 levels.", "btn_text": "Install",
                 "link": "https://www.example.com/puzzle-quest"},
                {"icon": "http://127.0.0.1:8765/images/ad2.png", "banner": "http://127.0.0.1:8765/images/ad2-banner.png",
                 "title": "Photo Studio", "description": "Filters and frames for your photos.", "btn_text": "Open",
                 "link": "https://www.example.com/photo-studio"}
              ],
              "message": [
                {"islink": true, "Message": "https://www.example.com/whats-new"},
                {"islink": false, "Message": "Welcome! New videos are added every day."}
              ]
            }}
            """;

    ConfigServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server, or returns the one already running. */
    public static synchronized ConfigServer start() throws IOException {
        if (running == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
            server.createContext("/", ConfigServer::answer);
            server.start();
            running = new ConfigServer(server);
        }
        return running;
    }

    public void stop() {
        synchronized (ConfigServer.class) {
            server.stop(0);
            running = null;
        }
    }

    /** Runs the server until the process is stopped. */
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Config server at " + BASE + "/config.json");
    }

    /** The video list: twelve entries whose image, stream and channel links name this server. */
    static String videos() {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            items.append(i > 1 ? "," : "").append(String.format(
                    "{\"image\":\"%1$s/images/%2$d.png\",\"url\":\"%1$s/streams/%2$d.mp4\",\"channelLink\":\"%1$s/channels/%2$d\"}", BASE, i));
        }
        return "{\"data\":[" + items + "]}";
    }

    static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = path.equals("/config.json") ? CONFIG : path.equals("/videos.json") ? videos() : null;
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }
}
