// Backend replacement (stand-in for the app's server, which can't be had): the JDK HttpServer serving the url_* paths.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.State.Bank;
import backend.State.Bill;
import backend.State.Flow;
import backend.State.History;
import backend.State.Master;
import backend.State.Order;
import backend.State.ServiceType;
import backend.State.Step;
import backend.State.TeamEntry;
import backend.State.Upload;
import backend.State.Voucher;

/** Serves every call of the app's PlatformApi from a State loaded from stubs/backend/seed.json. */
public class BackendServer {

    public static final String SEED = "stubs/backend/seed.json";
    public static final int PAGE_SIZE = 10;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final String[] EXCEPTION_TYPES = {"", "提货异常", "安装损坏", "配件缺失", "商品调换", "其他"};
    private static final String[] VOUCHER_NAMES = {"", "签收单", "异常照片", "效果图", "喵师傅照片"};

    interface Handler {
        Map<String, Object> handle(Req r);
    }

    static class Route {
        String method;
        Pattern path;
        Handler handler;
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static class Part {
        String filename;
        String contentType;
        byte[] bytes;
    }

    static class Req {
        String contentType;
        Map<String, String> query = new HashMap<String, String>();
        List<String> params = new ArrayList<String>();
        byte[] body;

        JsonObject json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail("400", "请求格式错误");
            }
        }

        String q(String key) {
            return query.get(key);
        }
    }

    private final HttpServer http;
    private final int port;
    private final List<Route> routes = new ArrayList<Route>();
    private final Random random = new Random();
    private int fileCounter;
    private State state;

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend cannot listen on port " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("[backend] listening on http://localhost:" + port);
    }

    private BackendServer(int port) throws IOException {
        state = State.load(SEED);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.port = http.getAddress().getPort();
        addRoutes();
        http.createContext("/", this::exchange);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the start state of seed.json; codes, verified marks and uploads are dropped. */
    public synchronized void reset() {
        state = State.load(SEED);
    }

    public synchronized State state() {
        return state;
    }

    public synchronized String lastCode(String phone) {
        return state.codes.get(phone);
    }

    private void addRoutes() {
        route("POST", "/master/login", this::login);
        route("POST", "/master/register", this::register);
        route("POST", "/master/register/verifyMobile", this::registerVerifyMobile);
        route("POST", "/master/pwd/verifyMobile", this::modifyPwdVerifyMobile);
        route("POST", "/sms/verifyCode", r -> requestVerifyCode(r, false));
        route("POST", "/sms/voiceVerifyCode", r -> requestVerifyCode(r, true));
        route("POST", "/sms/checkVerifyCode", this::testVerifyCode);
        route("POST", "/master/%s/pwd", this::modifyPwd);
        route("POST", "/master/%s/info", this::modifyUserInfo);
        route("POST", "/master/%s/bindAccount", this::bindAccountInfo);
        route("POST", "/master/%s/bindService", this::bindServiceInfo);
        route("GET", "/master/%s/authen", this::getAuthenInfo);
        route("POST", "/master/%s/authen/submit", this::userAuthen);
        route("GET", "/master/%s/comments", this::getMasterCommentInfo);
        route("POST", "/upload/%s/idCard", this::uploadIdCardImage);
        route("POST", "/upload/%s/userImage", this::updateUserImage);
        route("POST", "/upload/%s/voucher", this::uploadVoucherImage);
        route("GET", "/catalog/banks", this::getBankList);
        route("GET", "/catalog/cities", this::getCityList);
        route("GET", "/catalog/areas/%s", this::getServiceArea);
        route("GET", "/catalog/serviceCatalog", this::getServiceCatalog);
        route("GET", "/catalog/serviceTypes/%s", this::getServiceType);
        route("GET", "/article/%s", this::getArticleInfo);
        route("GET", "/ad/list", this::getAdList);
        route("GET", "/order/list", this::getMasterOrder);
        route("POST", "/order/receive", this::receiveOrder);
        route("GET", "/order/process", this::getOrderProcess);
        route("POST", "/order/process/status", this::modifOrderProStatus);
        route("GET", "/order/process/view", this::viewMasterOrderProcess);
        route("GET", "/order/voucher", this::loadVoucherInfo);
        route("POST", "/order/applyBalance", this::applyBalance);
        route("GET", "/bill/balance", this::getAccountBalance);
        route("GET", "/bill/orders", this::getBillOrders);
        route("GET", "/headman/masters", this::getMasterList);
        route("POST", "/headman/distribute", this::distributeOrder);
        route("POST", "/headman/masters/add", this::addMaster);
        route("POST", "/headman/masters/%s/remove", this::moveMaster);
    }

    /** template as in strings.xml; each %s is one path segment. */
    private void route(String method, String template, Handler handler) {
        StringBuilder regex = new StringBuilder();
        String[] pieces = template.split("%s", -1);
        for (int i = 0; i < pieces.length; i++) {
            if (i > 0)
                regex.append("([^/]+)");
            regex.append(Pattern.quote(pieces[i]));
        }
        Route r = new Route();
        r.method = method;
        r.path = Pattern.compile(regex.toString());
        r.handler = handler;
        routes.add(r);
    }

    // ---------------------------------------------------------------- transport

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            int httpStatus = 200;
            String replyType = "application/json; charset=UTF-8";
            byte[] out;
            String note;
            synchronized (this) {
                Upload file = "GET".equals(method) && path.startsWith("/files/") ? state.uploads.get(decode(path.substring(7))) : null;
                if (file != null) {
                    out = file.bytes;
                    replyType = file.contentType;
                    note = "file " + file.bytes.length + " bytes";
                } else {
                    Map<String, Object> reply = null;
                    for (Route route : routes) {
                        Matcher m = route.path.matcher(path);
                        if (route.method.equals(method) && m.matches()) {
                            Req r = new Req();
                            r.contentType = contentType;
                            r.body = body;
                            r.query = parseQuery(rawQuery);
                            for (int i = 1; i <= m.groupCount(); i++)
                                r.params.add(decode(m.group(i)));
                            try {
                                reply = route.handler.handle(r);
                            } catch (Fail f) {
                                reply = status(f.code, f.getMessage());
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                reply = status("500", "服务异常，请稍后");
                            }
                            break;
                        }
                    }
                    if (reply == null) {
                        httpStatus = 404;
                        reply = status("404", "接口不存在");
                    }
                    @SuppressWarnings("unchecked")
                    Map<String, String> rs = (Map<String, String>) reply.get("respStatus");
                    note = rs.get("statusCode") + " " + rs.get("statusDesc");
                    out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
            String shown = body.length == 0 ? "" : contentType != null && contentType.startsWith("multipart/")
                    ? " (multipart " + body.length + " bytes)"
                    : " " + clip(new String(body, StandardCharsets.UTF_8));
            System.out.println("[http] " + method + " " + ex.getRequestURI() + shown + " -> " + note);
            ex.getResponseHeaders().set("Content-Type", replyType);
            ex.sendResponseHeaders(httpStatus, out.length == 0 ? -1 : out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            throw e;
        } finally {
            ex.close();
        }
    }

    private static String clip(String s) {
        s = s.replaceAll("\\s+", " ");
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                if (pair.isEmpty())
                    continue;
                int eq = pair.indexOf('=');
                q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        return q;
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, Part> multipart(Req r) {
        String ct = r.contentType;
        int at = ct == null ? -1 : ct.indexOf("boundary=");
        if (at < 0 || !ct.startsWith("multipart/form-data"))
            throw new Fail("400", "请以multipart/form-data上传图片");
        String boundary = ct.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] body = r.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<String, Part>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-'))
                break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0)
                break;
            int end = indexOf(body, next, headEnd + 4);
            if (end < 0)
                break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            String name = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = headerValue(line, "name");
                    p.filename = headerValue(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            p.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
            if (name != null)
                parts.put(name, p);
            pos = end + 2;
        }
        return parts;
    }

    private static String headerValue(String line, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> status(String code, String desc) {
        Map<String, String> s = new LinkedHashMap<String, String>();
        s.put("statusCode", code);
        s.put("statusDesc", desc);
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("respStatus", s);
        return reply;
    }

    private static Map<String, Object> ok() {
        return status("200", "成功");
    }

    /** A success reply carrying respData. */
    private static Map<String, Object> data(Object respData) {
        Map<String, Object> reply = ok();
        reply.put("respData", respData);
        return reply;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull())
            return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static List<String> list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull())
            return null;
        if (!e.isJsonArray())
            throw new Fail("400", "请求格式错误");
        List<String> r = new ArrayList<String>();
        for (JsonElement x : e.getAsJsonArray())
            if (!x.isJsonNull())
                r.add(x.getAsString());
        return r;
    }

    private static List<JsonObject> objects(JsonObject o, String key) {
        JsonElement e = o.get(key);
        List<JsonObject> r = new ArrayList<JsonObject>();
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray())
                if (x.isJsonObject())
                    r.add(x.getAsJsonObject());
        if (r.isEmpty())
            throw new Fail("400", "请选择订单");
        return r;
    }

    private static int number(String s, String desc) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Fail("400", desc);
        }
    }

    private static float price(String s) {
        try {
            return Float.parseFloat(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String checkPhone(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches())
            throw new Fail("400", "手机号码格式不正确");
        return phone;
    }

    private static <T> List<T> page(List<T> all, String pageParam) {
        int p = empty(pageParam) ? 1 : number(pageParam, "页码错误");
        if (p < 1)
            throw new Fail("400", "页码错误");
        int from = (p - 1) * PAGE_SIZE;
        if (from >= all.size())
            return new ArrayList<T>();
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private Master master(String id) {
        Master m = id == null ? null : state.masterById(id);
        if (m == null)
            throw new Fail("404", "师傅不存在");
        return m;
    }

    private Master account(String phone) {
        Master m = phone == null ? null : state.masterByPhone(phone);
        if (m == null)
            throw new Fail("404", "该手机号未注册");
        return m;
    }

    private Order order(String orderNumber, String orderClass) {
        Order o = orderNumber == null ? null : state.orderByNumber(orderNumber);
        if (o == null || (!empty(orderClass) && !orderClass.equals(String.valueOf(o.orderClassId))))
            throw new Fail("404", "订单不存在");
        return o;
    }

    private JsonObject orderJson(Order o) {
        JsonObject j = GSON.toJsonTree(o).getAsJsonObject();
        j.remove("history");
        return j;
    }

    private List<JsonObject> orderJson(List<Order> orders) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (Order o : orders)
            r.add(orderJson(o));
        return r;
    }

    private static Map<String, Object> area(State.Area a) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", a.id);
        m.put("name", a.name);
        m.put("szCode", a.szCode);
        return m;
    }

    private Map<String, Object> loginInfo(Master m) {
        double balance = 0;
        for (Order o : state.ordersFor(m, 5))
            balance += price(o.masterServicePrice);
        int comments = 0;
        for (Map<String, String> c : state.comments)
            if (String.valueOf(m.id).equals(c.get("mas_id")))
                comments++;
        State.Area city = state.city(m.cityId);
        List<String> districts = new ArrayList<String>();
        for (String id : m.districtIds) {
            State.Area a = state.area(m.cityId, id);
            if (a != null)
                districts.add(a.name);
        }
        Map<String, Object> i = new LinkedHashMap<String, Object>();
        i.put("masterId", String.valueOf(m.id));
        i.put("userName", m.userName);
        i.put("masterName", m.masterName);
        i.put("bindedMobile", m.userName);
        i.put("userImgUrl", m.userImgUrl);
        i.put("accountBalance", money(balance));
        i.put("unsettledCount", String.valueOf(state.ordersFor(m, 1).size()));
        i.put("commentsCounts", String.valueOf(comments));
        i.put("orderCounts", String.valueOf(state.ordersFor(m, 3).size()));
        i.put("status", m.status);
        i.put("whetherHeader", m.whetherHeader);
        i.put("serviceCity", city == null ? "" : city.name);
        i.put("bankCardNumber", m.bankCardNumber);
        i.put("depositBank", m.depositBank);
        i.put("bankOpenName", m.bankOpenName);
        i.put("districtList", districts);
        i.put("cateList", typeNames(m.catalogIds));
        i.put("typeList", typeNames(m.typeIds));
        return i;
    }

    private List<String> typeNames(List<String> ids) {
        List<String> r = new ArrayList<String>();
        for (String id : ids) {
            ServiceType t = state.serviceType(id);
            if (t != null)
                r.add(t.sevTpDesc);
        }
        return r;
    }

    private void changePhone(Master m, String phone) {
        if (phone.equals(m.userName))
            return;
        checkPhone(phone);
        if (state.masterByPhone(phone) != null)
            throw new Fail("409", "该手机号已被绑定");
        m.userName = phone;
    }

    private String store(Req r, String phone) {
        Part p = multipart(r).get("uploadify");
        if (p == null || p.bytes.length == 0)
            throw new Fail("400", "请选择上传的图片");
        Upload u = new Upload();
        u.name = (++fileCounter) + "-" + (empty(p.filename) ? "image.png" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        u.contentType = empty(p.contentType) ? "image/png" : p.contentType;
        u.phone = phone;
        u.bytes = p.bytes;
        state.uploads.put(u.name, u);
        return "http://localhost:" + port + "/files/" + u.name;
    }

    private Map<String, Object> imageReply(String url) {
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("Ori", url);
        d.put("Hig", url);
        return data(d);
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> login(Req r) {
        JsonObject b = r.json();
        Master m = account(str(b, "userName"));
        if (empty(m.pwd))
            throw new Fail("403", "该账号尚未设置密码，请通过忘记密码设置");
        if (!m.pwd.equalsIgnoreCase(String.valueOf(str(b, "pwd"))))
            throw new Fail("401", "密码错误");
        Map<String, Object> reply = ok();
        reply.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        reply.put("loginMaster", loginInfo(m));
        return reply;
    }

    private Map<String, Object> registerVerifyMobile(Req r) {
        if (state.masterByPhone(checkPhone(str(r.json(), "userName"))) != null)
            throw new Fail("409", "该手机号已注册");
        return ok();
    }

    private Map<String, Object> modifyPwdVerifyMobile(Req r) {
        account(checkPhone(str(r.json(), "userName")));
        return ok();
    }

    private Map<String, Object> requestVerifyCode(Req r, boolean voice) {
        String phone = checkPhone(str(r.json(), "userName"));
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        state.codes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code + (voice ? " (voice)" : ""));
        return ok();
    }

    private Map<String, Object> testVerifyCode(Req r) {
        JsonObject b = r.json();
        String phone = checkPhone(str(b, "userName"));
        String sent = state.codes.get(phone);
        if (sent == null)
            throw new Fail("400", "请先获取验证码");
        if (!sent.equals(str(b, "checkCode")))
            throw new Fail("400", "验证码错误");
        state.verified.add(phone);
        return ok();
    }

    private Map<String, Object> register(Req r) {
        JsonObject b = r.json();
        String phone = checkPhone(str(b, "userName"));
        if (state.masterByPhone(phone) != null)
            throw new Fail("409", "该手机号已注册");
        if (!state.verified.contains(phone))
            throw new Fail("403", "请先完成短信验证");
        String pwd = str(b, "pwd");
        String realName = str(b, "realName");
        if (empty(pwd))
            throw new Fail("400", "请输入密码");
        if (empty(realName))
            throw new Fail("400", "请输入真实姓名");
        String cityId = str(b, "city");
        if (cityId == null || state.city(cityId) == null)
            throw new Fail("400", "请选择服务城市");
        List<String> districts = list(b, "districtList");
        if (districts == null || districts.isEmpty())
            throw new Fail("400", "请选择服务区域");
        for (String d : districts)
            if (state.area(cityId, d) == null)
                throw new Fail("400", "服务区域不存在");
        String category = str(b, "category");
        ServiceType catalog = category == null ? null : state.serviceType(category);
        if (catalog == null || !"0".equals(catalog.sevTpPid))
            throw new Fail("400", "请选择服务类型");
        List<String> types = list(b, "typeList");
        if (types == null || types.isEmpty())
            throw new Fail("400", "请选择服务类目");
        for (String t : types) {
            ServiceType st = state.serviceType(t);
            if (st == null || !category.equals(st.sevTpPid))
                throw new Fail("400", "服务类目不存在");
        }
        Master m = new Master();
        for (Master x : state.masters)
            m.id = Math.max(m.id, x.id);
        m.id++;
        m.userName = phone;
        m.pwd = pwd;
        m.masterName = realName;
        m.status = "4";
        m.whetherHeader = "false";
        m.cityId = cityId;
        m.districtIds = new ArrayList<String>(districts);
        m.catalogIds.add(category);
        m.typeIds = new ArrayList<String>(types);
        state.masters.add(m);
        state.verified.remove(phone);
        Map<String, Object> reply = ok();
        reply.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        reply.put("loginMaster", loginInfo(m));
        return reply;
    }

    private Map<String, Object> modifyPwd(Req r) {
        Master m = account(r.params.get(0));
        String pwd = str(r.json(), "pwd");
        if (!state.verified.contains(m.userName))
            throw new Fail("403", "请先完成短信验证");
        if (empty(pwd))
            throw new Fail("400", "请输入新密码");
        m.pwd = pwd;
        state.verified.remove(m.userName);
        return ok();
    }

    private Map<String, Object> modifyUserInfo(Req r) {
        Master m = master(r.params.get(0));
        JsonObject b = r.json();
        String phone = str(b, "masPhone");
        String district = str(b, "masDistrict");
        List<String> districts = new ArrayList<String>();
        if (!empty(district))
            for (String d : district.split(",")) {
                if (state.area(m.cityId, d.trim()) == null)
                    throw new Fail("400", "服务区域不存在");
                districts.add(d.trim());
            }
        if (!empty(phone))
            changePhone(m, phone);
        if (!districts.isEmpty())
            m.districtIds = districts;
        return ok();
    }

    private Map<String, Object> bindAccountInfo(Req r) {
        Master m = master(r.params.get(0));
        JsonObject me = obj(r.json(), "master");
        String phone = str(me, "masPhone");
        String card = str(me, "bankCardNumber");
        String bankName = str(me, "depositBank");
        String bankCode = str(me, "bankCode");
        String holder = str(me, "bankOpenName");
        boolean bankGiven = card != null || bankName != null || bankCode != null || holder != null;
        if (empty(phone) && !bankGiven)
            throw new Fail("400", "请填写绑定信息");
        Bank bank = null;
        if (bankGiven) {
            if (empty(card) || empty(holder))
                throw new Fail("400", "请填写完整的银行卡信息");
            bank = state.bank(bankCode, bankName);
            if (bank == null)
                throw new Fail("400", "无法绑定该银行，请更改银行名称或更换其他银行绑定");
        }
        if (!empty(phone))
            changePhone(m, phone);
        if (bank != null) {
            m.bankCardNumber = card;
            m.depositBank = bank.bdName;
            m.bankCode = bank.bdCode;
            m.bankOpenName = holder;
        }
        return ok();
    }

    private Map<String, Object> bindServiceInfo(Req r) {
        Master m = master(r.params.get(0));
        JsonObject b = r.json();
        List<String> cities = list(b, "cityList");
        List<String> districts = list(b, "districtList");
        List<String> catalogs = list(b, "categoryList");
        List<String> types = list(b, "typeList");
        if (cities == null && districts == null && catalogs == null && types == null)
            throw new Fail("400", "请选择服务范围");
        String cityId = cities == null || cities.isEmpty() ? null : cities.get(0);
        if (cities != null && (cityId == null || state.city(cityId) == null))
            throw new Fail("400", "服务城市不存在");
        String inCity = cityId != null ? cityId : m.cityId;
        if (districts != null)
            for (String d : districts)
                if (state.area(inCity, d) == null)
                    throw new Fail("400", "服务区域不存在");
        if (catalogs != null)
            for (String c : catalogs) {
                ServiceType t = state.serviceType(c);
                if (t == null || !"0".equals(t.sevTpPid))
                    throw new Fail("400", "服务类型不存在");
            }
        List<String> inCatalogs = catalogs != null ? catalogs : m.catalogIds;
        if (types != null)
            for (String id : types) {
                ServiceType t = state.serviceType(id);
                if (t == null || !inCatalogs.contains(t.sevTpPid))
                    throw new Fail("400", "服务类目不存在");
            }
        if (cityId != null && !cityId.equals(m.cityId)) {
            m.cityId = cityId;
            m.districtIds = new ArrayList<String>();
        }
        if (districts != null)
            m.districtIds = new ArrayList<String>(districts);
        if (catalogs != null) {
            m.catalogIds = new ArrayList<String>(catalogs);
            if (types == null)
                m.typeIds = new ArrayList<String>();
        }
        if (types != null)
            m.typeIds = new ArrayList<String>(types);
        return ok();
    }

    private Map<String, Object> getAuthenInfo(Req r) {
        Master m = master(r.params.get(0));
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("masterId", String.valueOf(m.id));
        d.put("realName", m.realName);
        d.put("idCardImg", m.idCardImg);
        d.put("idCardBackImg", m.idCardBackImg);
        d.put("idCardNo", m.idCardNo);
        d.put("authTime", m.authTime);
        d.put("postTime", m.postTime);
        d.put("masterName", m.masterName);
        d.put("idCardThumbnail", m.idCardThumbnail);
        d.put("idCardBackThumbnail", m.idCardBackThumbnail);
        d.put("idCardHighImgMobile", m.idCardImg);
        d.put("idCardBackHighImgMobile", m.idCardBackImg);
        d.put("idCardThumbnailMobile", m.idCardThumbnail);
        d.put("idCardBackThumbnailMobile", m.idCardBackThumbnail);
        d.put("authStatus", m.status);
        return data(d);
    }

    private Map<String, Object> userAuthen(Req r) {
        Master m = account(r.params.get(0));
        JsonObject b = r.json();
        JsonObject info = obj(b, "masterAuthenInfo");
        JsonObject img = obj(b, "authenImgMap");
        String masterId = str(info, "masterId");
        if (masterId != null && !masterId.equals(String.valueOf(m.id)))
            throw new Fail("400", "账号信息不一致");
        if ("1".equals(m.status))
            throw new Fail("409", "您已通过实名认证");
        String realName = str(info, "realName");
        String idCardNo = str(info, "idCardNo");
        String front = str(img, "front");
        String back = str(img, "back");
        if (empty(realName) || empty(idCardNo))
            throw new Fail("400", "请填写姓名和身份证号");
        if (empty(front) || empty(back))
            throw new Fail("400", "请上传身份证照片");
        m.realName = realName;
        m.idCardNo = idCardNo;
        m.idCardImg = front;
        m.idCardThumbnail = empty(str(img, "frontNail")) ? front : str(img, "frontNail");
        m.idCardBackImg = back;
        m.idCardBackThumbnail = empty(str(img, "backNail")) ? back : str(img, "backNail");
        m.postTime = State.now();
        m.authTime = "";
        m.status = "0";
        return ok();
    }

    private Map<String, Object> getMasterCommentInfo(Req r) {
        Master m = master(r.params.get(0));
        Map<String, String> latest = null;
        for (Map<String, String> c : state.comments)
            if (String.valueOf(m.id).equals(c.get("mas_id"))
                    && (latest == null || String.valueOf(c.get("com_time")).compareTo(String.valueOf(latest.get("com_time"))) > 0))
                latest = c;
        if (latest == null)
            throw new Fail("404", "暂无评价");
        Map<String, Object> reply = ok();
        reply.put("masterInfo", latest);
        return reply;
    }

    // ---------------------------------------------------------------- uploads

    private Map<String, Object> uploadIdCardImage(Req r) {
        Master m = account(r.params.get(0));
        String side = r.q("imgType");
        if (!"front".equals(side) && !"back".equals(side))
            throw new Fail("400", "图片类型错误");
        String url = store(r, m.userName);
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put(side, url);
        d.put(side + "Nail", url);
        return data(d);
    }

    private Map<String, Object> updateUserImage(Req r) {
        Master m = account(r.params.get(0));
        String url = store(r, m.userName);
        m.userImgUrl = url;
        return imageReply(url);
    }

    private Map<String, Object> uploadVoucherImage(Req r) {
        Master m = account(r.params.get(0));
        Order o = order(r.q("orderNumber"), null);
        if (o.masterId != m.id && !String.valueOf(m.id).equals(o.installMasterId))
            throw new Fail("403", "无权操作该订单");
        if (state.isWaiting(o))
            throw new Fail("409", "订单尚未接单");
        if (state.isFinished(o))
            throw new Fail("409", "订单已完成");
        int type = number(String.valueOf(r.q("voucherType")), "凭证类型错误");
        if (type < 1 || type > 4)
            throw new Fail("400", "凭证类型错误");
        String desc = r.q("exceptionDesc");
        int exception = 0;
        if (type == 2) {
            exception = empty(r.q("exceptionId")) ? 0 : number(r.q("exceptionId"), "请选择异常类型");
            if (exception < 1 || exception > 5)
                throw new Fail("400", "请选择异常类型");
            if (exception == 5 && empty(desc))
                throw new Fail("400", "请填写异常原因");
        }
        String url = store(r, m.userName);
        Voucher v = new Voucher();
        v.orderNumber = o.orderNumber;
        v.voucherType = String.valueOf(type);
        v.url = url;
        v.exceptionId = exception == 0 ? "" : String.valueOf(exception);
        v.exceptionDesc = desc == null ? "" : desc;
        v.processId = o.processId;
        v.phone = m.userName;
        v.createDate = State.now();
        state.vouchers.add(v);
        Flow f = state.flow(o);
        if (type == 2) {
            state.addHistory(o, f.exception, "上报异常：" + EXCEPTION_TYPES[exception] + (empty(desc) ? "" : "，" + desc), 2, v.createDate);
            o.processId = f.exception;
            state.refresh(o);
        } else {
            state.addHistory(o, o.processId, "上传" + VOUCHER_NAMES[type], type, v.createDate);
        }
        return imageReply(url);
    }

    private Map<String, Object> loadVoucherInfo(Req r) {
        Order o = order(r.q("orderNumber"), null);
        String type = r.q("voucherType");
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Voucher v : state.vouchersOf(o.orderNumber))
            if (empty(type) || type.equals(v.voucherType)) {
                Map<String, Object> e = new LinkedHashMap<String, Object>();
                e.put("exceptionRemark", v.exceptionDesc);
                e.put("orgiImg", v.url);
                e.put("exceptionTypeDesc", empty(v.exceptionId) ? "" : EXCEPTION_TYPES[Integer.parseInt(v.exceptionId)]);
                e.put("exceptionTypeId", v.exceptionId);
                list.add(e);
            }
        return data(list);
    }

    // ---------------------------------------------------------------- catalogues

    private Map<String, Object> getCityList(Req r) {
        List<Object> list = new ArrayList<Object>();
        for (State.Area c : state.cities)
            list.add(area(c));
        return data(list);
    }

    private Map<String, Object> getServiceArea(Req r) {
        for (State.Area c : state.cities)
            if (c.szCode.equals(r.params.get(0))) {
                List<Object> list = new ArrayList<Object>();
                for (State.Area a : c.areas)
                    list.add(area(a));
                return data(list);
            }
        throw new Fail("404", "城市不存在");
    }

    private Map<String, Object> serviceTypes(String parentId) {
        List<ServiceType> list = new ArrayList<ServiceType>();
        for (ServiceType t : state.serviceTypes)
            if (parentId.equals(t.sevTpPid))
                list.add(t);
        return data(list);
    }

    private Map<String, Object> getServiceCatalog(Req r) {
        return serviceTypes("0");
    }

    private Map<String, Object> getServiceType(Req r) {
        ServiceType catalog = state.serviceType(r.params.get(0));
        if (catalog == null || !"0".equals(catalog.sevTpPid))
            throw new Fail("404", "服务类型不存在");
        return serviceTypes(catalog.sevTpId);
    }

    private Map<String, Object> getBankList(Req r) {
        return data(state.banks);
    }

    private Map<String, Object> getArticleInfo(Req r) {
        String html = state.articles.get(r.params.get(0));
        if (html == null)
            throw new Fail("404", "文章不存在");
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("articleDesc", html);
        return data(d);
    }

    private Map<String, Object> getAdList(Req r) {
        return data(state.ads);
    }

    // ---------------------------------------------------------------- orders

    private Map<String, Object> getMasterOrder(Req r) {
        Master m = master(r.q("masterId"));
        String process = r.q("selectProcess");
        List<Order> list = state.ordersFor(m, empty(process) ? 3 : number(process, "查询条件错误"));
        if (list == null)
            throw new Fail("400", "查询条件错误");
        String type = r.q("selectType");
        if (!empty(type)) {
            int t = number(type, "订单类型错误");
            List<Order> typed = new ArrayList<Order>();
            for (Order o : list)
                if (o.orderTypeId == t)
                    typed.add(o);
            list = typed;
        }
        String mode = r.q("selectMode");
        if ("2".equals(mode))
            Collections.sort(list, (a, b) -> Float.compare(price(b.masterServicePrice), price(a.masterServicePrice)));
        else if ("3".equals(mode))
            Collections.sort(list, (a, b) -> String.valueOf(b.distributeDate).compareTo(String.valueOf(a.distributeDate)));
        Map<String, Object> reply = ok();
        reply.put("orderList", orderJson(page(list, r.q("indexPage"))));
        return reply;
    }

    private Map<String, Object> receiveOrder(Req r) {
        JsonObject b = r.json();
        Master m = master(str(b, "masterId"));
        if (!"1".equals(m.status))
            throw new Fail("403", "未实名认证无法接单");
        Order o = order(str(b, "orderNumber"), str(b, "orderClass"));
        if (!state.isWaiting(o))
            throw new Fail("409", "该订单已被接单");
        boolean handedToHim = o.masterId != 0 && String.valueOf(m.id).equals(o.installMasterId);
        if (!handedToHim) {
            if (o.masterId != 0)
                throw new Fail("409", "该订单已分派给其他师傅");
            if (o.cityId == null || !o.cityId.equals(m.cityId))
                throw new Fail("403", "该订单不在您的服务城市");
        }
        String time = str(b, "appointmentTime");
        try {
            LocalDateTime.parse(String.valueOf(time), State.TIME);
        } catch (RuntimeException e) {
            throw new Fail("400", "请选择预约时间");
        }
        if (o.masterId == 0)
            o.masterId = m.id;
        o.installMasterId = String.valueOf(m.id);
        o.appointmentTime = time;
        o.processId = state.flow(o).steps[0].id;
        state.refresh(o);
        state.addHistory(o, o.processId, "已接单，预约" + time, 0, State.now());
        return ok();
    }

    private Map<String, Object> getOrderProcess(Req r) {
        Order o = order(r.q("orderNumber"), r.q("orderClass"));
        Flow f = state.flow(o);
        List<Map<String, Object>> steps = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < f.steps.length; i++) {
            Step s = f.steps[i];
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("processName", s.name);
            e.put("needUpload", String.valueOf(i == f.steps.length - 1));
            e.put("processParameter", String.valueOf(s.param));
            e.put("processId", String.valueOf(s.id));
            steps.add(e);
        }
        List<Map<String, Object>> vouchers = new ArrayList<Map<String, Object>>();
        for (Voucher v : state.vouchersOf(o.orderNumber)) {
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("exceptionRemark", v.exceptionDesc);
            e.put("processId", String.valueOf(v.processId));
            e.put("smallImage", v.url);
            e.put("largeImage", v.url);
            vouchers.add(e);
        }
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("orderNumber", o.orderNumber);
        d.put("orderType", o.orderTypeName);
        // a completed order has passed the voucher step, so the screen offers 查看凭证 for it too
        d.put("currentProcessId", String.valueOf(state.isFinished(o) ? State.VOUCHERS_UPLOADED : o.processId));
        d.put("orderProcessList", steps);
        d.put("voucherList", vouchers);
        return data(d);
    }

    private Map<String, Object> modifOrderProStatus(Req r) {
        JsonObject b = r.json();
        Order o = order(str(b, "orderNumber"), str(b, "orderClass"));
        int target = number(String.valueOf(str(b, "processId")), "流程状态错误");
        Flow f = state.flow(o);
        if (state.isWaiting(o))
            throw new Fail("409", "订单尚未接单");
        if (state.isFinished(o))
            throw new Fail("409", "订单已完成");
        if (o.processId == f.exception)
            throw new Fail("409", "异常订单无法继续处理");
        Step last = f.steps[f.steps.length - 1];
        String text = null;
        if (target == State.VOUCHERS_UPLOADED) {
            if (o.processId == State.VOUCHERS_UPLOADED)
                return ok();
            if (o.processId != last.id)
                throw new Fail("409", "请先完成前面的步骤");
            boolean uploaded = false;
            for (Voucher v : state.vouchersOf(o.orderNumber))
                uploaded |= !"2".equals(v.voucherType);
            if (!uploaded)
                throw new Fail("400", "请先上传凭证");
            text = last.name;
        } else if (target == f.complete) {
            if (o.processId != State.VOUCHERS_UPLOADED)
                throw new Fail("409", "凭证未上传，无法完成订单");
            text = "已完成";
            o.balanceStatus = "未申请结算";
        } else {
            for (Step s : f.steps)
                if (s.id == o.processId && s.param == target)
                    text = s.name;
            if (text == null)
                throw new Fail("409", "订单状态已变更，请刷新后重试");
        }
        o.processId = target;
        state.refresh(o);
        state.addHistory(o, target, text, 0, State.now());
        return ok();
    }

    private Map<String, Object> viewMasterOrderProcess(Req r) {
        Order o = order(r.q("orderNumber"), r.q("orderClass"));
        List<History> newestFirst = new ArrayList<History>(o.history);
        Collections.reverse(newestFirst);
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("orderNumber", o.orderNumber);
        d.put("orderProcessInfo", newestFirst);
        return data(d);
    }

    // ---------------------------------------------------------------- money

    private Map<String, Object> applyBalance(Req r) {
        List<Order> chosen = new ArrayList<Order>();
        for (JsonObject e : objects(r.json(), "orderList")) {
            Order o = state.orderById(number(str(e, "id"), "订单不存在"), number(str(e, "orderClassId"), "订单不存在"));
            if (o == null)
                throw new Fail("404", "订单不存在");
            if (!state.isFinished(o) || !"未申请结算".equals(o.balanceStatus))
                throw new Fail("409", "订单" + o.orderNumber + "不能申请结算");
            chosen.add(o);
        }
        for (Order o : chosen)
            o.balanceStatus = "已申请结算";
        return ok();
    }

    private double[] totals(Bill bill) {
        double amount = 0, debit = 0;
        for (Order o : state.orders)
            if (bill.batch.equals(o.batch)) {
                amount += price(o.masterServicePrice);
                debit += price(o.debitAmount);
            }
        return new double[]{amount, amount - debit};
    }

    private Map<String, Object> getAccountBalance(Req r) {
        Master m = master(r.q("masterId"));
        String month = r.q("time");
        try {
            YearMonth.parse(String.valueOf(month));
        } catch (RuntimeException e) {
            throw new Fail("400", "月份格式错误");
        }
        double income = 0;
        List<Bill> bills = new ArrayList<Bill>();
        for (Bill b : state.bills)
            if (b.masterId.equals(String.valueOf(m.id))) {
                if ("已打款".equals(b.status))
                    income += totals(b)[1];
                if (b.createTime.startsWith(month))
                    bills.add(b);
            }
        Collections.sort(bills, (a, b) -> b.createTime.compareTo(a.createTime));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Bill b : page(bills, r.q("pageNumber"))) {
            double[] t = totals(b);
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("id", b.id);
            e.put("masterId", b.masterId);
            e.put("batch", b.batch);
            e.put("remark", b.remark);
            e.put("status", b.status);
            e.put("createTime", b.createTime);
            e.put("actualPayment", money(t[1]));
            e.put("actualAmount", money(t[0]));
            list.add(e);
        }
        Map<String, Object> reply = ok();
        reply.put("historyIncome", money(income));
        reply.put("masterBillList", list);
        return reply;
    }

    private Map<String, Object> getBillOrders(Req r) {
        Master m = master(r.q("masterId"));
        Bill bill = r.q("batch") == null ? null : state.billByBatch(r.q("batch"));
        if (bill == null || !bill.masterId.equals(String.valueOf(m.id)))
            throw new Fail("404", "账单不存在");
        List<Order> orders = new ArrayList<Order>();
        for (Order o : state.orders)
            if (bill.batch.equals(o.batch))
                orders.add(o);
        double[] t = totals(bill);
        Map<String, Object> reply = ok();
        reply.put("actualPayment", money(t[1]));
        reply.put("actualAmount", money(t[0]));
        reply.put("orderList", orderJson(page(orders, r.q("pageNumber"))));
        return reply;
    }

    // ---------------------------------------------------------------- headman

    private Master headman(String id) {
        Master h = master(id);
        if (!"true".equals(h.whetherHeader))
            throw new Fail("403", "仅队长可以管理团队");
        return h;
    }

    private Map<String, Object> getMasterList(Req r) {
        Master h = headman(r.q("masterId"));
        List<TeamEntry> entries = new ArrayList<TeamEntry>();
        for (TeamEntry t : state.team)
            if (t.headmanId == h.id)
                entries.add(t);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (TeamEntry t : page(entries, r.q("pageNumber"))) {
            Master m = state.masterById(String.valueOf(t.masterId));
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("id", t.id);
            e.put("masterId", String.valueOf(m.id));
            e.put("masterName", m.masterName);
            e.put("status", m.status);
            e.put("bindedMobile", m.userName);
            e.put("orderCounts", String.valueOf(state.ordersFor(m, 3).size()));
            e.put("unsettledCount", String.valueOf(state.ordersFor(m, 1).size()));
            list.add(e);
        }
        Map<String, Object> reply = ok();
        reply.put("masterList", list);
        return reply;
    }

    private Map<String, Object> addMaster(Req r) {
        JsonObject b = r.json();
        Master h = headman(str(b, "parentId"));
        String phone = checkPhone(str(b, "masPhone"));
        String name = str(b, "masName");
        if (state.masterByPhone(phone) != null)
            throw new Fail("409", "该手机号已注册");
        if (empty(name))
            throw new Fail("400", "请输入师傅姓名");
        Master m = new Master();
        for (Master x : state.masters)
            m.id = Math.max(m.id, x.id);
        m.id++;
        m.userName = phone;
        m.pwd = "";
        m.masterName = name;
        m.status = "4";
        m.whetherHeader = "false";
        m.cityId = h.cityId;
        state.masters.add(m);
        int teamId = 0;
        for (TeamEntry t : state.team)
            teamId = Math.max(teamId, number(t.id, "队员不存在"));
        TeamEntry t = new TeamEntry();
        t.id = String.valueOf(teamId + 1);
        t.headmanId = h.id;
        t.masterId = m.id;
        state.team.add(t);
        return ok();
    }

    private Map<String, Object> moveMaster(Req r) {
        TeamEntry t = state.teamEntry(r.params.get(0));
        if (t == null)
            throw new Fail("404", "队员不存在");
        state.team.remove(t);
        return ok();
    }

    private Map<String, Object> distributeOrder(Req r) {
        JsonObject b = r.json();
        Master target = master(str(b, "masterId"));
        TeamEntry t = state.teamEntryOf(target.id);
        if (t == null)
            throw new Fail("403", "该师傅不在您的团队中");
        Master h = state.masterById(String.valueOf(t.headmanId));
        List<Order> chosen = new ArrayList<Order>();
        for (JsonObject e : objects(b, "orderList")) {
            Order o = state.orderById(number(str(e, "id"), "订单不存在"), number(str(e, "orderClassId"), "订单不存在"));
            if (o == null)
                throw new Fail("404", "订单不存在");
            boolean his = o.masterId == h.id && !state.isFinished(o);
            boolean open = state.isWaiting(o) && o.masterId == 0 && o.cityId != null && o.cityId.equals(h.cityId);
            if (!his && !open)
                throw new Fail("409", "订单" + o.orderNumber + "不能分派");
            chosen.add(o);
        }
        for (Order o : chosen) {
            o.masterId = h.id;
            o.installMasterId = String.valueOf(target.id);
            state.refresh(o);
            state.addHistory(o, o.processId, "派单给" + target.masterName, 0, State.now());
        }
        return ok();
    }
}
