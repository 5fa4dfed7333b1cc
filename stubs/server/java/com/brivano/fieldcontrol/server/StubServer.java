/*
 * Stand-in for the app's REST server (the real one is not available): answers the /api/ routes that
 * presenter.PublicDataControl calls with the envelope {"status", "msg", "data"}, working on data kept in
 * memory and seeded from stubs/server/data.json, and serves uploaded files under /upload/.
 * HTTP by nanohttpd, JSON by fastjson. Start: main(port) or new StubServer(0).start() in a test.
 */
package com.brivano.fieldcontrol.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

public class StubServer {

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Answered as status false; the app shows the message. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }
    }

    /** One request: path rest after a prefix route, query/form parameters, JSON body, uploaded temp files. */
    private static class Req {
        String rest = "";
        Map<String, List<String>> params = new HashMap<>();
        JSONObject body = new JSONObject();
        Map<String, String> files = new HashMap<>();

        String p(String k) {
            List<String> v = params.get(k);
            return v != null && !v.isEmpty() ? v.get(0) : body.getString(k);
        }
    }

    private static final String[] STEPS = {"zyzb", "zyss", "zyzj"};
    private static final String[] STEP_NAMES = {"作业准备", "作业实施", "作业终结"};

    private final NanoHTTPD http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final JSONObject data;
    private final JSONArray violations;
    private final List<JSONObject> users = new ArrayList<>();
    private final List<JSONObject> jobs = new ArrayList<>();
    private final List<JSONObject> records = new ArrayList<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> online = new HashSet<>();
    private final Random random = new Random();
    private final File uploadDir;
    private int seq;

    public StubServer(int port) {
        try {
            String file = System.getProperty("stubserver.data", "stubs/server/data.json");
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            uploadDir = Files.createTempDirectory("stubserver-upload").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        violations = data.getJSONArray("violations");
        for (Object o : data.getJSONArray("news")) {
            ((JSONObject) o).putIfAbsent("imgs", new JSONArray());
        }
        for (Object o : data.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            addUser(u.getString("telNo"), u.getString("password"), u.getString("relName"), u.getIntValue("userType"),
                    entry("companies", u.getInteger("companyId")), entry("departs", u.getInteger("departId")),
                    entry("roles", u.getInteger("roleId")), entry("outerCompanies", u.getInteger("companySGId")));
        }
        http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return StubServer.this.serve(session);
            }
        };
        userRoutes();
        jobRoutes();
        statisticRoutes();
    }

    public void start() {
        try {
            http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops serving and removes the uploaded files. */
    public void stop() {
        http.stop();
        File[] files = uploadDir.listFiles();
        for (File f : files == null ? new File[0] : files) f.delete();
        uploadDir.delete();
    }

    public int getPort() {
        return http.getListeningPort();
    }

    /** The last verification code made for a phone number (the SMS gateway is not rebuilt). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080"));
        StubServer server = new StubServer(port);
        server.start();
        System.out.println("StubServer: http://127.0.0.1:" + server.getPort() + "/api/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized Response serve(IHTTPSession s) {
        String uri = s.getUri();
        if (uri.startsWith("/upload/")) {
            File f = new File(uploadDir, new File(uri.substring(8)).getName());
            try {
                return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, NanoHTTPD.getMimeTypeForFile(f.getName()),
                        new FileInputStream(f), f.length());
            } catch (IOException e) {
                return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
            }
        }
        JSONObject env = new JSONObject(true);
        try {
            Req r = new Req();
            if (s.getMethod() == NanoHTTPD.Method.POST) {
                // OkHttp sends multipart text parts as UTF-8 without saying so; nanohttpd would read them as ASCII
                s.getHeaders().computeIfPresent("content-type",
                        (k, v) -> v.contains("multipart") && !v.contains("charset") ? v + "; charset=UTF-8" : v);
                s.parseBody(r.files);
            }
            r.params = s.getParameters();
            String body = r.files.remove("postData");
            if (body != null && body.trim().startsWith("{")) {
                r.body = JSON.parseObject(body);
            }
            Handler h = null;
            String path = uri.startsWith("/api/") ? uri.substring(5) : uri;
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                String[] k = e.getKey().split(" ");
                boolean prefix = k[1].endsWith("/");
                if (k[0].equals(s.getMethod().name()) && (prefix ? path.startsWith(k[1]) : path.equals(k[1]))) {
                    h = e.getValue();
                    r.rest = prefix ? path.substring(k[1].length()) : "";
                    break;
                }
            }
            if (h == null) {
                throw new Fail("接口不存在：" + uri);
            }
            Object d = h.handle(r);
            env.put("status", true);
            env.put("msg", "操作成功");
            env.put("data", d);
        } catch (Fail f) {
            env.put("status", false);
            env.put("msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.put("status", false);
            env.put("msg", "服务器错误：" + e);
        }
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json;charset=utf-8",
                JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue));
    }

    private void on(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    // ---------------------------------------------------------------- users and lookups

    private void userRoutes() {
        on("POST", "user/login", r -> {
            JSONObject u = userByTel(r.p("telNo"));
            if (u == null) throw new Fail("该手机号未注册");
            if (!u.getString("password").equals(r.p("password"))) throw new Fail("密码错误");
            online.add(u.getString("telNo"));
            return pub(u);
        });
        on("GET", "user/login", r -> online.remove(r.p("mobile")));
        on("GET", "user/getVerCode/", r -> {
            String phone = r.rest.trim();
            if (phone.isEmpty()) throw new Fail("请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("StubServer: 验证码 " + phone + " -> " + code);
            return null;
        });
        on("POST", "user/reg", r -> {
            String tel = r.p("telNo");
            if (userByTel(tel) != null) throw new Fail("该手机号已注册");
            if (codes.get(tel) == null || !codes.get(tel).equals(r.p("vercode"))) throw new Fail("验证码错误");
            int type = r.body.getIntValue("userType");
            JSONObject u = type == 2
                    ? addUser(tel, r.p("password"), r.p("relName"), 2, null, null, null,
                    ref("outerCompanies", r.body.containsKey("companySG") ? "companySG" : "company", r))
                    : addUser(tel, r.p("password"), r.p("relName"), type, ref("companies", "company", r),
                    ref("departs", "depart", r), ref("roles", "role", r), null);
            codes.remove(tel);
            return pub(u);
        });
        on("POST", "user/save", r -> {
            JSONObject u = userById(r.p("id"));
            for (String k : new String[]{"headImg", "relName", "telNo"}) {
                if (r.body.get(k) != null) u.put(k, r.body.get(k));
            }
            return pub(u);
        });
        on("POST", "user/forgetPword", r -> {
            JSONObject u = userByTel(r.p("telNo"));
            if (u == null) throw new Fail("该手机号未注册");
            if (codes.get(u.getString("telNo")) == null || !codes.get(u.getString("telNo")).equals(r.p("vercode")))
                throw new Fail("验证码错误");
            u.put("password", r.p("newpw"));
            codes.remove(u.getString("telNo"));
            return null;
        });
        on("POST", "user/cpw", r -> {
            JSONObject u = userById(r.p("userId"));
            if (!u.getString("password").equals(r.p("oldpw"))) throw new Fail("原密码错误");
            u.put("password", r.p("newpw"));
            return null;
        });
        on("GET", "user/list", r -> {
            String key = r.p("key") == null ? "" : r.p("key");
            List<JSONObject> found = users.stream()
                    .filter(u -> u.getString("relName").contains(key) || u.getString("telNo").contains(key))
                    .map(this::pub).collect(Collectors.toList());
            int size = num(r.p("pageSize"), 20);
            int from = Math.min(found.size(), (num(r.p("pageNumber"), 1) - 1) * size);
            JSONObject page = new JSONObject(true);
            page.put("content", found.subList(from, Math.min(found.size(), from + size)));
            page.put("totalElements", found.size());
            return page;
        });
        on("GET", "user/userAll", r -> users.stream().map(this::pub).collect(Collectors.toList()));
        on("POST", "file/upload", r -> {
            List<JSONObject> saved = saveFiles(r, "file");
            if (saved.isEmpty()) throw new Fail("请选择要上传的文件");
            return saved.get(0);
        });
        on("GET", "company/all", r -> data.getJSONArray("companies"));
        on("GET", "companysg/all", r -> data.getJSONArray("outerCompanies"));
        on("GET", "depart/list/", r -> data.getJSONArray("departs").stream()
                .filter(d -> r.rest.trim().equals(((JSONObject) d).getString("companyId"))).collect(Collectors.toList()));
        on("GET", "role/all", r -> data.getJSONArray("roles"));
        on("GET", "dlJobTemplate/majorCode", r -> data.getJSONArray("majors"));
        on("GET", "dlJobTemplate/workstyleCode", r -> data.getJSONArray("workModes"));
        on("GET", "news/list", r -> content(data.getJSONArray("news")));
        on("GET", "knowledge/knowledgelist", r -> content(data.getJSONArray("knowledge")));
        on("GET", "dlViolationInfo/list", r -> violations.stream()
                .filter(v -> String.valueOf(((JSONObject) v).get("pid")).equals(r.p("id"))).collect(Collectors.toList()));
        on("POST", "dlViolationInfo/save", r -> {
            String name = r.p("violationName");
            if (name == null || name.trim().isEmpty()) throw new Fail("请输入内容");
            int id = 0;
            for (Object v : violations) id = Math.max(id, ((JSONObject) v).getIntValue("id"));
            JSONObject v = new JSONObject(true);
            v.put("id", id + 1);
            v.put("pid", num(r.p("pid"), 0));
            v.put("violation_name", name);
            violations.add(v);
            return v;
        });
    }

    private JSONObject addUser(String tel, String psw, String name, int type, JSONObject company, JSONObject depart,
                               JSONObject role, JSONObject companySG) {
        JSONObject u = new JSONObject(true);
        u.put("id", users.size() + 1);
        u.put("telNo", tel);
        u.put("password", psw);
        u.put("relName", name);
        u.put("userType", type);
        u.put("company", company);
        // an outer unit's user has no company or department of the inner units: the unit stands in as department
        u.put("depart", depart == null && companySG != null ? unit(0, companySG.getString("name")) : depart);
        u.put("role", role);
        u.put("companySG", companySG);
        u.put("headImg", null);
        users.add(u);
        return u;
    }

    /** The user as the app sees it: never the password; an empty picture when there is no avatar. */
    private JSONObject pub(JSONObject u) {
        JSONObject o = u.clone();
        o.remove("password");
        if (o.get("headImg") == null) o.put("headImg", new JSONObject().fluentPut("newFileName", ""));
        return o;
    }

    private JSONObject userByTel(String tel) {
        return users.stream().filter(u -> u.getString("telNo").equals(tel)).findFirst().orElse(null);
    }

    private JSONObject userById(String id) {
        JSONObject u = users.stream().filter(x -> x.getString("id").equals(id)).findFirst().orElse(null);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private JSONObject find(String list, Integer id) {
        if (id == null) return null;
        return (JSONObject) data.getJSONArray(list).stream()
                .filter(o -> id.equals(((JSONObject) o).getInteger("id"))).findFirst().orElse(null);
    }

    /** {id, name} of a reference entry, or null. */
    private JSONObject entry(String list, Integer id) {
        JSONObject o = find(list, id);
        return o == null ? null : unit(o.getIntValue("id"), o.getString("name"));
    }

    /** The reference entry for an object the app sent back (e.g. the picked company). */
    private JSONObject ref(String list, String key, Req r) {
        JSONObject sent = r.body.getJSONObject(key);
        return sent == null ? null : entry(list, sent.getInteger("id"));
    }

    private static JSONObject unit(int id, String name) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("name", name);
        return o;
    }

    private static JSONObject content(List<?> list) {
        return new JSONObject(true).fluentPut("content", list);
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** Copies the uploaded temp files of a part (nanohttpd names repeats part, part1, part2...) to the upload dir. */
    private List<JSONObject> saveFiles(Req r, String part) throws IOException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; ; i++) {
            String tmp = r.files.get(i == 0 ? part : part + i);
            if (tmp == null) break;
            String orig = r.p(i == 0 ? part : part + i);
            orig = orig == null ? "file" : orig;
            String suffix = orig.contains(".") ? orig.substring(orig.lastIndexOf('.')) : "";
            String name = System.currentTimeMillis() + "_" + (++seq) + suffix;
            Files.copy(Paths.get(tmp), new File(uploadDir, name).toPath());
            JSONObject img = new JSONObject(true);
            img.put("id", seq);
            img.put("originalFileName", orig);
            img.put("newFileName", name);
            img.put("suffix", suffix);
            img.put("paths", "upload/" + name);
            img.put("picType", "image");
            img.put("createTime", System.currentTimeMillis());
            out.add(img);
        }
        return out;
    }

    // ---------------------------------------------------------------- jobs, stage records, reports

    private void jobRoutes() {
        on("POST", "dlJobTemplate/save", r -> {
            JSONObject j = new JSONObject(true);
            j.putAll(r.body);
            j.put("id", jobs.size() + 1);
            j.put("deptId", r.body.getString("deptId"));
            j.put("planStarttime", norm(r.body.getString("planStarttime")));
            j.put("planEndtime", norm(r.body.getString("planEndtime")));
            j.put("jobType", typeCode(r.body.getString("jobType")));
            j.put("jobStatus", "0");
            JSONObject u = userByTel(phoneOf(j));
            j.put("userResponsible", u == null ? null : u.getString("id"));
            jobs.add(j);
            return j;
        });
        on("GET", "dlJobTemplate/queryDlJobListByTime", r -> workList(jobsWhere(j -> in(j, r.p("planStarttime")))));
        on("GET", "dlJobTemplate/queryMyJobByTelNo", r ->
                workList(jobsWhere(j -> in(j, r.p("planStarttime")) && phoneOf(j).equals(r.p("telNo")))));
        on("GET", "dlJobTemplate/queryMyNotFinshJob", r -> {
            String day = prefix(r.p("planStarttime"));
            return workList(jobsWhere(j -> !"1".equals(j.getString("jobStatus")) && phoneOf(j).equals(r.p("telNo"))
                    && (day.isEmpty() || dayOf(j).compareTo(day) <= 0)));
        });
        on("GET", "dlJobTemplate/list", r -> {
            String type = r.p("jobType"), company = r.p("companyId"), cat = r.p("jobStatus");
            return content(jobsWhere(j -> in(j, r.p("month"))
                    && (empty(type) || type.equals(j.getString("jobType")))
                    && (empty(company) || company.equals(companyOf(j)))
                    && (empty(cat) || "wz".equals(cat) && "wz".equals(j.getString("isWz"))
                    || "gk".equals(cat) && controlled(j) || "wc".equals(cat) && "1".equals(j.getString("jobStatus")))));
        });
        on("GET", "dlJobTemplate/queryDetailById", r -> {
            JSONObject d = job(r.p("jobId")).clone();
            for (String step : STEPS) {
                d.put(step + "MyUpInfoList", records.stream()
                        .filter(x -> x.getString("jobId").equals(d.getString("id")) && step.equals(x.getString("jobStep")))
                        .map(x -> withReports(x, "infoId")).collect(Collectors.toList()));
            }
            return d;
        });
        on("POST", "dlJobTemplate/updateStatus", r -> {
            JSONObject j = job(r.p("id"));
            String status = r.p("jobStatus");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            if (!"0".equals(status) && j.get("kgDate") == null) j.put("kgDate", now);
            if ("1".equals(status) && !"1".equals(j.getString("jobStatus"))) j.put("zjDate", now);
            j.put("jobStatus", status);
            return j;
        });
        on("POST", "dlJobTemplate/jobTransfer", r -> {
            JSONObject j = job(r.p("id"));
            if (empty(r.p("userResponsible")) || "null".equals(r.p("userResponsible"))) throw new Fail("请选择作业转移的人员");
            JSONObject u = pub(userById(r.p("userResponsible")));
            String unit = u.getJSONObject("company") == null ? "外单位" : u.getJSONObject("company").getString("name");
            j.put("jobResponsible", unit + u.getJSONObject("depart").getString("name") + "/" + u.getString("relName")
                    + "/" + u.getString("telNo"));
            j.put("userResponsible", u.getString("id"));
            return j;
        });
        on("POST", "dlMyJobMessage/doMyJobWord", r -> record(r).fluentPut("remark", r.p("remark")));
        on("POST", "dlMyJobMessage/doMyJob", r -> {
            JSONObject rec = record(r);
            rec.put("infoName", r.p("infoName"));
            rec.put("remark", r.p("remark"));
            rec.put("userId", num(r.p("userId"), 0));
            rec.getJSONArray("picList").addAll(saveFiles(r, "files"));
            rec.put("reportTime", String.valueOf(System.currentTimeMillis() / 1000));
            return rec;
        });
        on("POST", "dlMyJobMessage/deletePic", r -> {
            JSONObject rec = record(r);
            JSONArray pics = rec.getJSONArray("picList");
            String name = r.p("fileName");
            pics.stream().filter(o -> name.equals(((JSONObject) o).getString("newFileName"))
                    || name.equals(((JSONObject) o).getString("originalFileName"))).findFirst().ifPresent(pics::remove);
            return rec;
        });
        on("GET", "dlMyJobMessage/myList", r -> records.stream().filter(x -> x.getString("jobId").equals(r.p("jobId"))
                && x.getString("jobStep").equals(r.p("jobStep")) && x.getString("infoCode").equals(r.p("infoCode")))
                .findFirst().orElse(null));
        on("POST", "dlReleaseReport/infoRelease", r -> {
            JSONObject j = job(r.p("jobId"));
            JSONObject u = userByTel(r.p("phone"));
            if (u == null) throw new Fail("用户不存在");
            JSONObject rep = new JSONObject(true);
            rep.put("id", String.valueOf(++seq));
            rep.put("jobId", j.getString("id"));
            rep.put("infoId", r.p("infoId"));
            rep.put("jobStep", r.p("jobStep"));
            rep.put("infoName", r.p("infoName"));
            rep.put("isWz", "1".equals(r.p("isWz")) ? "1" : "0");
            rep.put("userId", u.getIntValue("id"));
            rep.put("picList", saveFiles(r, "files"));
            rep.put("reportTime", String.valueOf(System.currentTimeMillis() / 1000));
            reports.add(rep);
            if ("1".equals(rep.getString("isWz"))) j.put("isWz", "wz");
            else if (!"wz".equals(j.getString("isWz"))) j.put("isWz", "ycc");
            return rep;
        });
    }

    /** The stage record of (jobId, jobStep, infoCode), made on first use. */
    private JSONObject record(Req r) {
        JSONObject j = job(r.p("jobId"));
        for (JSONObject x : records) {
            if (x.getString("jobId").equals(j.getString("id")) && x.getString("jobStep").equals(r.p("jobStep"))
                    && x.getString("infoCode").equals(r.p("infoCode"))) return x;
        }
        JSONObject x = new JSONObject(true);
        x.put("id", String.valueOf(++seq));
        x.put("jobId", j.getString("id"));
        x.put("jobStep", r.p("jobStep"));
        x.put("infoCode", r.p("infoCode"));
        x.put("picList", new JSONArray());
        x.put("reportTime", String.valueOf(System.currentTimeMillis() / 1000));
        records.add(x);
        return x;
    }

    /** A record or report with its user and the reports made on it. */
    private JSONObject withReports(JSONObject x, String key) {
        JSONObject o = x.clone();
        JSONObject u = users.stream().filter(y -> y.getString("id").equals(x.getString("userId"))).findFirst().orElse(null);
        o.put("user", u == null ? null : pub(u));
        o.put("releaseReportList", reports.stream().filter(y -> x.getString("id").equals(y.getString(key)))
                .map(y -> withReports(y, "-")).collect(Collectors.toList()));
        return o;
    }

    private JSONObject job(String id) {
        return jobs.stream().filter(j -> j.getString("id").equals(id)).findFirst()
                .orElseThrow(() -> new Fail("作业不存在"));
    }

    private List<JSONObject> jobsWhere(Predicate<JSONObject> p) {
        return jobs.stream().filter(p).collect(Collectors.toList());
    }

    private static JSONObject workList(List<JSONObject> list) {
        JSONObject o = new JSONObject(true);
        String[] keys = {"jhzy", "zyqx", "lszy"};
        for (int i = 0; i < 3; i++) {
            String type = String.valueOf(i);
            o.put(keys[i], list.stream().filter(j -> type.equals(j.getString("jobType"))).collect(Collectors.toList()));
        }
        return o;
    }

    /** The job class text as sent at creation -> type code: 0 plan, 1 rush repair, 2 temporary. */
    private static String typeCode(String text) {
        if (text == null) return "0";
        if (text.matches("[0-2]")) return text;
        return text.contains("抢修") ? "1" : text.contains("临时") ? "2" : "0";
    }

    private static String phoneOf(JSONObject j) {
        String[] s = String.valueOf(j.getString("jobResponsible")).split("/");
        return s.length > 2 ? s[2] : "";
    }

    private String companyOf(JSONObject j) {
        JSONObject d = find("departs", num(j.getString("deptId"), -1));
        return d == null ? "" : d.getString("companyId");
    }

    private String unitOf(JSONObject j) {
        JSONObject d = find("departs", num(j.getString("deptId"), -1));
        return d == null ? "外单位" : d.getString("name");
    }

    private static boolean controlled(JSONObject j) {
        return j.getString("isWz") != null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---------------------------------------------------------------- dates

    private static List<Integer> numbers(String t) {
        List<Integer> n = new ArrayList<>();
        for (String g : (t == null ? "" : t.replace(",", "")).split("\\D+")) {
            if (!g.isEmpty()) n.add(Integer.parseInt(g));
        }
        return n;
    }

    /** "2024/3/5  9:5" or "2024-03-05" -> "2024-03-05 09:05" or "2024-03-05". */
    private static String norm(String t) {
        List<Integer> n = numbers(t);
        if (n.size() < 3) return t;
        String d = String.format("%04d-%02d-%02d", n.get(0), n.get(1), n.get(2));
        return n.size() < 5 ? d : d + String.format(" %02d:%02d", n.get(3), n.get(4));
    }

    /** A year, month ("2024-3") or day as the app sends it -> "2024", "2024-03", "2024-03-05". */
    private static String prefix(String q) {
        List<Integer> n = numbers(q);
        String[] f = {"", "%04d", "%04d-%02d", "%04d-%02d-%02d"};
        return String.format(f[Math.min(n.size(), 3)], n.toArray());
    }

    private static String dayOf(JSONObject j) {
        String t = String.valueOf(j.getString("planStarttime"));
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    /** Whether the job's plan start lies in the year, month or day given. */
    private static boolean in(JSONObject j, String q) {
        return String.valueOf(j.getString("planStarttime")).startsWith(prefix(q));
    }

    // ---------------------------------------------------------------- statistics

    private void statisticRoutes() {
        on("GET", "dlJobTemplate/pieChartByMonth/", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (int t = 0; t < 3; t++) {
                String type = String.valueOf(t);
                list.add(new JSONObject(true).fluentPut("jobNum",
                        jobsWhere(j -> in(j, r.rest) && type.equals(j.getString("jobType"))).size()));
            }
            return list;
        });
        on("GET", "dlJobTemplate/totalMyJobbyMonth/", r -> {
            String[] a = r.rest.split("/");
            String tel = a.length > 1 ? a[1].trim() : "";
            return new JSONObject().fluentPut("myjobNum", jobsWhere(j -> in(j, a[0]) && phoneOf(j).equals(tel)).size());
        });
        on("GET", "dlJobTemplate/everyDaytotalByMonth/", r -> perDay(jobsWhere(j -> in(j, r.rest))));
        on("GET", "dlJobTemplate/everyDaytotalByMonthOrTel/", r -> {
            String[] a = r.rest.split("/");
            String tel = a.length > 1 ? a[1].trim() : "";
            return perDay(jobsWhere(j -> in(j, a[0]) && phoneOf(j).equals(tel)));
        });
        on("GET", "dlJobTemplate/everyDeptTotalByDay/", r -> {
            Map<String, int[]> units = perUnit(jobsWhere(j -> in(j, r.rest)));
            return units.entrySet().stream().map(e -> new JSONObject(true).fluentPut("deptName", e.getKey())
                    .fluentPut("jobNum", e.getValue()[0] + e.getValue()[1] + e.getValue()[2])).collect(Collectors.toList());
        });
        on("GET", "dlJobTemplate/everyDeptJobNumByDay/", r -> {
            Map<String, int[]> units = perUnit(jobsWhere(j -> in(j, r.rest)));
            return units.entrySet().stream().map(e -> new JSONObject(true).fluentPut("name", e.getKey())
                    .fluentPut("jhzyNum", e.getValue()[0]).fluentPut("qxzyNum", e.getValue()[1])
                    .fluentPut("lszyNum", e.getValue()[2])).collect(Collectors.toList());
        });
        on("GET", "dlJobTemplate/lineCharByYear/", r -> {
            String year = prefix(r.rest);
            List<JSONObject> out = new ArrayList<>();
            for (Object o : data.getJSONArray("companies")) {
                JSONObject c = (JSONObject) o;
                List<JSONObject> months = new ArrayList<>();
                for (int m = 1; m <= 12; m++) {
                    String month = year + "-" + m;
                    List<JSONObject> js = jobsWhere(j -> in(j, month) && c.getString("id").equals(companyOf(j)));
                    JSONObject a = new JSONObject(true);
                    a.put("yf", month);
                    a.put("plan_num", count(js, j -> "0".equals(j.getString("jobType"))));
                    a.put("cancel_num", "0"); // jobs are never cancelled here
                    a.put("run_repair_num", count(js, j -> "1".equals(j.getString("jobType"))));
                    a.put("temp_num", count(js, j -> "wz".equals(j.getString("isWz"))));
                    a.put("wcnum", count(js, j -> "1".equals(j.getString("jobStatus"))));
                    a.put("ccNum", count(js, StubServer::controlled));
                    months.add(a);
                }
                JSONObject list = new JSONObject(true).fluentPut("companyName", c.getString("name"))
                        .fluentPut("companyId", c.getString("id")).fluentPut("list2", months);
                out.add(new JSONObject().fluentPut("list", list));
            }
            return out;
        });
        on("GET", "dlJobTemplate/gktotalByCompanyAndTime", r -> {
            List<Integer> from = numbers(r.p("startTime")), to = numbers(r.p("endTime"));
            List<JSONObject> list1 = new ArrayList<>(), list3 = new ArrayList<>();
            for (int ym = from.get(0) * 12 + from.get(1) - 1; ym <= to.get(0) * 12 + to.get(1) - 1; ym++) {
                String month = ym / 12 + "-" + (ym % 12 + 1);
                List<JSONObject> js = jobsWhere(j -> in(j, month) && r.p("companyId").equals(companyOf(j)));
                list1.add(new JSONObject().fluentPut("gkl", js.isEmpty() ? 0 : percent(count(js, StubServer::controlled), js.size())));
                List<JSONObject> wz = violationsOf(js);
                JSONObject row = new JSONObject(true).fluentPut("totalNum", wz.size());
                for (String step : STEPS) {
                    row.put(step + "Num", wz.stream().filter(x -> step.equals(x.getString("jobStep"))).count());
                }
                list3.add(row);
            }
            return new JSONObject(true).fluentPut("list1", list1).fluentPut("list3", list3);
        });
        on("GET", "dlJobTemplate/ywsxAndSxhjStatistic", r -> {
            String company = r.p("companyId");
            List<JSONObject> js = jobsWhere(j -> in(j, r.p("year")) && company.equals(companyOf(j)));
            List<JSONObject> wz = violationsOf(js);
            List<JSONObject> main = new ArrayList<>();
            for (Object o : data.getJSONArray("departs")) {
                JSONObject d = (JSONObject) o;
                if (!company.equals(d.getString("companyId"))) continue;
                Set<String> ids = js.stream().filter(j -> d.getString("id").equals(j.getString("deptId")))
                        .map(j -> j.getString("id")).collect(Collectors.toSet());
                main.add(new JSONObject(true).fluentPut("name", d.getString("name"))
                        .fluentPut("wzNum", wz.stream().filter(x -> ids.contains(x.getString("jobId"))).count()));
            }
            Map<String, Integer> kinds = new LinkedHashMap<>();
            for (JSONObject x : wz) {
                kinds.merge(String.valueOf(x.getString("infoName")).split("--->")[0].trim(), 1, Integer::sum);
            }
            Map<String, Integer> steps = new LinkedHashMap<>();
            for (int i = 0; i < 3; i++) {
                String step = STEPS[i];
                steps.put(STEP_NAMES[i], (int) wz.stream().filter(x -> step.equals(x.getString("jobStep"))).count());
            }
            return new JSONObject(true).fluentPut("mainList", main)
                    .fluentPut("ywsxList", shares(kinds, wz.size())).fluentPut("sxhjList", shares(steps, wz.size()));
        });
    }

    private List<JSONObject> perDay(List<JSONObject> js) {
        Map<String, List<JSONObject>> days = new TreeMap<>();
        for (JSONObject j : js) days.computeIfAbsent(dayOf(j), k -> new ArrayList<>()).add(j);
        List<JSONObject> out = new ArrayList<>();
        days.forEach((day, list) -> out.add(new JSONObject(true).fluentPut("eday", day).fluentPut("totals", list.size() + "项")
                .fluentPut("isWz", list.stream().anyMatch(j -> "wz".equals(j.getString("isWz"))) ? "wz"
                        : list.stream().anyMatch(StubServer::controlled) ? "ycc" : "")));
        return out;
    }

    /** Unit name -> counts of plan, rush repair and temporary jobs. */
    private Map<String, int[]> perUnit(List<JSONObject> js) {
        Map<String, int[]> units = new LinkedHashMap<>();
        for (JSONObject j : js) units.computeIfAbsent(unitOf(j), k -> new int[3])[num(j.getString("jobType"), 0)]++;
        return units;
    }

    private List<JSONObject> violationsOf(List<JSONObject> js) {
        Set<String> ids = js.stream().map(j -> j.getString("id")).collect(Collectors.toSet());
        return reports.stream().filter(x -> "1".equals(x.getString("isWz")) && ids.contains(x.getString("jobId")))
                .collect(Collectors.toList());
    }

    private static List<JSONObject> shares(Map<String, Integer> counts, int total) {
        return counts.entrySet().stream().map(e -> new JSONObject(true).fluentPut("name", e.getKey())
                .fluentPut("partNum", e.getValue())
                .fluentPut("proportion", String.valueOf(total == 0 ? 0 : percent(e.getValue(), total)).replaceAll("\\.0$", "")))
                .collect(Collectors.toList());
    }

    private static String count(List<JSONObject> js, Predicate<JSONObject> p) {
        return String.valueOf(js.stream().filter(p).count());
    }

    private static double percent(Object part, int total) {
        return Math.round(Double.parseDouble(String.valueOf(part)) * 1000 / total) / 10.0;
    }
}
