// Stand-in for the app's backend server (hkj/apiapp/... and /common/sms/send_msg_code), which
// cannot be had. Answers each ApiService endpoint from stubs/server/data.json with the BaseEntity
// envelope, `data` AES-encrypted as AesEncryptionUtil decrypts it; keeps users, SMS codes, orders,
// uploads and appeals in memory. Listens on 127.0.0.1 only.
package server;

import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.MD5;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    /** Default port; the app's api_base_url setting points at it. */
    public static final int PORT = 18090;
    /** Placeholder salt of the request signature, as ApiRepository signs. */
    static final String SIGN_SALT = "YOUR_SIGN_SALT";
    static final int PAGE_SIZE = 3;
    static final Pattern LINK = Pattern.compile("https?://[\\w\\-.~:/?#@!$&'*+,;=%]+");

    public final String base;
    private final HttpServer http;
    private final JsonObject data;
    private final Path files;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final List<JsonObject> appeals = new ArrayList<>();
    private final Random random = new Random();
    private int seq;

    /** A request the server refuses, answered as errCode and message. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public StandInServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json")).replace("{base}", base)).getAsJsonObject();
        files = Files.createTempDirectory("standin");
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        System.out.println("stand-in server on " + new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT).base);
    }

    public void stop() {
        http.stop(0);
    }

    /** For a test's own use only (no HTTP route reaches it): pays the order and makes its user VIP. */
    public synchronized void markPaid(String orderStr) {
        JsonObject order = orders.get(orderStr);
        JsonObject user = users.get(order.get("open_id").getAsString());
        JsonObject goods = goods(order.get("vip_id").getAsString());
        order.addProperty("paid", true);
        user.addProperty("is_vip", 1);
        if (goods.has("life")) {
            user.addProperty("is_life_all", 1);
        } else {
            long from = Math.max(System.currentTimeMillis() / 1000, user.get("vip_exp_time").getAsLong());
            user.addProperty("vip_exp_time", from + goods.get("days").getAsLong() * 86400);
        }
    }

    private synchronized void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath().trim();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = params(ex.getRequestURI().getRawQuery(), new HashMap<>());
            if (path.startsWith("/files/")) {
                Path file = files.resolve(Path.of(path).getFileName().toString());
                boolean found = Files.isRegularFile(file);
                String range = ex.getRequestHeaders().getFirst("Range");
                if (found && range != null && range.matches("bytes=\\d+-")) {
                    // A resumed download: the rest of the file from the asked offset, or 416 when nothing is left.
                    byte[] all = Files.readAllBytes(file);
                    int from = Integer.parseInt(range.substring(6, range.length() - 1));
                    ex.getResponseHeaders().set("Content-Range", from < all.length ? "bytes " + from + "-" + (all.length - 1) + "/" + all.length : "bytes */" + all.length);
                    send(ex, from < all.length ? 206 : 416, "application/octet-stream", from < all.length ? Arrays.copyOfRange(all, from, all.length) : new byte[0]);
                    return;
                }
                send(ex, found ? 200 : 404, path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", found ? Files.readAllBytes(file) : new byte[0]);
            } else if (path.matches("/img/[0-9A-Fa-f]{6}\\.png")) {
                // A placeholder picture: one solid colour, the one named in the path.
                BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(new Color(Integer.parseInt(path.substring(5, 11), 16)));
                g.fillRect(0, 0, 64, 32);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(ex, 200, "image/png", png.toByteArray());
            } else if (path.startsWith("/page/")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>水印狗 stand-in page</h3><p>" + path
                        + "</p><p>This server is a stand-in: it takes no payment.</p></body></html>").getBytes(UTF_8));
            } else if (path.equals("/upload")) {
                if (!uploadTokens.contains(p.get("token"))) {
                    send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(UTF_8));
                    return;
                }
                String name = "pic_" + (++seq);
                Files.write(files.resolve(name), body);
                send(ex, 200, "application/json", ("{\"url\":\"" + base + "files/" + name + "\"}").getBytes(UTF_8));
            } else {
                params(new String(body, UTF_8), p);
                JsonElement out;
                if (path.equals("/common/sms/send_msg_code")) {
                    out = sendCode(p);
                } else if (!path.startsWith("/hkj/apiapp/")) {
                    throw new Refusal(404, "未知接口");
                } else if (!MD5.toMD5(SIGN_SALT + p.get("timestamp")).equals(p.get("key"))) {
                    throw new Refusal(1001, "签名错误");
                } else {
                    out = api(path.substring("/hkj/apiapp/".length()), p);
                }
                reply(ex, 0, "ok", encrypt(out.toString()));
            }
        } catch (Refusal r) {
            reply(ex, r.code, r.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, String.valueOf(e), null);
        } finally {
            ex.close();
        }
    }

    private JsonElement api(String name, Map<String, String> p) throws Exception {
        JsonObject out = new JsonObject();
        switch (name) {
            case "online_conf": {
                JsonArray list = new JsonArray();
                JsonObject conf = data.getAsJsonObject("online_conf");
                for (String key : need(p, "keys").split(",")) {
                    if (conf.has(key)) {
                        JsonElement v = conf.get(key);
                        JsonObject item = new JsonObject();
                        item.addProperty("keys", key);
                        item.addProperty("values", v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        list.add(item);
                    }
                }
                return list;
            }
            case "get_ad": {
                JsonArray list = new JsonArray();
                for (String id : need(p, "local_pos_ids").split(",")) {
                    if (data.getAsJsonObject("ad").has(id)) list.add(data.getAsJsonObject("ad").get(id));
                }
                return list;
            }
            case "get_modules":
                if (!data.getAsJsonObject("modules").has(p.get("type"))) throw new Refusal(1, "未知的模块类型");
                return data.getAsJsonObject("modules").get(p.get("type"));
            case "get_teachs":
            case "get_types":
            case "get_vip_goods":
                return data.get(name.substring(4));
            case "daka_sorts": {
                JsonArray all = data.getAsJsonArray("daka"), page = new JsonArray();
                int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
                for (int i = Math.max(from, 0); i < Math.min(from + PAGE_SIZE, all.size()); i++) {
                    JsonObject item = all.get(i).getAsJsonObject().deepCopy();
                    item.remove("art_cont");
                    page.add(item);
                }
                return page;
            }
            case "daka_article":
                for (JsonElement e : data.getAsJsonArray("daka")) {
                    if (e.getAsJsonObject().get("avs_id").getAsString().equals(p.get("id"))) return e;
                }
                throw new Refusal(1, "文章不存在");
            case "login": {
                String uuid = need(p, "uuid");
                return loginResponse(users.containsKey(uuid) ? users.get(uuid) : newUser(uuid, "游客" + (seq + 1), ""));
            }
            case "wxqq_login": {
                String openId = need(p, "open_id");
                JsonObject user = users.containsKey(openId) ? users.get(openId) : newUser(openId, need(p, "nickname"), p.getOrDefault("avatar", ""));
                user.addProperty("sex", p.get("sex"));
                user.addProperty("app_login_type", p.get("app_login_type"));
                return loginResponse(user);
            }
            case "get_user_info":
                return loginResponse(user(p));
            case "user_removal":
                users.remove(user(p).get("open_id").getAsString());
                return out;
            case "bind_phone": {
                JsonObject user = user(p);
                String mobile = need(p, "mobile");
                if (!need(p, "code").equals(smsCodes.get(mobile))) throw new Refusal(1, "验证码错误");
                smsCodes.remove(mobile);
                user.addProperty("phone", mobile);
                return out;
            }
            case "create_order":
                return createOrder(user(p), goods(need(p, "vip_id")), need(p, "pt"));
            case "get_order_status": {
                JsonObject order = orders.get(need(p, "order_str"));
                if (order == null) throw new Refusal(1, "订单不存在");
                // Only markPaid sets paid and no HTTP request does, so an order stays unpaid until
                // a test calls it.
                if (!order.get("paid").getAsBoolean()) throw new Refusal(1, "订单未支付");
                JsonObject user = users.get(order.get("open_id").getAsString());
                for (String key : new String[]{"is_vip", "vip_exp_time", "is_life_all"}) out.add(key, user.get(key));
                return out;
            }
            case "subjx": {
                Matcher link = LINK.matcher(p.getOrDefault("url", ""));
                if (!link.find()) throw new Refusal(1, "未识别到视频链接，请粘贴完整的分享内容");
                String file = "v_" + MD5.toMD5(link.group()).substring(0, 8) + ".mp4";
                // Where the backend would resolve the link, this makes a 2 s 320x240 test pattern
                // with the local ffmpeg, named from the link's MD5, so a repeated link reuses the
                // file.
                if (!Files.exists(files.resolve(file)) && new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                        "-i", "testsrc=size=320x240:rate=15:duration=2", "-pix_fmt", "yuv420p", files.resolve(file).toString())
                        .inheritIO().start().waitFor() != 0) {
                    throw new Refusal(1, "视频解析失败");
                }
                JsonObject video = new JsonObject();
                video.addProperty("douyin_path", base + "files/" + file);
                video.addProperty("path", "/files/" + file);
                video.addProperty("image", "");
                out.add("return_data", video);
                return out;
            }
            case "get_access_token": {
                String token = MD5.toMD5(SIGN_SALT + random.nextLong());
                uploadTokens.add(token);
                out.addProperty("bucket", "standin");
                out.addProperty("token", token);
                out.addProperty("url", base + "upload");
                return out;
            }
            case "complain": {
                JsonObject appeal = new JsonObject();
                for (String key : new String[]{"open_id", "type", "ori_id", "now_id", "pay_pic", "contact"}) appeal.addProperty(key, p.get(key));
                appeals.add(appeal);
                System.out.println("[stand-in] appeal stored: " + appeal);
                return out;
            }
            default:
                throw new Refusal(404, "未知接口");
        }
    }

    private JsonObject createOrder(JsonObject user, JsonObject goods, String pt) {
        String id = "WD" + System.currentTimeMillis() + (++seq);
        JsonObject order = new JsonObject(), out = new JsonObject();
        order.add("open_id", user.get("open_id"));
        order.add("vip_id", goods.get("id"));
        order.addProperty("paid", false);
        order.addProperty("pt", pt);
        out.addProperty("order_str", id);
        String sign = MD5.toMD5(SIGN_SALT + id);
        switch (pt) {
            case "1":
            case "2": {
                JsonObject param = new JsonObject();
                param.addProperty("orderId", id);
                param.addProperty("url", base + "page/pay?order=" + id);
                out.addProperty("pay_way", "h5");
                out.addProperty("pay_param", param.toString());
                break;
            }
            case "4":
                out.addProperty("pay_way", "alipay");
                out.addProperty("aliSign", "app_id=YOUR_ALIPAY_APP_ID&out_trade_no=" + id + "&total_amount=" + goods.get("money").getAsString() + "&sign=" + sign);
                break;
            case "5": {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "YOUR_WX_APP_ID");
                wx.addProperty("partnerid", "YOUR_WX_PARTNER_ID");
                wx.addProperty("prepayid", id);
                wx.addProperty("noncestr", MD5.toMD5(id));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("sign", sign);
                out.addProperty("pay_way", "wechat");
                out.add("wxSign", wx);
                break;
            }
            default:
                throw new Refusal(1, "不支持的支付方式");
        }
        orders.put(id, order);
        return out;
    }

    private JsonElement sendCode(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) throw new Refusal(1, "手机号格式不正确");
        // The code is printed to standard output, not texted; bind_phone checks it and then drops
        // it, so each code works once.
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[stand-in] SMS code for " + mobile + ": " + code);
        return new JsonObject();
    }

    private JsonObject newUser(String openId, String nickname, String avatar) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(++seq));
        user.addProperty("open_id", openId);
        user.addProperty("nickname", nickname);
        user.addProperty("avatar", avatar);
        user.addProperty("phone", "");
        user.addProperty("is_vip", 0);
        user.addProperty("is_life_all", 0);
        user.addProperty("vip_exp_time", 0);
        users.put(openId, user);
        return user;
    }

    private JsonObject user(Map<String, String> p) {
        JsonObject user = users.get(p.get("open_id"));
        if (user == null) throw new Refusal(84000, "用户不存在，请重新登录");
        return user;
    }

    private JsonObject goods(String id) {
        for (JsonElement e : data.getAsJsonArray("vip_goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Refusal(1, "商品不存在");
    }

    private static JsonObject loginResponse(JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("user_info", user);
        return out;
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty()) throw new Refusal(1, "缺少参数 " + key);
        return value;
    }

    private static Map<String, String> params(String query, Map<String, String> into) {
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return into;
    }

    static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AesEncryptionUtil.KEY.getBytes(UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)));
    }

    private static void reply(HttpExchange ex, int errCode, String message, String data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errCode", errCode);
        envelope.addProperty("message", message);
        envelope.addProperty("data", data);
        send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
