// Stand-in for the game's online score server, which is not to be had: a plain HTTP server on
// 127.0.0.1 that keeps submitted scores in memory while it runs and ranks them on request.
// Usage: java ScoreServer [port]  (default 18040, the port stubs/score-server.jad names)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ScoreServer {

    static class Entry {
        final String game, series, name;
        final int score;

        Entry(String game, String series, String name, int score) {
            this.game = game;
            this.series = series;
            this.name = name;
            this.score = score;
        }
    }

    final List<Entry> entries = new ArrayList<Entry>();
    private final HttpServer http;

    public ScoreServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/wapsite/SubmitScore.asp", this::submit);
        http.createContext("/wapsite/ShowScore.asp", this::show);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void submit(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        try {
            Entry e = new Entry(q.get("game"), q.get("series"), q.get("name"), Integer.parseInt(q.get("score")));
            synchronized (entries) {
                entries.add(e);
            }
            answer(ex, 200, "");
        } catch (RuntimeException e) {
            answer(ex, 400, "bad score");
        }
    }

    private void show(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        int top = q.containsKey("top") ? Integer.parseInt(q.get("top")) : 10;
        List<Entry> ranked = new ArrayList<Entry>();
        synchronized (entries) {
            for (Entry e : entries) {
                if (Objects.equals(e.game, q.get("game")) && Objects.equals(e.series, q.get("series"))) {
                    ranked.add(e);
                }
            }
        }
        ranked.sort((a, b) -> Integer.compare(b.score, a.score));
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < Math.min(top, ranked.size()); i++) {
            body.append(i == 0 ? "" : "~~").append(ranked.get(i).name).append("~~").append(ranked.get(i).score);
        }
        answer(ex, 200, body.toString());
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static void answer(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes("UTF-8");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        OutputStream out = ex.getResponseBody();
        out.write(b);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18040;
        new ScoreServer(port);
        System.out.println("Score server stand-in on http://127.0.0.1:" + port);
    }
}
