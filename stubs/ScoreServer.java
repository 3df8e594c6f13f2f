/*
 * Stand-in (stubs/) for the game's online score server, which is not part of this project. It accepts
 * the form that the game posts (player, gametype, score, and the extra fields when and andrid), keeps
 * and prints each score it accepts and answers "0"; a post without a player, or whose gametype or
 * score is not a number, gets "1".
 *
 * Run: java stubs/ScoreServer.java [port]    (listens on 127.0.0.1, port 8080 by default)
 * Point the game at it with the "score_server" setting, e.g. http://127.0.0.1:8080/score-post.php
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
    private static final List<Map<String, String>> scores = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = new HashMap<>();
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            String reply = store(form) ? "0" : "1";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("Score server on http://127.0.0.1:" + port + "/score-post.php");
    }

    private static synchronized boolean store(Map<String, String> form) {
        String player = form.get("player");
        if (player == null || player.isEmpty() || !isNumber(form.get("gametype")) || !isNumber(form.get("score"))) {
            System.out.println("refused: " + form);
            return false;
        }
        scores.add(form);
        System.out.println("score " + scores.size() + ": player=" + player + " gametype=" + form.get("gametype")
                + " score=" + form.get("score") + " when=" + form.get("when") + " device=" + form.get("andrid"));
        return true;
    }

    private static boolean isNumber(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
