/*
 * A stand-in for the game's server, which is not available here. It keeps players and prizes in
 * memory and answers the app's endpoints (auth.php, sync.php, ranking_visibility.php,
 * ranking_list.php, index.php, order.php) over plain HTTP on loopback. start() also installs a
 * URL handler so that the app's https://*.example URLs reach this server; other https URLs go
 * through the JDK's own handler.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameServer {

    private static final class Player {
        final int id;
        final String token = UUID.randomUUID().toString();
        int eggs;
        int coins;
        boolean ranked;

        Player(int id) {
            this.id = id;
        }
    }

    private static final class Prize {
        final String name;
        int quantity;
        final int price;
        final String description;

        Prize(JSONObject json) throws JSONException {
            name = json.getString("name");
            quantity = json.getInt("quantity");
            price = json.getInt("price");
            description = json.getString("description");
        }
    }

    /** Sends https URLs on *.example hosts to the server in `game.server`, others to the JDK. */
    private static final class RedirectHandler extends URLStreamHandler {
        private final URL base;

        RedirectHandler(URL base) {
            this.base = base;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            if (url.getHost().endsWith(".example")) {
                return new URL("http://" + System.getProperty("game.server") + url.getFile()).openConnection();
            }
            return new URL(base, url.toExternalForm()).openConnection();
        }
    }

    private static boolean handlerInstalled;

    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Prize> prizes = new LinkedHashMap<>();
    private final HttpServer http;

    private GameServer(HttpServer http, JSONArray prizeList) throws JSONException {
        this.http = http;
        for (int i = 0; i < prizeList.length(); i++) {
            Prize prize = new Prize(prizeList.getJSONObject(i));
            prizes.put(prize.name, prize);
        }
        http.createContext("/", this::handle);
    }

    public static GameServer start() throws IOException {
        JSONArray prizeList;
        try {
            prizeList = new JSONArray(Files.readString(
                    Path.of(System.getProperty("game.server.prizes", "stubs/prizes.json"))));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        String address = System.getProperty("game.server", "127.0.0.1:0");
        int colon = address.lastIndexOf(':');
        HttpServer http = HttpServer.create(new InetSocketAddress(
                address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 0);
        GameServer server;
        try {
            server = new GameServer(http, prizeList);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        http.start();
        InetSocketAddress bound = http.getAddress();
        System.setProperty("game.server", bound.getAddress().getHostAddress() + ":" + bound.getPort());
        installHandler();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private static synchronized void installHandler() throws IOException {
        if (handlerInstalled) {
            return;
        }
        handlerInstalled = true;
        // Made before the factory is set, so it keeps the JDK's own https handler.
        URLStreamHandler handler = new RedirectHandler(new URL("https://localhost/"));
        try {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? handler : null);
        } catch (Error e) {
            // Already set in this JVM, e.g. by this class loaded in another class loader.
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code = 200;
        Object reply = null;
        try {
            synchronized (this) {
                switch (exchange.getRequestURI().getPath()) {
                    case "/auth.php":
                        reply = result(auth(new JSONObject(body)));
                        break;
                    case "/sync.php":
                        code = sync(new JSONObject(body));
                        break;
                    case "/ranking_visibility.php":
                        code = rankingVisibility(new JSONObject(body));
                        break;
                    case "/ranking_list.php":
                        reply = rankingList();
                        break;
                    case "/index.php":
                        reply = prizeList();
                        break;
                    case "/order.php":
                        code = order(new JSONObject(body));
                        break;
                    default:
                        code = 404;
                }
            }
            if (code == 200 && reply == null) {
                reply = result(new JSONObject().put("status", 1));
            }
        } catch (JSONException e) {
            // A body that is not the JSON this endpoint reads.
            code = 400;
            reply = null;
        }
        send(exchange, code, reply);
    }

    private JSONObject auth(JSONObject request) throws JSONException {
        String idToken = request.optString("idToken");
        if (idToken.isEmpty()) {
            return new JSONObject().put("status", 2);
        }
        Player player = players.get(idToken);
        int status = 3;
        if (player == null) {
            player = new Player(players.size() + 1);
            players.put(idToken, player);
            status = 4;
        }
        return new JSONObject()
                .put("status", status)
                .put("id", player.id)
                .put("token", player.token)
                .put("eggs", player.eggs)
                .put("coins", player.coins);
    }

    private int sync(JSONObject request) throws JSONException {
        Player player = player(request);
        if (player == null) {
            return 403;
        }
        String type = request.optString("touchType");
        if (type.equals("eggs")) {
            player.eggs = request.getInt("amount");
        } else if (type.equals("coins")) {
            player.coins = request.getInt("amount");
        } else {
            return 400;
        }
        return 200;
    }

    private int rankingVisibility(JSONObject request) throws JSONException {
        Player player = player(request);
        if (player == null) {
            return 403;
        }
        player.ranked = request.getInt("status") == 1;
        return 200;
    }

    private JSONArray rankingList() throws JSONException {
        List<Player> ranked = new ArrayList<>();
        for (Player player : players.values()) {
            if (player.ranked) {
                ranked.add(player);
            }
        }
        ranked.sort(Comparator.comparingInt((Player p) -> p.eggs).reversed());
        JSONArray list = new JSONArray();
        for (Player player : ranked) {
            list.put(new JSONObject().put("name", "player" + player.id).put("quantity", player.eggs));
        }
        return list;
    }

    private JSONArray prizeList() throws JSONException {
        JSONArray list = new JSONArray();
        for (Prize prize : prizes.values()) {
            list.put(new JSONObject()
                    .put("name", prize.name)
                    .put("quantity", prize.quantity)
                    .put("price", prize.price)
                    .put("description", prize.description));
        }
        return list;
    }

    private int order(JSONObject request) {
        Player player = player(request);
        if (player == null) {
            return 403;
        }
        Prize prize = prizes.get(request.optString("itemName"));
        if (prize == null) {
            return 404;
        }
        if (prize.quantity <= 0 || player.eggs < prize.price) {
            return 409;
        }
        prize.quantity--;
        return 200;
    }

    /** The player whose id (compared as a string) and secure token match the request, or null. */
    private Player player(JSONObject request) {
        String id = String.valueOf(request.opt("id"));
        for (Player player : players.values()) {
            if (String.valueOf(player.id).equals(id) && player.token.equals(request.opt("token"))) {
                return player;
            }
        }
        return null;
    }

    private static JSONObject result(JSONObject result) throws JSONException {
        return new JSONObject().put("result", result);
    }

    private static void send(HttpExchange exchange, int code, Object reply) throws IOException {
        if (reply == null) {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
