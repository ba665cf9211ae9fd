// Stand-in for the publisher's server, on loopback: answers the game's second verification
// (POST .../oauth/token) after recomputing its sign with the game's secret.
package com.hzwx.fx.sdk.core;

import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class PublisherServer {
    private final HttpServer server;
    private final String gameId;
    private final String gameSecret;

    PublisherServer(String gameId, String gameSecret) {
        this.gameId = gameId;
        this.gameSecret = gameSecret;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/oauth/token")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                    field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        String code = form.get("authorize_code");
        String sign = AppUtil.md5("authorize_code=" + code + "&channel=" + form.get("channel")
                + "&ext_info=" + form.get("ext_info") + "&ip=" + form.get("ip") + "&time=" + form.get("time")
                + "&xx_game_id=" + form.get("xx_game_id") + "&xx_game_secret=" + gameSecret).toLowerCase();
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!gameId.equals(form.get("xx_game_id")) || !sign.equals(form.get("sign"))) {
            answer.put("ret", 0);
            answer.put("msg", "game id or sign is wrong");
        } else {
            String userId = AppUtil.md5(gameId + ":" + code).substring(0, 12);
            answer.put("ret", 1);
            answer.put("content", Map.of("user_id", userId, "user_name", "fx_" + userId,
                    "access_token", AppUtil.md5(userId + form.get("time") + gameSecret)));
        }
        byte[] body = AppUtil.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
