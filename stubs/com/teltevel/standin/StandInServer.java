package com.teltevel.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the app's servers (not to be had): one program that serves the HTTP API and the IM
 * protocol on loopback from one {@link StandInState}. Run it with its main, or start it in-process
 * (port 0) for tests. Each API answer is the JSON envelope {code, msg, data} computed from the
 * request and the state; seed data (gifts, countries, banners, anchors, products, tasks) comes
 * from seed.json.
 */
public class StandInServer {
    public final StandInState state = new StandInState();
    public final ImServer im = new ImServer(state);
    private final JsonObject seed;
    private final Gson gson = new Gson();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<Long, Long> anchorUids = new LinkedHashMap<>();
    private static final String PAY_NOTIFY_DELETE = "/api/v1/log/pay_notify/del/order_id/";
    /** Key the stand-in Play store signs purchase data with; createOrder checks it. */
    private static final byte[] STORE_KEY = "standin-play-store-key".getBytes(StandardCharsets.UTF_8);
    /** Orders already credited (order id -> account uid), and each account's pay notices. */
    private final Map<String, Long> creditedOrders = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> payNotices = new HashMap<>();
    /** Files served beside the uploads: the seed banners' pictures and pages, by name. */
    private final Map<String, byte[]> seedFiles = new HashMap<>();
    private HttpServer http;

    public StandInServer() {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            JsonObject a = e.getAsJsonObject();
            StandInState.Account anchor = state.createAccount(a.get("name").getAsString(),
                    a.get("gems").getAsLong());
            anchor.userType = 5;
            anchor.country = a.get("country").getAsString();
            anchor.callPrice = a.get("callPrice").getAsInt();
            anchor.age = a.get("age").getAsInt();
            anchor.online = a.get("online").getAsBoolean();
            anchorUids.put(anchor.uid, anchor.uid);
        }
        im.giftPrice = this::giftPrice;
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            seedFiles.put(b.get("image").getAsString().substring(7), placeholderPng(b.get("color").getAsString()));
            String link = b.get("link").getAsString();
            seedFiles.put(link.substring(link.indexOf("/files/") + 7), ("<html><body><h1>" + b.get("title").getAsString()
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        for (JsonElement e : seed.getAsJsonArray("richUsers")) {
            JsonObject u = e.getAsJsonObject();
            StandInState.Account rich = state.createAccount(u.get("name").getAsString(), u.get("gems").getAsLong());
            rich.country = u.get("country").getAsString();
            rich.age = u.get("age").getAsInt();
            rich.online = true;
        }
        routes();
    }

    /** Starts the HTTP API on 127.0.0.1 at the given port (0 picks a free one). */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /** The port the HTTP API listens on. */
    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The API base URL, for AppPrefs key_url_api and key_upload. */
    public String getApiUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in API at " + server.getApiUrl());
        System.out.println("IM stand-in at 127.0.0.1:" + server.im.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
        Thread.currentThread().join();
    }

    /** An envelope with a code other than 200. */
    static class ApiError extends RuntimeException {
        final int code;
        final Object data;

        ApiError(int code, String msg) {
            this(code, msg, null);
        }

        ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One parsed request: its fields (form, query or multipart) and uploaded files. */
    class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String path;
        String token;
        String host;
        byte[] body;

        String get(String name) {
            return params.get(name);
        }

        long num(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
        }

        StandInState.Account account() {
            StandInState.Account account = state.accountForToken(token);
            if (account == null) {
                throw new ApiError(401, "not logged in");
            }
            return account;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body;
        int status = 200;
        try {
            Req req = parse(ex);
            if (req.path.startsWith("/files/")) {
                if ("PUT".equals(ex.getRequestMethod())) {
                    state.files.put(req.path.substring(7), req.body);
                    send(ex, 200, new byte[0]);
                    return;
                }
                byte[] file = state.files.getOrDefault(req.path.substring(7), seedFiles.get(req.path.substring(7)));
                String type = java.net.URLConnection.guessContentTypeFromName(req.path);
                if (type != null) {
                    ex.getResponseHeaders().set("Content-Type", type);
                }
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            if (req.path.equals("/report")) {
                // A stats event (StatsReporter's JSON, at AppPrefs key_url_event + "report").
                state.events.add(gson.fromJson(new String(req.body, StandardCharsets.UTF_8), Map.class));
                send(ex, 200, new byte[0]);
                return;
            }
            Function<Req, Object> route = routes.get(req.path.startsWith(PAY_NOTIFY_DELETE)
                    ? PAY_NOTIFY_DELETE : req.path);
            if (route == null) {
                send(ex, 404, new byte[0]);
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                if (req.get("nonce") == null || req.get("timestamp") == null) {
                    throw new ApiError(400, "nonce and timestamp are required");
                }
                String sign = ex.getRequestHeaders().getFirst("sign");
                if (sign != null && !sign.equals(sign(ex, req.token))) {
                    throw new ApiError(10009, "bad signature");
                }
                Object data = route.apply(req);
                envelope.put("code", 200);
                envelope.put("msg", "ok");
                envelope.put("data", data);
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("msg", e.getMessage());
                envelope.put("data", e.data);
            }
            body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, body);
    }

    /**
     * The signature a signed request must carry: Base64 of the lower-case hex MD5 of
     * "METHOD\nnonce=..&timestamp=..&userId=..\n" + token (pairs sorted).
     */
    private static String sign(HttpExchange ex, String token) {
        List<String> pairs = new ArrayList<>();
        for (String key : new String[] {"userId", "timestamp", "nonce"}) {
            pairs.add(key + "=" + ex.getRequestHeaders().getFirst(key));
        }
        java.util.Collections.sort(pairs);
        String text = ex.getRequestMethod().toUpperCase() + "\n" + String.join("&", pairs) + "\n"
                + token;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return java.util.Base64.getEncoder().encodeToString(
                    hex.toString().getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        req.token = ex.getRequestHeaders().getFirst("token");
        req.host = ex.getRequestHeaders().getFirst("Host");
        parseForm(req, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        req.body = body;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(req, body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(req, new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private static void parseForm(Req req, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            req.params.put(key, value);
        }
    }

    private static void parseMultipart(Req req, byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char, so file bytes survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = between(head, "name=\"");
            String fileName = between(head, "filename=\"");
            if (fileName != null) {
                req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                req.fileNames.put(name, fileName);
            } else if (name != null) {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1),
                        StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start) {
        int i = text.indexOf(start);
        return i < 0 ? null : text.substring(i + start.length(), text.indexOf('"', i + start.length()));
    }

    private void routes() {
        // Account.
        routes.put("/api/v1/users/socialmedia/login", r -> {
            Long uid = state.openIds.get(openId(r));
            // An account not made yet: the app registers it next.
            return uid == null ? map("newUser", true) : login(state.accounts.get(uid), false);
        });
        routes.put("/api/v1/users/socialmedia/new/register", r -> {
            if (state.openIds.containsKey(openId(r))) {
                throw new ApiError(10002, "already registered");
            }
            String name = r.get("userName");
            StandInState.Account account = state.createAccount(name,
                    seed.get("startGems").getAsLong());
            if (name == null || name.isEmpty()) {
                account.name = "User" + account.uid;
            }
            account.email = r.get("email");
            account.age = r.num("age") > 0 ? (int) r.num("age") : seed.get("startAge").getAsInt();
            state.openIds.put(r.get("openId"), account.uid);
            return login(account, true);
        });
        routes.put("/api/v1/users/me/userInfo", r -> userInfo(r.account()));
        routes.put("/api/v1/users/me/bindEmail", r -> {
            r.account().email = r.get("email");
            return "";
        });
        routes.put("/api/v1/users/me/updateInfo", r -> {
            StandInState.Account account = r.account();
            if (r.get("email") != null) {
                account.email = r.get("email");
            }
            if (r.get("userName") != null) {
                account.name = r.get("userName");
            }
            if (r.get("voiceUrl") != null) {
                account.voiceUrl = r.get("voiceUrl");
            }
            if (r.get("imgList") != null) {
                account.album.clear();
                account.album.addAll(List.of(r.get("imgList").split(",")));
            }
            return "";
        });
        routes.put("/api/v1/album/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String url : r.account().album) {
                list.add(map("id", list.size() + 1, "url", url, "status", 1));
            }
            return list;
        });
        routes.put("/api/v1/users/account/info", r -> roomStatus(r.account(), r.num("userId")));
        routes.put("/api/v1/streaming/prepare", r -> roomStatus(r.account(), r.num("anchorId")));
        // Whether userId has joined the live room of streamId (the IM stand-in keeps the members).
        routes.put("/api/v1/live/streaming/in/room", r -> map("ifInRoom",
                im.isLiveRoomMember(r.num("streamId"), r.num("userId"))));
        routes.put("/api/v1/streaming/recommend", r -> {
            r.account();
            for (Long uid : anchorUids.keySet()) {
                StandInState.Account a = state.accounts.get(uid);
                if (a.online) {
                    return map("userId", a.uid, "userName", a.name, "avatar", "");
                }
            }
            throw new ApiError(10004, "no anchor online");
        });
        // Home: tab lists of anchors and the ban check at app start.
        routes.put("/api/v1/square/anchorList", r -> anchorList(r, r.num("type") != 3));
        routes.put("/api/v1/square/bonusList", r -> anchorList(r, true));
        routes.put("/api/v1/users/anchor/goddessWall", r -> anchorList(r, true));
        routes.put("/api/v1/system/config/openApp", r -> {
            StandInState.Account account = r.account();
            if (account.banCode != 0) {
                throw new ApiError(10007, "banned", map("code", account.banCode, "message", "banned"));
            }
            return map();
        });
        routes.put("/api/v1/system/version/info", r -> seed.get("version"));
        routes.put("/api/v1/message/status", r -> map("announcementId", seed.get("announcementId")));
        routes.put("/api/v1/checkin/status", r -> {
            r.account();
            return map("today", map("signed", false));
        });

        // Config and lists from the seed.
        routes.put("/api/v1/ad/config", r -> seed.get("adConfig"));
        routes.put("/api/v1/splash/list", r -> map("banner", seed.get("splashBanner").getAsString()));
        routes.put("/api/v1/country/list", r -> seed.get("countries"));
        // A banner's picture and page are files of this server, at its full address (an in-app
        // browser link carries the page's address as its url).
        routes.put("/api/v1/banner/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("banners")) {
                if (e.getAsJsonObject().get("position").getAsLong() == r.num("position")) {
                    JsonObject banner = e.getAsJsonObject().deepCopy();
                    banner.addProperty("image", getApiUrl() + banner.get("image").getAsString().substring(1));
                    banner.addProperty("link", banner.get("link").getAsString().replace("/files/", getApiUrl() + "files/"));
                    list.add(banner);
                }
            }
            return list;
        });
        routes.put("/api/v1/gift/all/list", r -> map("giftList", seed.get("gifts")));
        routes.put("/api/v1/voiceroom/gift/list", r -> map("giftList", seed.get("gifts")));
        routes.put("/api/v1/file/info", r -> map("accessKey", "standin", "secretKey", "standin",
                "endPoint", "http://" + r.host, "bucketName", "files",
                "urlPrefix", "http://" + r.host + "/files/"));

        // Quick replies.
        routes.put("/api/v1/quickReply/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            r.account().quickReplies.forEach((id, content) -> list.add(map("id", id, "content", content)));
            return list;
        });
        routes.put("/api/v1/quickReply/custom/add", r -> {
            int id = (int) state.nextId();
            r.account().quickReplies.put(id, r.get("content"));
            return String.valueOf(id);
        });
        routes.put("/api/v1/quickReply/custom/delete", r -> {
            StandInState.Account account = r.account();
            for (String id : r.get("ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    account.quickReplies.remove(Integer.parseInt(id.trim()));
                }
            }
            return "";
        });

        // Gifts, paid features and pay.
        routes.put("/api/v1/gift/send", r -> {
            StandInState.Account account = r.account();
            if (!state.sendGift(account.uid, r.num("toUserId"), r.get("giftId"),
                    giftPrice(r.get("giftId")), r.num("streamId"))) {
                throw new ApiError(10005, "balance too low");
            }
            return String.valueOf(account.gems);
        });
        routes.put("/api/v1/translation/buy", r -> {
            StandInState.Account account = r.account();
            boolean bought = state.charge(account.uid, seed.get("translationPrice").getAsLong());
            account.translationBought |= bought;
            return bought;
        });
        // No translation engine here: a bought translation is the text tagged with its target language.
        routes.put("/api/v1/translation/translate", r -> r.account().translationBought
                ? map("content", "[" + r.get("target") + "] " + r.get("text"))
                : map("price", seed.get("translationPrice").getAsInt()));
        routes.put("/api/v1/users/view/image", r -> {
            if (!state.sendGift(r.account().uid, r.num("toUserId"), "pic:" + r.get("fid"),
                    seed.get("privacyPicPrice").getAsLong(), 0)) {
                throw new ApiError(10005, "balance too low");
            }
            return "";
        });
        routes.put("/api/v1/payment/android/createOrder", r -> createOrder(r.account(),
                r.get("signtureData"), r.get("signture")));
        routes.put("/api/v1/log/pay_notify", r -> payNotices(r.account()));
        routes.put(PAY_NOTIFY_DELETE, r -> {
            String orderId = r.path.substring(PAY_NOTIFY_DELETE.length());
            payNotices(r.account()).removeIf(n -> orderId.equals(n.get("orderId")));
            return "";
        });
        routes.put("/api/v1/payment/config", r -> map("items", seed.get("payConfig")));
        routes.put("/api/v1/product/subscription/list", r -> seed.get("subscriptions"));
        routes.put("/api/v1/product/inBuy/list", r -> {
            r.account();
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("products")) {
                if (e.getAsJsonObject().get("payType").getAsLong() == r.num("type")) {
                    list.add(e);
                }
            }
            return list;
        });

        // Anchor live streams, records, wallet and tasks.
        routes.put("/api/v1/live/streaming/start", r -> {
            StandInState.Account account = r.account();
            StandInState.Stream stream = new StandInState.Stream();
            stream.streamId = state.nextId();
            stream.uid = account.uid;
            stream.start = System.currentTimeMillis();
            stream.cover = account.liveCover;
            state.streams.put(stream.streamId, stream);
            return roomDetail(stream);
        });
        routes.put("/api/v1/live/streaming/cover", r -> {
            StandInState.Account account = r.account();
            account.liveCover = r.get("cover");
            account.liveCoverReview = 0;
            return liveState(account);
        });
        routes.put("/api/v1/live/streaming/room", r -> liveState(r.account()));
        routes.put("/api/v1/live/streaming/end", r -> {
            StandInState.Stream stream = state.streams.get(r.num("streamId"));
            if (stream == null || stream.uid != r.account().uid) {
                throw new ApiError(10003, "no such stream");
            }
            stream.end = System.currentTimeMillis();
            StandInState.Account anchor = state.accounts.get(stream.uid);
            return map("duration", stream.end - stream.start, "coins", streamCoins(stream.streamId),
                    "audience", audience(stream).size(),
                    "fans", anchor.fans.values().stream().filter(t -> t >= stream.start).count());
        });
        routes.put("/api/v1/live/streaming/gift/count", r -> {
            Map<Long, Long> bySender = senders(r.num("streamId"));
            long top = 0;
            for (Map.Entry<Long, Long> e : bySender.entrySet()) {
                if (top == 0 || e.getValue() > bySender.get(top)) {
                    top = e.getKey();
                }
            }
            return map("coinsTotal", streamCoins(r.num("streamId")), "userId", top,
                    "userName", top == 0 ? "" : state.accounts.get(top).name);
        });
        routes.put("/api/v1/live/streaming/gift/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            senders(r.num("streamId")).forEach((uid, sum) -> list.add(map("userId", uid,
                    "streamId", r.num("streamId"), "userName", state.accounts.get(uid).name,
                    "diamond", sum)));
            return map("coinsTotal", streamCoins(r.num("streamId")), "giftLists", list);
        });
        routes.put("/api/v1/live/streaming/audience/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (long uid : audience(state.streams.get(r.num("streamId")))) {
                StandInState.Account a = state.accounts.get(uid);
                list.add(map("userId", uid, "userName", a.name, "country", a.country));
            }
            return map("total", list.size(), "list", list);
        });
        routes.put("/api/v1/live/streaming/record/data", r -> {
            StandInState.Account account = r.account();
            long duration = 0;
            long total = 0;
            for (StandInState.Stream s : state.streams.values()) {
                if (s.uid == account.uid && inRange(s.start, r)) {
                    duration += (s.end == 0 ? System.currentTimeMillis() : s.end) - s.start;
                    total += streamCoins(s.streamId);
                }
            }
            return map("durationMillis", duration, "giftTotal", total);
        });
        routes.put("/api/v1/live/streaming/gift/data", r -> walletList(r));
        routes.put("/api/v1/users/anchor/wallet/info", r -> {
            StandInState.Account account = r.account();
            long gifts = 0;
            for (StandInState.GiftRecord g : state.gifts) {
                if (g.toUid == account.uid && inRange(g.time, r)) {
                    gifts += g.diamond;
                }
            }
            List<Map<String, Object>> pie = new ArrayList<>();
            pie.add(map("bizType", 1, "coin", gifts, "description", "gifts", "color", "#FF7A45"));
            return map("totalCoin", gifts, "pieData", pie);
        });
        routes.put("/api/v1/anchorUpgradeTask/info", r -> {
            StandInState.Account account = r.account();
            JsonArray levels = seed.getAsJsonArray("levels");
            int index = 0;
            for (int i = 0; i < levels.size(); i++) {
                if (account.income >= levels.get(i).getAsLong()) {
                    index = i;
                }
            }
            List<Map<String, Object>> ladder = new ArrayList<>();
            for (int i = 0; i < levels.size(); i++) {
                ladder.add(map("level", i, "coins", levels.get(i).getAsLong()));
            }
            return map("avatarUrl", "", "totalCoins", account.income, "currentLevelIndex", index,
                    "levels", ladder);
        });
        routes.put("/api/v1/report/add", r -> {
            state.reports.add(new Object[]{r.account().uid, r.num("userId"), r.num("reportType"), r.get("description")});
            return "";
        });
        routes.put("/api/v1/anchorRecording/add", r -> {
            r.account().videoUrl = r.get("videoUrl");
            state.recordings.add(r.get("videoUrl"));
            return r.get("videoUrl");
        });

        // Uploads: stored here and served under /files/.
        Function<Req, Object> upload = r -> {
            r.account();
            if (r.files.isEmpty()) {
                throw new ApiError(400, "no file");
            }
            String part = r.files.keySet().iterator().next();
            String original = r.fileNames.get(part);
            String name = state.nextId() + (original.contains(".")
                    ? original.substring(original.lastIndexOf('.')) : "");
            state.files.put(name, r.files.get(part));
            return "http://" + r.host + "/files/" + name;
        };
        routes.put("/api/v1/file/image", upload);
        routes.put("/api/v1/file/uploadImg", upload);
        routes.put("/api/v1/file/uploadAudio", upload);

        // The anchor's private live session (the 1:1 call screen) and whether it is recorded.
        routes.put("/api/v1/streaming/start", r -> {
            StandInState.Account account = r.account();
            StandInState.Stream stream = new StandInState.Stream();
            stream.streamId = state.nextId();
            stream.uid = account.uid;
            stream.start = System.currentTimeMillis();
            stream.cover = account.liveCover;
            state.streams.put(stream.streamId, stream);
            return map("streamId", stream.streamId);
        });
        routes.put("/api/v1/streaming/end", r -> {
            StandInState.Stream stream = state.streams.get(r.num("streamId"));
            if (stream == null || stream.uid != r.account().uid) {
                throw new ApiError(10003, "no such stream");
            }
            stream.end = System.currentTimeMillis();
            return "";
        });
        routes.put("/api/v1/anchorRecording/config", r -> {
            r.account();
            return seed.get("recordConfig");
        });
        voiceRoomRoutes();
        meRoutes();
        anchorRoutes();
        homeRoutes();
    }

    /** The Me tab's own queries. */
    private void meRoutes() {
        // The intro video: none until one is reported, then under review (status 1).
        routes.put("/api/v1/users/video/info", r -> {
            StandInState.Account account = r.account();
            return map("videoInfo", account.videoUrl == null ? null
                    : map("status", 1, "videoUrl", account.videoUrl));
        });
    }

    // Anchor plaza, recommended hosts, anchor tasks, ranks and profiles.
    /** Home: the server config the home tabs and dialogs read. */
    private void homeRoutes() {
        routes.put("/api/v1/config/info", r -> {
            r.account();
            return seed.get("config");
        });
    }

    private void anchorRoutes() {
        routes.put("/api/v1/anchorTask/list", r -> {
            StandInState.Account account = r.account();
            List<Map<String, Object>> daily = new ArrayList<>();
            List<Map<String, Object>> newbie = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                int id = t.get("id").getAsInt();
                int type = account.claimedTasks.contains(id) ? 3 : t.get("done").getAsBoolean() ? 2 : 1;
                Map<String, Object> item = map("taskId", id, "type", type, "title", t.get("title").getAsString(),
                        "message", t.get("message").getAsString(), "rewardAmount", t.get("reward").getAsLong());
                ("daily".equals(t.get("kind").getAsString()) ? daily : newbie).add(item);
            }
            return map("coins", account.gems, "dailyTasks", daily, "newbieTasks", newbie);
        });
        routes.put("/api/v1/anchorTask/reward", r -> {
            StandInState.Account account = r.account();
            for (JsonElement e : seed.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("id").getAsLong() == r.num("taskId")) {
                    if (!t.get("done").getAsBoolean()) {
                        throw new ApiError(10009, "task not done");
                    }
                    if (!account.claimedTasks.add(t.get("id").getAsInt())) {
                        throw new ApiError(10008, "already claimed");
                    }
                    state.credit(account.uid, t.get("reward").getAsLong());
                    return String.valueOf(t.get("reward").getAsLong());
                }
            }
            throw new ApiError(10007, "no such task");
        });
        routes.put("/api/v1/square/richList", r -> {
            StandInState.Account me = r.account();
            List<StandInState.Account> rich = new ArrayList<>();
            for (StandInState.Account a : state.accounts.values()) {
                if (a.userType != 5 && a.uid != me.uid && a.gems > 0) {
                    rich.add(a);
                }
            }
            rich.sort((x, y) -> x.gems != y.gems ? Long.compare(y.gems, x.gems) : Long.compare(x.uid, y.uid));
            List<Map<String, Object>> list = new ArrayList<>();
            for (StandInState.Account a : page(rich, r)) {
                list.add(map("uid", a.uid, "name", a.name, "avatar", "", "online", a.online, "nation", a.country,
                        "age", a.age, "countryIcon", "", "hiStatus", 0, "diamondLevel", (int) Math.min(5, a.gems / 1000),
                        "userMoney", a.gems));
            }
            return list;
        });
        routes.put("/api/v1/square/country/list", r -> {
            JsonArray list = new JsonArray();
            JsonObject global = new JsonObject();
            global.addProperty("code", "GLOBAL");
            global.addProperty("name", "Global");
            list.add(global);
            for (JsonElement e : seed.getAsJsonArray("countries")) {
                JsonObject item = new JsonObject();
                item.add("code", e.getAsJsonObject().get("countryCode"));
                item.add("name", e.getAsJsonObject().get("countryName"));
                list.add(item);
            }
            return list;
        });
        routes.put("/api/v1/users/recommend", r -> {
            r.account();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Long uid : anchorUids.keySet()) {
                StandInState.Account a = state.accounts.get(uid);
                if (list.size() < 2) {
                    // An online host can be called at once; an offline one is greeted.
                    list.add(map("uid", a.uid, "name", a.name, "nation", a.country, "locationIcon", "",
                            "imageUrl", "", "vip", 0, "type", a.online ? 3 : 1, "state", 0));
                }
            }
            return list;
        });
        routes.put("/api/v1/users/userInfo", r -> {
            r.account();
            StandInState.Account a = state.accounts.get(r.num("userId"));
            if (a == null) {
                throw new ApiError(10010, "no such user");
            }
            return map("userId", a.uid, "nickname", a.name, "avatar", "", "age", a.age, "country", a.country,
                    "state", a.online ? 1 : 0);
        });
        routes.put("/api/v1/rank/anchor/daily", r -> rank(r, false, startOfDay()));
        routes.put("/api/v1/rank/anchor/weekly", r -> rank(r, false, System.currentTimeMillis() - 7 * 86400000L));
        routes.put("/api/v1/rank/minor/daily", r -> rank(r, true, startOfDay()));
        routes.put("/api/v1/rank/minor/weekly", r -> rank(r, true, System.currentTimeMillis() - 7 * 86400000L));
    }

    /** Anchors by diamonds received, or (heroes) users by diamonds given, in gifts since the time. */
    private Object rank(Req r, boolean heroes, long since) {
        r.account();
        Map<Long, Long> totals = new HashMap<>();
        for (StandInState.GiftRecord g : state.gifts) {
            if (g.time >= since) {
                totals.merge(heroes ? g.fromUid : g.toUid, g.diamond, Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        int rankNum = (int) ((Math.max(1, r.num("pageIndex")) - 1) * r.num("pageSize"));
        for (Map.Entry<Long, Long> e : page(sorted, r)) {
            StandInState.Account a = state.accounts.get(e.getKey());
            list.add(map("uid", a.uid, "rankNum", ++rankNum, "name", a.name, "avatar", "", "age", a.age,
                    "money", e.getValue(), "sayHiStatus", 0));
        }
        return map("list", list);
    }

    /** The request's page (pageIndex from 1, pageSize) of the list. */
    private static <T> List<T> page(List<T> all, Req r) {
        int size = (int) r.num("pageSize");
        int from = (int) (Math.max(1, r.num("pageIndex")) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static long startOfDay() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // Voice rooms: the rooms come from seed.json (owner by name); members are the IM stand-in's.

    private static final int VOICE_ROOM_SEATS = 8;

    private void voiceRoomRoutes() {
        routes.put("/api/v1/voiceroom/feed", r -> {
            r.account();
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("voiceRooms")) {
                JsonObject room = e.getAsJsonObject();
                String country = r.get("countryCode");
                if ((r.num("topicType") == 0 || room.get("topicType").getAsLong() == r.num("topicType"))
                        && (country == null || country.isEmpty() || country.equals(room.get("countryCode").getAsString()))) {
                    rooms.add(voiceRoom(room));
                }
            }
            int size = (int) Math.max(1, r.num("pageSize"));
            int from = (int) Math.min(rooms.size(), Math.max(0, r.num("pageIndex") - 1) * size);
            return map("list", rooms.subList(from, Math.min(rooms.size(), from + size)));
        });
        routes.put("/api/v1/voiceroom/room/info", r -> {
            r.account();
            return map("roomInfo", voiceRoom(voiceRoomSeed(r.num("roomId"))));
        });
        routes.put("/api/v1/voiceroom/seat/info", r -> {
            r.account();
            Map<String, Object> room = voiceRoom(voiceRoomSeed(r.num("roomId")));
            StandInState.Account owner = state.accounts.get((Long) room.get("userId"));
            List<Map<String, Object>> seats = new ArrayList<>();
            for (int seat = 0; seat < VOICE_ROOM_SEATS; seat++) {
                Map<String, Object> info = map("roomId", room.get("id"), "seatId", seat, "hostId", owner.uid,
                        "supportMic", 1, "status", seat == 0 ? 1 : 0, "userId", seat == 0 ? owner.uid : 0);
                if (seat == 0) {
                    info.put("userInfo", map("userId", owner.uid, "userName", owner.name, "type", owner.userType));
                }
                seats.add(info);
            }
            return map("seatList", seats);
        });
        routes.put("/api/v1/voiceroom/exitRoom", r -> {
            im.leaveAudioRoom(voiceRoomSeed(r.num("roomId")).get("id").getAsLong(), r.account().uid);
            return "";
        });
        routes.put("/api/v1/voiceroom/gift/send", r -> {
            StandInState.Account account = r.account();
            long roomId = voiceRoomSeed(r.num("roomId")).get("id").getAsLong();
            long receiver = Long.parseLong(r.get("receiver"));
            int num = (int) Math.max(1, r.num("num"));
            if (!state.sendGift(account.uid, receiver, r.get("giftId"), giftPrice(r.get("giftId")) * num, 0)) {
                throw new ApiError(10005, "balance too low");
            }
            JsonObject gift = null;
            int index = 0;
            for (JsonElement e : seed.getAsJsonArray("gifts")) {
                index++;
                if (e.getAsJsonObject().get("id").getAsString().equals(r.get("giftId"))) {
                    gift = e.getAsJsonObject();
                    break;
                }
            }
            StandInState.Account to = state.accounts.get(receiver);
            im.broadcastAudioRoom(roomId, account.uid, 3, com.cloud.im.proto.PbLiveMessage.LiveSendGiftNty.newBuilder()
                    .setRoomSession(com.cloud.im.proto.PbLiveMessage.RoomSession.newBuilder().setRoomId(roomId).setUid(account.uid))
                    .setGiftInfo(com.cloud.im.proto.PbLiveMessage.GiftInfo.newBuilder().setGiftId(index)
                            .setName(gift.get("name").getAsString()).setImage("/files/gift-" + r.get("giftId") + ".png").setNum(num))
                    .setUserInfo(com.cloud.im.proto.PbCommon.UserInfo.newBuilder().setUid(to.uid).setNickname(to.name))
                    .build());
            return String.valueOf(account.gems);
        });
    }

    private JsonObject voiceRoomSeed(long roomId) {
        for (JsonElement e : seed.getAsJsonArray("voiceRooms")) {
            if (e.getAsJsonObject().get("id").getAsLong() == roomId) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(10003, "no such room");
    }

    /** A seeded room as RoomInfo reads it; its owner is the account of the seed's owner name. */
    private Map<String, Object> voiceRoom(JsonObject room) {
        StandInState.Account owner = null;
        for (StandInState.Account a : state.accounts.values()) {
            if (a.name.equals(room.get("owner").getAsString()) && anchorUids.containsKey(a.uid)) {
                owner = a;
            }
        }
        long id = room.get("id").getAsLong();
        return map("id", id, "userId", owner.uid, "name", room.get("name").getAsString(),
                "topicType", room.get("topicType").getAsInt(), "topicName", room.get("topicName").getAsString(),
                "countryCode", room.get("countryCode").getAsString(), "roomType", 1, "status", 1,
                "isOnline", im.audioRoomMembers(id).isEmpty() ? 0 : 1);
    }

    private Object login(StandInState.Account account, boolean newUser) {
        return map("token", account.token, "userInfo", userInfo(account), "newUser", newUser);
    }

    /** The sign-in id of a login or register request; an empty one is refused. */
    private static String openId(Req r) {
        String openId = r.get("openId");
        if (openId == null || openId.isEmpty()) {
            throw new ApiError(10001, "openId is required");
        }
        return openId;
    }

    /**
     * Credits a Play purchase: the data must carry the stand-in store's signature, and each order
     * is credited once (a repeat answers ok and credits nothing). Adds a pay notice.
     */
    private synchronized Object createOrder(StandInState.Account account, String data, String signature) {
        if (data == null || signature == null || !signature.equals(storeSignature(data))) {
            throw new ApiError(10006, "purchase not verified");
        }
        JsonObject purchase = gson.fromJson(data, JsonObject.class);
        String orderId = purchase.get("orderId").getAsString();
        if (creditedOrders.containsKey(orderId)) {
            return "";
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.get("sku").getAsString().equals(purchase.get("productId").getAsString())) {
                creditedOrders.put(orderId, account.uid);
                state.credit(account.uid, product.get("gems").getAsLong());
                payNotices(account).add(map("orderId", orderId, "productId", product.get("sku").getAsString(),
                        "type", "GEM", "channel", "google", "amount", product.get("price").getAsDouble(),
                        "productCurrency", "USD"));
                return "";
            }
        }
        throw new ApiError(10007, "no such product");
    }

    private synchronized List<Map<String, Object>> payNotices(StandInState.Account account) {
        return payNotices.computeIfAbsent(account.uid, uid -> new ArrayList<>());
    }

    /** A plain picture in one colour ("#rrggbb"), as PNG bytes. */
    private static byte[] placeholderPng(String color) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(360, 120,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(color.substring(1), 16);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Base64 HMAC-SHA256 of purchase data under the store key, as the stand-in store signs it. */
    public static String storeSignature(String data) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(STORE_KEY, "HmacSHA256"));
            return java.util.Base64.getEncoder().encodeToString(
                    mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> userInfo(StandInState.Account a) {
        return map("userId", a.uid, "nickname", a.name, "age", a.age, "email", a.email, "voiceUrl", a.voiceUrl,
                "country", a.country, "userType", a.userType, "vip", a.vip, "memberShip", a.vip, "auditStatus", a.auditStatus, "gems", a.gems, "balance", a.gems,
                "coins", a.income, "diamonds", a.income, "callPrice", a.callPrice,
                "state", a.online ? 1 : 0);
    }

    private Object roomStatus(StandInState.Account caller, long anchorUid) {
        StandInState.Account anchor = state.accounts.get(anchorUid);
        if (anchor == null) {
            throw new ApiError(10003, "no such user");
        }
        // A host asking about a viewer (her caller) is told her own price: what each minute pays her.
        int price = caller.userType == 5 && anchor.userType != 5 ? caller.callPrice : anchor.callPrice;
        return map("roomId", String.valueOf(anchor.uid), "userType", anchor.userType,
                "price", price, "minutePrice", price, "balance", caller.gems,
                "online", anchor.online, "balanceEnough", caller.gems >= anchor.callPrice,
                "freeCall", anchor.callPrice == 0, "robotUrl", anchor.robotUrl);
    }

    private StandInState.Stream currentStream(StandInState.Account account) {
        for (StandInState.Stream s : state.streams.values()) {
            if (s.uid == account.uid && s.end == 0) {
                return s;
            }
        }
        throw new ApiError(10003, "not live");
    }

    /**
     * The anchor's go-live state: the cover and its review (0 under review, 1 passed), status 4
     * when banned, with the restriction's end time.
     */
    private Map<String, Object> liveState(StandInState.Account a) {
        return map("userId", a.uid, "cover", a.liveCover, "reviewStatus", a.liveCoverReview,
                "status", a.banCode > 0 || a.liveBanUntil > System.currentTimeMillis() ? 4 : 1,
                "banDuration", a.liveBanUntil);
    }

    /** The viewers who joined the stream's live room (IM members other than the anchor). */
    private List<Long> audience(StandInState.Stream stream) {
        List<Long> viewers = new ArrayList<>();
        if (stream != null) {
            for (long uid : im.liveRoomMembers(stream.streamId)) {
                if (uid != stream.uid && state.accounts.containsKey(uid)) {
                    viewers.add(uid);
                }
            }
        }
        return viewers;
    }

    private Map<String, Object> roomDetail(StandInState.Stream s) {
        return map("streamId", s.streamId, "userId", s.uid, "cover", s.cover,
                "status", s.end == 0 ? 1 : 2, "welcome", seed.getAsJsonObject("liveWelcome").get("welcome").getAsString(),
                "delay", seed.getAsJsonObject("liveWelcome").get("delay").getAsInt());
    }

    private Object walletList(Req r) {
        StandInState.Account account = r.account();
        List<Map<String, Object>> list = new ArrayList<>();
        for (StandInState.GiftRecord g : state.gifts) {
            if (g.toUid == account.uid && inRange(g.time, r) && g.streamId > 0) {
                list.add(map("id", g.id, "fromUid", g.fromUid, "userId", g.toUid,
                        "diamond", g.diamond, "bizType", 1, "ctime", g.time,
                        "userName", state.accounts.get(g.fromUid).name));
            }
        }
        if (r.num("pageSize") > 0) {
            int from = (int) Math.min(list.size(), Math.max(0, r.num("pageIndex") - 1) * r.num("pageSize"));
            return list.subList(from, (int) Math.min(list.size(), from + r.num("pageSize")));
        }
        return list;
    }

    private boolean inRange(long time, Req r) {
        long end = r.num("endTime");
        return time >= r.num("startTime") && (end == 0 || time <= end);
    }

    private long streamCoins(long streamId) {
        long sum = 0;
        for (long v : senders(streamId).values()) {
            sum += v;
        }
        return sum;
    }

    private Map<Long, Long> senders(long streamId) {
        Map<Long, Long> bySender = new LinkedHashMap<>();
        for (StandInState.GiftRecord g : state.gifts) {
            if (g.streamId == streamId) {
                bySender.merge(g.fromUid, g.diamond, Long::sum);
            }
        }
        return bySender;
    }

    private long giftPrice(String giftId) {
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(giftId)) {
                return e.getAsJsonObject().get("diamond").getAsLong();
            }
        }
        throw new ApiError(10003, "no such gift");
    }

    /**
     * The anchors (only the online ones unless all), optionally of the request's country; the
     * request's page of them when it gives a page size.
     */
    private List<Map<String, Object>> anchorList(Req r, boolean all) {
        r.account();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long uid : anchorUids.keySet()) {
            StandInState.Account a = state.accounts.get(uid);
            String country = r.get("countryCode");
            if ((all || a.online) && (country == null || country.isEmpty() || country.equals(a.country))) {
                list.add(map("uid", a.uid, "name", a.name, "avatar", "", "age", a.age, "online", a.online,
                        "nation", a.country, "locationIcon", "", "hiState", 0));
            }
        }
        return r.num("pageSize") > 0 ? page(list, r) : list;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
