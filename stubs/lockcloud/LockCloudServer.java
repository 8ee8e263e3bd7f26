/*
 * Stand-in for the app's lock cloud servers (api.lockservice.example, api.example,
 * server.lockservice.example, web.lockservice.example, server.vendor.example, uploads.example and
 * the Qiniu upload host), which can't be had here. One small HTTP server on this machine keeps
 * users, locks, keys, keypad passcodes, IC cards, fingerprints, wireless keypads, companies with
 * their holidays and staff, bills, key groups, gateways, point records, lock settings, the records
 * and diagnoses sent from locks and uploaded files in memory and answers every endpoint the app
 * calls from that state, in the shapes the callers parse. LockCloudHosts (system property
 * lockcloud.url) points the app at it.
 */
package lockcloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.ttlock.bl.sdk.constant.Feature;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class LockCloudServer {
    /** Error codes in {errorCode, alert}; -4, -2002 and -2012 are the ones the app's code tests. */
    public static final int FAIL = -1, PARAM = -3, TOKEN = -4, CODE = -1001, EXISTS = -1002,
            NO_ACCOUNT = -1003, WRONG_PASSWORD = -1004, NO_LOCK = -2001, NO_KEY = -2002,
            NO_RIGHT = -2003, NOT_FOUND = -2004, INVALID_KEY = -2005, NO_GATEWAY = -2012;
    /** userType and keyStatus values as the app compares them. */
    static final String ADMIN = "110301", USER = "110302", AUTH_ADMIN = "110304", NORMAL = "110401", FROZEN = "110405";
    public static final int DEFAULT_FEATURES = Feature.PASSCODE | Feature.IC | Feature.FINGER_PRINT | Feature.WRIST_BAND
            | Feature.AUTO_LOCK | Feature.MANUAL_LOCK | Feature.GET_ADMIN_CODE | Feature.FREEZE_LOCK
            | Feature.AUDIO_MANAGEMENT | Feature.SHOW_PASSCODE | Feature.GATEWAY_UNLOCK | Feature.WIRELESS_KEYBOARD;

    /** The security questions a user picks from. */
    static final String[] QUESTIONS = {"What is the name of your first school?", "What city were you born in?",
            "What was the name of your first pet?", "What is your favourite book?"};
    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[20];
    private JsonObject splash;
    private static int seq = 100;

    interface Api {
        Object call(Req r) throws Fail;
    }

    static class Fail extends Exception {
        final int code;

        Fail(int code, String alert) {
            super(alert);
            this.code = code;
        }
    }

    /** A reply that is not the usual JSON with HTTP 200. */
    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(UTF_8));
        }

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request: its path, headers, form, query and multipart fields, and uploaded files. */
    static class Req {
        String path, token;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;

        String s(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }

        String need(String name) throws Fail {
            String v = s(name);
            if (v.isEmpty()) throw new Fail(PARAM, "Missing parameter " + name);
            return v;
        }

        int i(String name) throws Fail {
            return (int) l(name);
        }

        int i(String name, int def) throws Fail {
            return s(name).isEmpty() ? def : i(name);
        }

        long l(String name) throws Fail {
            try {
                return Long.parseLong(need(name));
            } catch (NumberFormatException e) {
                throw new Fail(PARAM, "Invalid parameter " + name);
            }
        }
    }

    private LockCloudServer(int port) throws IOException {
        random.nextBytes(secret);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "lockcloud");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::exchange);
        userApis();
        keyApis();
        credentialApis("/identityCard", "cards", "cardId", "cardName", "cardNumber", "isRemoteAdd");
        credentialApis("/fingerprint", "fingerprints", "fingerprintId", "fingerprintName", "fingerprintNumber", null);
        lockApis();
        otherApis();
        groupGatewayAndPointApis();
    }

    /** Starts a server on loopback; port 0 takes any free port. */
    public static LockCloudServer start(int port) {
        try {
            LockCloudServer server = new LockCloudServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** What is kept for the lock in a table ("records" of its log, "lockErrors" of diagnoses). */
    public synchronized List<JsonObject> kept(String table, Object lockId) {
        return all(table, "lockId", lockId);
    }

    /** The verification code last sent to an account (a phone number with its area code, or an email). */
    public synchronized String sentCode(String account) {
        return codes.get(account);
    }

    /** README start: LockCloudServer [port] [seed.json]. */
    public static void main(String[] args) throws IOException {
        LockCloudServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) server.seed(new InputStreamReader(new FileInputStream(args[1]), UTF_8));
        System.out.println("lock cloud stand-in at " + server.baseUrl() + " (run the app with -Dlockcloud.url=" + server.baseUrl() + ")");
    }

    /**
     * Loads a seed: {"users":[{"account","password","nickname","email","mobile","countryCode","pointNumber",
     * "locks":[{LockData fields: lockName, lockMac, lockVersion{...}, adminPwd, lockKey, noKeyPwd, deletePwd,
     * aesKeyStr, lockFlagPos, specialValue, electricQuantity, timezoneRawOffset, ...; and lockAlias, gateway,
     * companyId, factoryDate}], "repairs":[{companyId, description}]}], "companies":[{companyId, companyName,
     * customerServiceTelephone, bannerImgUrl, pointInfo, bills:[{amount, rentCollectDate, rentPaidDate, status}]}],
     * "splash":{url, linkUrl, ...}}; a user may also have "plugs":[{plugName, plugMac}] (gateways) and
     * "pointRecords":[{description, pointNumber, recordType}], whose points add to the user's.
     * Passwords are plain text; each lock's key is held by its user as admin.
     */
    public synchronized void seed(Reader json) {
        JsonObject s = JsonParser.parseReader(json).getAsJsonObject();
        for (JsonElement e : array(s, "users")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject user = newUser(u.get("account").getAsString(), DigitUtil.getMD5(u.get("password").getAsString()));
            map(user, u, "nickname email mobile countryCode pointNumber");
            for (JsonElement l : array(u, "locks")) newLock(l.getAsJsonObject().deepCopy(), user);
            for (JsonElement p : array(u, "repairs")) {
                JsonObject repair = p.getAsJsonObject().deepCopy();
                repair.addProperty("repairRecordId", ++seq);
                repair.add("uid", user.get("uid"));
                t("repairs").add(repair);
            }
            seedGatewaysAndPoints(u, user);
        }
        for (JsonElement e : array(s, "companies")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            for (JsonElement b : array(c, "bills")) {
                JsonObject bill = b.getAsJsonObject().deepCopy();
                bill.addProperty("rentCollectRecordId", ++seq);
                bill.add("companyId", c.get("companyId"));
                t("bills").add(bill);
            }
            c.remove("bills");
            t("companies").add(c);
        }
        if (s.has("splash")) splash = s.getAsJsonObject("splash");
    }

    // ---------------------------------------------------------------- users and account

    private void userApis() {
        on("/user/sendValidationCode", r -> {
            String account = r.need("account");
            if (r.i("codeType", 1) == 1 && account(account) != null)
                throw new Fail(EXISTS, "This account is already registered");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(account, code);
            System.out.println("lock cloud stand-in: verification code for " + account + ": " + code);
            return ok();
        });
        on("/user/register", r -> {
            String email = r.s("email"), mobile = r.s("mobile");
            String account = email.isEmpty() ? r.s("countryCode") + mobile : email;
            if (email.isEmpty() && mobile.isEmpty()) throw new Fail(PARAM, "Enter a phone number or an email");
            if (account(account) != null) throw new Fail(EXISTS, "This account is already registered");
            checkCode(account, r.s("verificationCode"));
            JsonObject user = newUser(account, r.need("password"));
            map(user, obj("email", email, "mobile", mobile, "countryCode", r.s("countryCode")), "email mobile countryCode");
            return login(user);
        });
        on("/user/login", r -> {
            JsonObject user = account(r.need("username"));
            if (user == null) throw new Fail(NO_ACCOUNT, "The account does not exist");
            checkPassword(user, r.need("password"));
            return login(user);
        });
        on("/user/logout", r -> {
            user(r).addProperty("accessToken", "");
            return ok();
        });
        on("/user/getUserInfo", r -> {
            JsonObject o = ok();
            map(o, user(r), "uid userid=account nickname email mobile countryCode headUrl");
            return o;
        });
        on("/user/updateUserInfo", r -> set(user(r), "nickname", r.need("nickname")));
        on("/user/checkPassword", r -> {
            checkPassword(user(r), r.need("password"));
            return ok();
        });
        on("/user/changePassword", r -> {
            checkPassword(user(r), r.need("oldPassword"));
            return set(r.user, "password", r.need("newPassword").toLowerCase());
        });
        on("/user/bindMobile", r -> {
            String account = r.s("countryCode") + r.need("mobile");
            if (account(account) != null) throw new Fail(EXISTS, "This phone number is already in use");
            checkCode(account, r.s("verificationCode"));
            return set(user(r), "countryCode", r.s("countryCode"), "mobile", r.s("mobile"));
        });
        on("/user/bindEmail", r -> {
            String email = r.s("email");
            JsonObject user = user(r);
            if (email.isEmpty() && str(user, "mobile").isEmpty())
                throw new Fail(FAIL, "Bind a phone number before removing the email");
            if (!email.isEmpty()) {
                if (account(email) != null) throw new Fail(EXISTS, "This email is already in use");
                checkCode(email, r.s("verificationCode"));
            }
            return set(user, "email", email);
        });
        on("/user/delete", r -> {
            checkCode(str(user(r), "account"), r.s("verificationCode"));
            for (JsonObject k : all("keys", "uid", r.user.get("uid"))) deleteKey(k);
            t("users").remove(r.user);
            return ok();
        });
        on("/user/setAlertMode", r -> set(user(r), "alertMode", r.s("alertMode"), "alertOn", r.s("isOn")));
        on("/user/setTouchUnlockFlag", r -> set(user(r), "touchUnlock", r.s("isOn")));
        on("/user/transferLockConfirm", r -> {
            user(r);
            JsonObject receiver = account(r.need("receiverUserid"));
            if (receiver == null) throw new Fail(NO_ACCOUNT, "The account does not exist");
            return ok("receiverUid", receiver.get("uid"), "receiverUserid", receiver.get("account"));
        });
        on("/point/getPointNumber", r -> ok("pointNumber", num(user(r), "pointNumber")));
        on("/user/getUpToken", r -> {
            user(r);
            String dir = "upload" + r.s("type");
            String policy = b64(obj("scope", "uploads:" + dir, "deadline", System.currentTimeMillis() / 1000 + 3600).toString().getBytes(UTF_8));
            return ok("dir", dir, "upToken", "lockcloud:" + sign(policy) + ":" + policy);
        });
        on("/safeAnswer/getQuestionList", r -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < QUESTIONS.length; i++) list.add(obj("questionId", i + 1, "question", QUESTIONS[i]));
            return ok("list", list);
        });
        on("/safeAnswer/add", r -> {
            JsonArray answers = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.need("questionAndAnswerList")).getAsJsonArray()) {
                int id = e.getAsJsonObject().get("questionId").getAsInt();
                if (id < 1 || id > QUESTIONS.length) throw new Fail(PARAM, "Invalid parameter questionId");
                answers.add(obj("questionId", id, "question", QUESTIONS[id - 1], "answer", e.getAsJsonObject().get("answer").getAsString()));
            }
            return set(user(r), "safeAnswers", answers);
        });
        on("/safeAnswer/getOwnQuestionList", r -> {
            JsonObject owner = account(r.need("userid"));
            if (owner == null) throw new Fail(NO_ACCOUNT, "The account does not exist");
            // the answers go only to the signed-in owner
            boolean own = owner.equals(find("users", "accessToken", r.token == null || r.token.isEmpty() ? "-" : r.token));
            JsonArray list = new JsonArray();
            for (JsonElement e : array(owner, "safeAnswers")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                if (!own) q.remove("answer");
                list.add(q);
            }
            return ok("list", list);
        });
    }

    private JsonObject newUser(String account, String passwordMd5) {
        int uid = ++seq;
        JsonObject u = obj("uid", uid, "account", account, "password", passwordMd5.toLowerCase(), "accessToken", "",
                "nickname", account.contains("@") ? account.substring(0, account.indexOf('@')) : account,
                "email", account.contains("@") ? account : "", "mobile", "", "countryCode", "", "headUrl", "", "pointNumber", 0);
        t("users").add(u);
        return u;
    }

    /** The user whose account, email, phone number, or area code and phone number is the name. */
    private JsonObject account(String name) {
        if (name.isEmpty()) return null;
        for (JsonObject u : t("users")) {
            String mobile = str(u, "mobile");
            if (name.equals(str(u, "account")) || name.equals(str(u, "email"))
                    || !mobile.isEmpty() && (name.equals(mobile) || name.equals(str(u, "countryCode") + mobile)))
                return u;
        }
        return null;
    }

    private JsonObject login(JsonObject user) {
        user.addProperty("accessToken", UUID.randomUUID().toString().replace("-", ""));
        JsonObject o = ok();
        map(o, user, "uid userid=account accessToken nickname email mobile headUrl");
        return o;
    }

    private void checkPassword(JsonObject user, String md5) throws Fail {
        if (!str(user, "password").equalsIgnoreCase(md5)) throw new Fail(WRONG_PASSWORD, "Wrong password");
    }

    private void checkCode(String account, String code) throws Fail {
        if (code.isEmpty() || !code.equals(codes.get(account)))
            throw new Fail(CODE, "The verification code is wrong");
        codes.remove(account);
    }

    /** The user of the request's accessToken header; -4 when it names nobody. */
    private JsonObject user(Req r) throws Fail {
        for (JsonObject u : t("users"))
            if (r.token != null && !r.token.isEmpty() && r.token.equals(str(u, "accessToken"))) return r.user = u;
        throw new Fail(TOKEN, "Your login has expired, please log in again");
    }

    // ---------------------------------------------------------------- keys and sync

    private void keyApis() {
        on("/check/syncData", r -> {
            JsonArray list = new JsonArray();
            JsonArray groups = new JsonArray();
            for (JsonObject k : all("keys", "uid", user(r).get("uid"))) list.add(keyJson(k));
            for (JsonObject g : all("groups", "uid", r.user.get("uid"))) groups.add(g.deepCopy());
            return ok("keyList", list, "keyGroupList", groups, "lastUpdateDate", System.currentTimeMillis());
        });
        on("/key/send", r -> {
            JsonObject lock = managed(r);
            // a phone number is the account's with the country code sent, not another country's
            JsonObject receiver = account(r.s("countryCode") + r.need("receiverUsername"));
            if (receiver == null && (r.s("countryCode").isEmpty() || !r.s("receiverUsername").matches("[0-9]+")))
                receiver = account(r.s("receiverUsername"));
            if (receiver == null) throw new Fail(NO_ACCOUNT, "The receiver's account does not exist");
            if (keyOf(receiver, lock) != null) throw new Fail(EXISTS, "This user already has a key for this lock");
            JsonObject key = newKey(lock, receiver, r.i("keyRight", 0) == 1 ? AUTH_ADMIN : USER);
            put(key, r, "startDate endDate keyType startDay endDay isRemoteUnlock keyRight", "weekDays remarks keyName=keyNameForAdmin");
            key.addProperty("senderUid", num(r.user, "uid"));
            return ok("keyId", key.get("keyId"));
        });
        on("/key/listUser", r -> {
            JsonObject lock = managed(r);
            String status = r.s("keyStatus"), search = r.s("searchStr");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject k : all("keys", "lockId", lock.get("lockId"))) {
                JsonObject u = find("users", "uid", k.get("uid"));
                if (ADMIN.equals(str(k, "userType")) || !status.isEmpty() && !status.equals(str(k, "keyStatus"))
                        || !(str(u, "account") + " " + str(u, "nickname") + " " + str(k, "keyName")).contains(search))
                    continue;
                JsonObject o = new JsonObject();
                map(o, k, "keyId lockId uid keyname=keyName keyStatus startDate endDate startDay endDay weekDays isRemoteUnlock keyRight keyType date remarks");
                map(o, u, "userId=account usernickName=nickname userHeadUrl=headUrl");
                items.add(o);
            }
            return page(items, r);
        });
        on("/key/delete", r -> {
            JsonObject key = ownOrManagedKey(r);
            deleteKey(key);
            return ok();
        });
        on("/key/freeze", r -> set(managedKey(r), "keyStatus", FROZEN));
        on("/key/updateMonitorFlag", r -> set(ownKey(r), "monitorFlag", r.i("monitorFlag")));
        on("/key/checkValid", r -> {
            valid(ownKey(r));
            return ok();
        });
        on("/key/reset", r -> {
            JsonObject lock = managed(r);
            for (JsonObject k : all("keys", "lockId", lock.get("lockId")))
                if (!ADMIN.equals(str(k, "userType"))) t("keys").remove(k);
            return set(lock, "lockFlagPos", r.i("lockFlagPos"));
        });
    }

    private JsonObject newKey(JsonObject lock, JsonObject user, String userType) {
        JsonObject k = obj("keyId", ++seq, "lockId", num(lock, "lockId"), "uid", num(user, "uid"), "userType", userType,
                "keyStatus", NORMAL, "keyRight", ADMIN.equals(userType) ? 1 : 0, "keyName", "", "remarks", "",
                "startDate", 0, "endDate", 0, "keyType", 0, "startDay", 0, "endDay", 0, "weekDays", "",
                "isRemoteUnlock", ADMIN.equals(userType) ? 1 : 0, "monitorFlag", 0, "date", System.currentTimeMillis(), "bondPassword", "");
        t("keys").add(k);
        return k;
    }

    /** A key as the app's VirtualKey names its fields, with its lock's LockVersion under "lockVersion". */
    private JsonObject keyJson(JsonObject k) {
        JsonObject lock = locks(k.get("lockId")), admin = find("users", "uid", lock.get("adminUid")), o = new JsonObject();
        map(o, k, "keyId lockId uid keyName remark=remarks keyStatus userType keyRight startTime=startDate endTime=endDate keyType startDay endDay weekDays isRemoteUnlock monitorFlag bondPassword");
        map(o, lock, "lockName lockAlias lockMac unLockKey=lockKey aesKeyStr lockFlagPos timezoneRawOffSet=timezoneRawOffset feature=specialValue battery=electricQuantity modelNumber=modelNum hardwareRevision firmwareRevision factoryDate isAttendance isFrozen companyId adminUid lockVersion");
        map(o, admin, "adminAccount=account adminNickname=nickname");
        map(o, lock, "autoLockTime lightingTime passageMode");
        if (!str(k, "userType").equals(USER))
            map(o, lock, "adminPs=adminPwd adminKeyboardPs=noKeyPwd deletePs=deletePwd pwdInfo timestamp");
        map(o, k, "groupId");
        o.addProperty("wirelessKeyboardSpecialValue", all("keypads", "lockId", lock.get("lockId")).isEmpty() ? 0 : 1);
        return o;
    }

    private void deleteKey(JsonObject key) {
        if (ADMIN.equals(str(key, "userType"))) deleteLock(locks(key.get("lockId")));
        else t("keys").remove(key);
    }

    private void valid(JsonObject key) throws Fail {
        long now = System.currentTimeMillis(), start = num(key, "startDate"), end = num(key, "endDate");
        if (!NORMAL.equals(str(key, "keyStatus")) || start != 0 && (now < start || now > end))
            throw new Fail(INVALID_KEY, "The key is frozen or outside its validity period");
    }

    private JsonObject keyOf(JsonObject user, JsonObject lock) {
        for (JsonObject k : all("keys", "lockId", lock.get("lockId")))
            if (str(k, "uid").equals(str(user, "uid"))) return k;
        return null;
    }

    private JsonObject ownKey(Req r) throws Fail {
        JsonObject key = find("keys", "keyId", r.need("keyId"));
        if (key == null || !str(key, "uid").equals(str(user(r), "uid"))) throw new Fail(NO_KEY, "The key does not exist");
        return key;
    }

    /** The keyId's key when the user holds it or manages its lock. */
    private JsonObject ownOrManagedKey(Req r) throws Fail {
        JsonObject key = find("keys", "keyId", r.need("keyId"));
        if (key == null) throw new Fail(NO_KEY, "The key does not exist");
        if (!str(key, "uid").equals(str(user(r), "uid"))) manager(r.user, locks(key.get("lockId")), false);
        return key;
    }

    private JsonObject managedKey(Req r) throws Fail {
        JsonObject lock = managed(r), key = find("keys", "keyId", r.need("keyId"));
        if (key == null || !str(key, "lockId").equals(str(lock, "lockId"))) throw new Fail(NO_KEY, "The key does not exist");
        return key;
    }

    // ---------------------------------------------------------------- locks

    /** The lockId's lock; -2001 when there is none. */
    private JsonObject lock(Req r) throws Fail {
        JsonObject lock = locks(r.need("lockId"));
        if (lock == null) throw new Fail(NO_LOCK, "The lock does not exist");
        return lock;
    }

    private JsonObject locks(Object lockId) {
        return find("locks", "lockId", lockId);
    }

    /** The lockId's lock, when the user holds a key for it. */
    private JsonObject held(Req r) throws Fail {
        JsonObject lock = lock(r);
        if (keyOf(user(r), lock) == null) throw new Fail(NO_RIGHT, "You have no key for this lock");
        return lock;
    }

    /** The lockId's lock, when the user is its administrator or an authorised administrator. */
    private JsonObject managed(Req r) throws Fail {
        JsonObject lock = lock(r);
        return manager(user(r), lock, false);
    }

    private JsonObject manager(JsonObject user, JsonObject lock, boolean adminOnly) throws Fail {
        JsonObject key = lock == null ? null : keyOf(user, lock);
        String type = key == null ? "" : str(key, "userType");
        if (!type.equals(ADMIN) && (adminOnly || !type.equals(AUTH_ADMIN)))
            throw new Fail(NO_RIGHT, "Only the lock's administrator can do this");
        return lock;
    }

    /** Mode 2 runs through the lock's gateway, mode 3 through NB-IoT; other modes only record. */
    private void remote(JsonObject lock, int mode) throws Fail {
        if (mode == 2 && str(lock, "gateway").isEmpty())
            throw new Fail(NO_GATEWAY, "The lock is not connected to a gateway");
        if (mode == 3 && (num(lock, "specialValue") & Feature.NB_LOCK) == 0)
            throw new Fail(FAIL, "The lock does not support NB-IoT");
    }

    /** A lock from LockData fields (lockVersion as an object or its JSON text), with its admin key. */
    private JsonObject newLock(JsonObject d, JsonObject admin) {
        int id = ++seq;
        JsonElement version = d.get("lockVersion");
        if (version != null && version.isJsonPrimitive()) version = JsonParser.parseString(version.getAsString());
        d.add("lockVersion", version != null && version.isJsonObject() ? version
                : obj("protocolType", 5, "protocolVersion", 3, "scene", 2, "groupId", 1, "orgId", 1));
        JsonObject defaults = obj("lockName", "Lock" + id, "lockMac", mac(), "adminPwd", digits(10), "lockKey", digits(10),
                "noKeyPwd", digits(7), "deletePwd", digits(7), "aesKeyStr", hex(16), "pwdInfo", "", "timestamp", System.currentTimeMillis(),
                "lockFlagPos", 0, "specialValue", DEFAULT_FEATURES, "electricQuantity", 100, "timezoneRawOffset", TimeZone.getDefault().getRawOffset(),
                "modelNum", "SL1-" + id, "hardwareRevision", "1.0", "firmwareRevision", "1.0." + id,
                "factoryDate", new SimpleDateFormat("yyyyMMdd").format(new Date()), "gateway", "", "companyId", 0);
        for (Map.Entry<String, JsonElement> e : defaults.entrySet())
            if (!d.has(e.getKey()) || d.get(e.getKey()).isJsonNull()) d.add(e.getKey(), e.getValue());
        d.addProperty("lockId", id);
        d.addProperty("adminUid", num(admin, "uid"));
        if (str(d, "lockAlias").isEmpty()) d.addProperty("lockAlias", str(d, "lockName"));
        map(d, obj("isAttendance", 2, "isFrozen", 0, "clockOffset", 0), "isAttendance isFrozen clockOffset");
        t("locks").add(d);
        newKey(d, admin, ADMIN);
        return d;
    }

    private void deleteLock(JsonObject lock) {
        for (String table : new String[]{"keys", "passcodes", "cards", "fingerprints", "keypads", "attendance"})
            t(table).removeAll(all(table, "lockId", lock.get("lockId")));
        t("locks").remove(lock);
    }

    private void lockApis() {
        on("/room/binddingAdmin", r -> {
            JsonObject data = JsonParser.parseString(r.need("lockData")).getAsJsonObject();
            JsonObject old = find("locks", "lockMac", str(data, "lockMac"));
            if (old != null) deleteLock(old);
            data.addProperty("lockAlias", r.s("lockAlias"));
            JsonObject lock = newLock(data, user(r));
            return ok("lockId", lock.get("lockId"), "keyId", keyOf(r.user, lock).get("keyId"));
        });
        on("/room/modifyPwd", r -> set(managed(r), r.i("passwordType") == 2 ? "deletePwd" : "noKeyPwd", r.need("password")));
        on("/room/getFactoryDate", r -> ok("factoryDate", held(r).get("factoryDate")));
        on("/room/plugListByLockId", r -> {
            JsonArray list = new JsonArray();
            JsonObject lock = held(r);
            if (!str(lock, "gateway").isEmpty())
                list.add(obj("plugId", num(lock, "lockId"), "plugName", str(lock, "gateway"), "lockId", num(lock, "lockId")));
            return ok("list", list);
        });
        on("/room/updateSetting", r -> set(managed(r), "isAttendance", r.i("isAttendance")));
        // settings that the app sets on the lock first; passage mode is off (2) until configured
        on("/room/setAutoLockTime", r -> set(managed(r), "autoLockTime", r.i("autoLockTime")));
        on("/room/setLightingTime", r -> set(managed(r), "lightingTime", r.i("lightingTime")));
        on("/room/updateSpecialValue", r -> set(managed(r), "specialValue", r.i("specialValue")));
        on("/room/configPassageMode", r -> {
            JsonObject mode = new JsonObject();
            put(mode, r, "passageMode startDate endDate isAllDay", "weekDays");
            return set(managed(r), "passageMode", r.i("passageMode"), "passage", mode);
        });
        on("/room/getPassageModeConfig", r -> {
            JsonObject o = ok("passageMode", 2);
            map(o, managed(r).getAsJsonObject("passage"), "passageMode startDate endDate isAllDay weekDays");
            return o;
        });
        on("/room/registerNb", r -> {
            JsonObject lock = managed(r), nb = new JsonObject();
            remote(lock, 3);
            put(nb, r, "nbRssi", "nbNodeId nbCardNumber nbOperator");
            r.need("nbNodeId");
            return set(lock, "nb", nb);
        });
        on("/room/getNbDeviceInfo", r -> {
            JsonObject o = ok();
            map(o, managed(r).getAsJsonObject("nb"), "nbNodeId nbCardNumber nbRssi nbOperator");
            return o;
        });
        on("/room/setBondPassword", r -> set(keyOf(user(r), held(r)), "bondPassword", r.need("bondPassword")));
        on("/room/freeze", r -> freeze(r, 1));
        on("/room/unfreeze", r -> freeze(r, 0));
        on("/room/unlock", r -> remoteOperation(r, 1));
        on("/room/lock", r -> remoteOperation(r, 2));
        on("/room/queryDate", r -> {
            JsonObject lock = managed(r);
            remote(lock, 2);
            return obj("date", System.currentTimeMillis() + num(lock, "clockOffset"));
        });
        on("/room/updateDate", r -> {
            JsonObject lock = managed(r);
            remote(lock, 2);
            set(lock, "clockOffset", 0);
            return obj("date", System.currentTimeMillis());
        });
        on("/room/listForTransfer", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject k : all("keys", "uid", user(r).get("uid"))) {
                if (!ADMIN.equals(str(k, "userType"))) continue;
                JsonObject o = new JsonObject();
                map(o, locks(k.get("lockId")), "lockId lockAlias lockVersion");
                list.add(o);
            }
            return ok("list", list);
        });
        on("/room/transfer", r -> {
            checkCode(str(user(r), "account"), r.s("verificationCode"));
            JsonObject receiver = find("users", "uid", r.need("receiverUid"));
            if (receiver == null) throw new Fail(NO_ACCOUNT, "The receiver's account does not exist");
            for (JsonElement id : JsonParser.parseString(r.need("lockIdList")).getAsJsonArray()) {
                JsonObject lock = manager(r.user, locks(id.getAsString()), true);
                t("keys").removeAll(all("keys", "lockId", lock.get("lockId")));
                lock.add("adminUid", receiver.get("uid"));
                newKey(lock, receiver, ADMIN);
            }
            return ok();
        });
        on("/lockRecords/unlockFromApp", r -> {
            JsonObject lock = held(r), record = new JsonObject();
            put(record, r, "lockId keyId recordType success electricQuantity lockDate appDate", "userid");
            t("records").add(record);
            return set(lock, "electricQuantity", r.i("electricQuantity", (int) num(lock, "electricQuantity")));
        });
        on("/lockRecords/fromLock", r -> {
            JsonObject lock = held(r);
            for (JsonElement e : JsonParser.parseString(r.need("records")).getAsJsonArray()) {
                JsonObject record = obj("lockId", num(lock, "lockId"), "success", 1);
                map(record, e.getAsJsonObject(), "recordType uid recordId electricQuantity lockDate=operateDate");
                t("records").add(record);
            }
            return ok();
        });
        on("/errorCollection/lock", r -> {
            JsonObject error = obj("lockId", num(held(r), "lockId"), "date", System.currentTimeMillis());
            put(error, r, "keyId", "lockMac lockName command errorCode errorMsg");
            t("lockErrors").add(error);
            return ok();
        });
        // The lock's model and revisions are kept; the newest firmware of a model is the newest
        // that any lock of that model has reported.
        on("/room/update", r -> {
            JsonObject lock = managed(r);
            put(lock, r, "", "modelNum hardwareRevision firmwareRevision");
            String latest = str(lock, "firmwareRevision");
            for (JsonObject l : all("locks", "modelNum", str(lock, "modelNum")))
                if (newer(str(l, "firmwareRevision"), latest)) latest = str(l, "firmwareRevision");
            return ok("needUpgrade", latest.equals(str(lock, "firmwareRevision")) ? 0 : 1, "firmwareRevision", latest);
        });
    }

    /** Whether dotted revision a (such as 1.0.12) comes after b, compared part by part as numbers. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong("0" + x[i].replaceAll("\\D", "")) : 0;
            long q = i < y.length ? Long.parseLong("0" + y[i].replaceAll("\\D", "")) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private JsonObject freeze(Req r, int frozen) throws Fail {
        JsonObject lock = manager(user(r), lock(r), true);
        remote(lock, r.i("type", 1));
        return set(lock, "isFrozen", frozen);
    }

    /** Unlocks (1) or locks (2) through the gateway, for a valid key allowed to do it remotely. */
    private JsonObject remoteOperation(Req r, int recordType) throws Fail {
        JsonObject lock = held(r), key = keyOf(r.user, lock);
        valid(key);
        if (num(key, "isRemoteUnlock") != 1 && !ADMIN.equals(str(key, "userType")))
            throw new Fail(NO_RIGHT, "Remote unlocking is not enabled for this key");
        if (num(lock, "isFrozen") == 1) throw new Fail(FAIL, "The lock is frozen");
        remote(lock, 2);
        t("records").add(obj("lockId", num(lock, "lockId"), "keyId", num(key, "keyId"), "recordType", recordType,
                "success", 1, "lockDate", System.currentTimeMillis()));
        return ok();
    }

    // ---------------------------------------------------------------- passcodes, cards, fingerprints, keypads

    /** add, list, delete and update of IC cards or fingerprints, which differ only in names. */
    private void credentialApis(String base, String table, String id, String name, String number, String addMode) {
        on(base + "/add", r -> {
            JsonObject lock = managed(r);
            int mode = addMode == null ? 2 : r.i(addMode, 2);
            remote(lock, mode == 1 ? 2 : mode == 2 ? 1 : mode); // isRemoteAdd: 1 gateway, 2 Bluetooth, 3 NB-IoT
            for (JsonObject c : all(table, "lockId", lock.get("lockId")))
                if (str(c, number).equals(r.need(number))) throw new Fail(EXISTS, "It is already added to this lock");
            JsonObject c = obj(id, ++seq, "lockId", num(lock, "lockId"), "createDate", System.currentTimeMillis(),
                    "userId", str(r.user, "account"), "nickName", str(r.user, "nickname"));
            put(c, r, "startDate endDate", name + " " + number);
            t(table).add(c);
            return ok(id, c.get(id));
        });
        on(base + "/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : all(table, "lockId", managed(r).get("lockId"))) {
                long now = System.currentTimeMillis(), start = num(c, "startDate");
                JsonObject o = c.deepCopy();
                o.addProperty("status", start == 0 ? 1 : now < start ? 3 : now > num(c, "endDate") ? 2 : 1);
                items.add(o);
            }
            return page(items, r);
        });
        on(base + "/delete", r -> {
            JsonObject lock = managed(r);
            remote(lock, r.i("type", 1));
            if (r.i(id) == 0) t(table).removeAll(all(table, "lockId", lock.get("lockId")));
            else t(table).remove(item(r, table, id));
            return ok();
        });
        on(base + "/update", r -> {
            put(item(r, table, id), r, "startDate endDate", name);
            return ok();
        });
    }

    /** The row of the table whose idField is the request's, on a lock the user manages. */
    private JsonObject item(Req r, String table, String idField) throws Fail {
        JsonObject o = find(table, idField, r.need(idField));
        if (o == null) throw new Fail(NOT_FOUND, "It does not exist");
        manager(user(r), locks(o.get("lockId")), false);
        return o;
    }

    private void otherApis() {
        on("/fingerprint/isSameName", r -> {
            JsonObject lock = managed(r);
            boolean card = r.i("type", 1) == 2;
            for (JsonObject c : all(card ? "cards" : "fingerprints", "lockId", lock.get("lockId")))
                if (str(c, card ? "cardName" : "fingerprintName").equals(r.s("name")))
                    throw new Fail(EXISTS, "This name is already in use");
            return ok();
        });
        on("/keyboardPwd/get", r -> {
            JsonObject lock = managed(r);
            String pwd;
            do pwd = digits(r.i("keyboardPwdType", 2) == 1 ? 9 : 7);
            while (passcode(lock, pwd) != null);
            JsonObject p = newPasscode(lock, r, pwd);
            put(p, r, "keyboardPwdType keyboardPwdVersion", "");
            return ok("keyboardPwd", pwd, "keyboardPwdId", p.get("keyboardPwdId"));
        });
        on("/keyboardPwd/add", r -> {
            JsonObject lock = managed(r);
            remote(lock, r.i("addType", 1));
            if (passcode(lock, r.need("keyboardPwd")) != null) throw new Fail(EXISTS, "This passcode is already in use");
            JsonObject p = newPasscode(lock, r, r.s("keyboardPwd"));
            put(p, r, "keyboardPwdType", "");
            return ok("keyboardPwdId", p.get("keyboardPwdId"));
        });
        on("/keyboardPwd/rename", r -> set(item(r, "passcodes", "keyboardPwdId"), "keyboardPwdName", r.need("keyboardPwdName")));
        on("/wirelessKeyboard/add", r -> {
            JsonObject lock = managed(r);
            t("keypads").removeAll(all("keypads", "wirelessKeyboardMac", r.need("wirelessKeyboardMac")));
            JsonObject k = obj("wirelessKeyboardId", ++seq, "lockId", num(lock, "lockId"));
            put(k, r, "wirelessKeyboardSpecialValue", "wirelessKeyboardName wirelessKeyboardNumber wirelessKeyboardMac");
            t("keypads").add(k);
            JsonObject o = ok();
            map(o, k, "wirelessKeyboardId wirelessKeyboardName wirelessKeyboardNumber wirelessKeyboardMac");
            return o;
        });
        on("/wirelessKeyboard/listByLock", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject k : all("keypads", "lockId", managed(r).get("lockId"))) list.add(k.deepCopy());
            return ok("list", list);
        });
        on("/wirelessKeyboard/rename", r -> set(item(r, "keypads", "wirelessKeyboardId"), "wirelessKeyboardName", r.need("wirelessKeyboardName")));
        on("/wirelessKeyboard/delete", r -> {
            t("keypads").remove(item(r, "keypads", "wirelessKeyboardId"));
            return ok();
        });
        companyApis();
        on("/check/getServerDatetime", r -> ok("date", System.currentTimeMillis()));
        on("/check/getNbPlatformIpAndPort", r -> {
            // the NB-IoT platform that NB locks report to is this server
            JsonArray list = new JsonArray();
            list.add(obj("ip", http.getAddress().getAddress().getHostAddress(), "port", http.getAddress().getPort()));
            return ok("list", list);
        });
        on("/check/getCids", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject k : all("keys", "uid", user(r).get("uid"))) {
                JsonElement cid = locks(k.get("lockId")).get("companyId");
                if (cid.getAsInt() != 0 && !list.contains(obj("cid", cid))) list.add(obj("cid", cid));
            }
            return ok("list", list);
        });
        on("/check/updateSplashScreen", r -> {
            long last = r.s("lastUpdateDate").isEmpty() ? 0 : r.l("lastUpdateDate");
            if (splash == null || num(splash, "lastUpdateDate") <= last) return ok("needUpdate", 0);
            JsonObject o = splash.deepCopy();
            o.addProperty("errorCode", 0);
            o.addProperty("needUpdate", 1);
            return o;
        });
        on("/page/clause", r -> new Reply(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>Terms</title></head><body>"
                + "<h1>Terms of use and privacy</h1><p>App: " + esc(r.s("packageName")) + "</p><p>Language: " + esc(r.s("language"))
                + "</p><p>Accounts, locks and keys are kept on this lock cloud stand-in only while it runs.</p></body></html>"));
        on("/upload/uploadHeadImage", r -> {
            JsonObject user = find("users", "uid", r.s("uid"));
            byte[] png = r.files.get("file");
            if (user == null || png == null)
                return new Reply(200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><result>0</result></response>");
            String key = "head/" + str(user, "uid") + "/" + (++seq) + (r.s("fix").isEmpty() ? ".png" : r.s("fix"));
            files.put(key, png);
            user.addProperty("headUrl", baseUrl() + "/" + key);
            return new Reply(200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><result>1</result><headurl>"
                    + esc(str(user, "headUrl")) + "</headurl></response>");
        });
        on("/", this::qiniuUpload);
    }

    private JsonObject newPasscode(JsonObject lock, Req r, String pwd) {
        JsonObject p = obj("keyboardPwdId", ++seq, "lockId", num(lock, "lockId"), "keyboardPwd", pwd, "keyboardPwdName", "",
                "startDate", r.s("startDate").isEmpty() ? 0 : Long.parseLong(r.s("startDate")),
                "endDate", r.s("endDate").isEmpty() ? 0 : Long.parseLong(r.s("endDate")),
                "sendDate", System.currentTimeMillis(), "senderUid", num(r.user, "uid"));
        t("passcodes").add(p);
        return p;
    }

    private JsonObject passcode(JsonObject lock, String pwd) {
        for (JsonObject p : all("passcodes", "lockId", lock.get("lockId"))) if (pwd.equals(str(p, "keyboardPwd"))) return p;
        return null;
    }

    private void companyApis() {
        on("/companyForSciener/isExistenceCompany", r -> {
            JsonObject c = find("attendance", "lockId", managed(r).get("lockId"));
            return ok("companyIdForSciener", c == null ? 0 : num(c, "companyIdForSciener"));
        });
        on("/companyForSciener/add", r -> {
            JsonObject lock = managed(r);
            if (find("attendance", "lockId", lock.get("lockId")) != null) throw new Fail(EXISTS, "The lock already has a company");
            JsonObject c = obj("companyIdForSciener", ++seq, "lockId", num(lock, "lockId"));
            put(c, r, "workStartTime workEndTime attendanceType", "companyForScienerName workDay");
            t("attendance").add(c);
            return ok("companyIdForSciener", c.get("companyIdForSciener"));
        });
        on("/companyForSciener/query", r -> company(r).deepCopy());
        on("/companyForSciener/update", r -> {
            put(company(r), r, "workStartTime workEndTime attendanceType", "companyForScienerName workDay");
            return ok();
        });
        on("/companyForSciener/delete", r -> {
            t("attendance").remove(company(r));
            return ok();
        });
        on("/rentBill/getBannerInfo", r -> {
            JsonObject o = ok();
            map(o, rentCompany(r), "companyId companyName customerServiceTelephone bannerImgUrl pointInfo");
            return o;
        });
        on("/rentBill/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject b : all("bills", "companyId", rentCompany(r).get("companyId"))) {
                JsonObject o = new JsonObject();
                map(o, b, "rentCollectRecordId amount rentCollectDate rentPaidDate status");
                o.addProperty("isOverdue", num(b, "status") == 1 && num(b, "rentCollectDate") < System.currentTimeMillis() ? 1 : 0);
                items.add(o);
            }
            return page(items, r);
        });
        on("/repairRecord/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : all("repairs", "companyId", rentCompany(r).get("companyId")))
                if (str(o, "uid").equals(str(r.user, "uid"))) items.add(o.deepCopy());
            return page(items, r);
        });
        attendanceApis("/vacation", "vacations", "vacationId", "vacationName", "vacationStartDate vacationEndDate", "fillClassDate");
        attendanceApis("/staff", "staff", "staffId", "staffName", "attendanceType departmentId", "attendanceWay");
        on("/staff/update", r -> {
            r.need("staffName");
            put(item(r, "staff", "staffId"), r, "attendanceType departmentId", "staffName attendanceWay");
            return ok();
        });
    }

    /**
     * An attendance company's holidays or staff: the list (with vacationYear, the holidays whose first
     * day lies in that year), add (named, under the company's lock, where item finds them) and delete.
     */
    private void attendanceApis(String path, String table, String idField, String name, String numbers, String texts) {
        on(path + "/list", r -> {
            JsonArray list = new JsonArray();
            String year = r.s("vacationYear");
            for (JsonObject o : all(table, "companyIdForSciener", company(r).get("companyIdForSciener")))
                if (year.isEmpty() || new SimpleDateFormat("yyyy").format(new Date(num(o, "vacationStartDate"))).equals(year))
                    list.add(o.deepCopy());
            return ok("list", list);
        });
        on(path + "/add", r -> {
            JsonObject c = company(r), o = obj(idField, ++seq, "companyIdForSciener", c.get("companyIdForSciener"),
                    "lockId", c.get("lockId"), name, r.need(name));
            put(o, r, numbers, texts);
            t(table).add(o);
            return ok(idField, o.get(idField));
        });
        on(path + "/delete", r -> {
            t(table).remove(item(r, table, idField));
            return ok();
        });
    }

    private JsonObject company(Req r) throws Fail {
        JsonObject c = find("attendance", "companyIdForSciener", r.need("companyForScienerId"));
        if (c == null) throw new Fail(NOT_FOUND, "The company does not exist");
        manager(user(r), locks(c.get("lockId")), false);
        return c;
    }

    /** The companyId's apartment company, when the user holds a key for one of its locks. */
    private JsonObject rentCompany(Req r) throws Fail {
        JsonObject c = find("companies", "companyId", r.need("companyId"));
        for (JsonObject k : all("keys", "uid", user(r).get("uid")))
            if (c != null && str(locks(k.get("lockId")), "companyId").equals(str(c, "companyId"))) return c;
        throw new Fail(NOT_FOUND, "The apartment company does not exist");
    }

    /** Qiniu's form upload: token, key and file; the file is then served under uploads.example/<key>. */
    private Object qiniuUpload(Req r) {
        String[] token = r.s("token").split(":");
        String key = r.s("key");
        String error = null;
        // The first part of the token is never compared here: only the signature, the deadline and
        // the scope are checked. Qiniu also rejects a token whose access key it does not know.
        if (token.length != 3 || !sign(token[2]).equals(token[1])) error = "bad token";
        else {
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token[2]), UTF_8)).getAsJsonObject();
            // The text after "uploads:" in the scope is taken as a folder, and the key must lie
            // under it. Qiniu instead takes a scope of bucket:key as the one key allowed, unless
            // the policy asks for a prefix scope.
            if (num(policy, "deadline") < System.currentTimeMillis() / 1000) error = "expired token";
            else if (!key.startsWith(str(policy, "scope").substring("uploads:".length()) + "/")) error = "key doesn't match scope";
            else if (r.files.get("file") == null) error = "file is missing";
        }
        if (error != null) return new Reply(401, "application/json", obj("error", error).toString());
        files.put(key, r.files.get("file"));
        // A stored upload is answered with the key alone, while Qiniu's default answer also
        // carries the file's hash.
        return new Reply(200, "application/json", obj("key", key).toString());
    }

    // ---------------------------------------------------------------- key groups, key users, gateways and points

    private void groupGatewayAndPointApis() {
        on("/keyGroup/add", r -> {
            JsonObject group = obj("groupId", ++seq, "groupName", r.need("groupName"), "uid", num(user(r), "uid"));
            t("groups").add(group);
            return ok("groupId", group.get("groupId"));
        });
        on("/keyGroup/modify", r -> set(group(r), "groupName", r.need("groupName")));
        on("/keyGroup/delete", r -> {
            JsonObject group = group(r);
            for (JsonObject k : all("keys", "groupId", group.get("groupId"))) k.addProperty("groupId", 0);
            t("groups").remove(group);
            return ok();
        });
        on("/key/modifyGroup", r -> set(ownKey(r), "groupId", r.i("groupId") == 0 ? 0 : num(group(r), "groupId")));
        on("/user/listKeyUser", r -> page(keyUsers(r, false), r));
        on("/user/listExpireUser", r -> page(keyUsers(r, true), r));
        on("/plug/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : all("plugs", "uid", user(r).get("uid"))) items.add(p.deepCopy());
            return page(items, r);
        });
        on("/user/transferPlugConfirm", apis.get("/user/transferLockConfirm")); // the receiver, as for locks
        on("/plug/transfer", r -> {
            checkCode(str(user(r), "account"), r.s("verificationCode"));
            JsonObject receiver = find("users", "uid", r.need("receiverUid"));
            if (receiver == null) throw new Fail(NO_ACCOUNT, "The receiver's account does not exist");
            for (JsonElement id : JsonParser.parseString(r.need("plugIdList")).getAsJsonArray()) {
                JsonObject plug = find("plugs", "plugId", id.getAsString());
                if (plug == null || !str(plug, "uid").equals(str(r.user, "uid"))) throw new Fail(NOT_FOUND, "The gateway does not exist");
                plug.add("uid", receiver.get("uid"));
            }
            return ok();
        });
        on("/point/listRecord", r -> {
            JsonArray list = new JsonArray();
            int type = r.i("recordType", 0); // 0: all
            for (JsonObject p : all("pointRecords", "uid", user(r).get("uid")))
                if (type == 0 || type == num(p, "recordType")) list.add(p.deepCopy());
            return ok("list", list);
        });
        on("/point/getAutoLoginUrl", r -> ok("url", baseUrl() + "/page/mall?uid=" + num(user(r), "uid")));
        on("/page/mall", r -> {
            JsonObject user = find("users", "uid", r.need("uid"));
            if (user == null) return new Reply(404, "text/plain", "not found");
            return new Reply(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>Points mall</title></head><body>"
                    + "<h1>Points mall</h1><p>" + esc(str(user, "nickname")) + ": " + num(user, "pointNumber") + " points</p></body></html>");
        });
    }

    private void seedGatewaysAndPoints(JsonObject seed, JsonObject user) {
        for (JsonElement e : array(seed, "plugs")) {
            JsonObject plug = obj("plugId", ++seq, "plugMac", mac(), "uid", num(user, "uid"));
            map(plug, e.getAsJsonObject(), "plugName plugMac");
            t("plugs").add(plug);
        }
        for (JsonElement e : array(seed, "pointRecords")) {
            JsonObject record = obj("recordId", ++seq, "uid", num(user, "uid"), "recordType", 0, "date", System.currentTimeMillis());
            map(record, e.getAsJsonObject(), "description pointNumber recordType date");
            user.addProperty("pointNumber", num(user, "pointNumber") + num(record, "pointNumber"));
            t("pointRecords").add(record);
        }
    }

    /** The user's own key group of the groupId. */
    private JsonObject group(Req r) throws Fail {
        JsonObject group = find("groups", "groupId", r.need("groupId"));
        if (group == null || !str(group, "uid").equals(str(user(r), "uid"))) throw new Fail(NOT_FOUND, "The group does not exist");
        return group;
    }

    /** The other users holding keys to the locks the user administers: with a key in date, or with one ended. */
    private List<JsonObject> keyUsers(Req r, boolean expired) throws Fail {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject admin : all("keys", "uid", user(r).get("uid"))) {
            if (!ADMIN.equals(str(admin, "userType"))) continue;
            for (JsonObject k : all("keys", "lockId", admin.get("lockId"))) {
                JsonObject o = new JsonObject();
                map(o, find("users", "uid", k.get("uid")), "uid userId=account usernickName=nickname userHeadUrl=headUrl");
                boolean ended = num(k, "endDate") != 0 && num(k, "endDate") < System.currentTimeMillis();
                if (k != admin && ended == expired && !items.contains(o)) items.add(o);
            }
        }
        return items;
    }

    // ---------------------------------------------------------------- HTTP

    private void on(String path, Api api) {
        apis.put(path, api);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().toString().replaceAll("\\?.*|/+$", "");
            r.token = ex.getRequestHeaders().getFirst("accessToken");
            form(ex.getRequestURI().getRawQuery(), r);
            byte[] body = read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]*).*", "$1"), r);
            else form(new String(body, UTF_8), r);
            Api api = apis.get(r.path.isEmpty() ? "/" : r.path);
            if ("GET".equals(ex.getRequestMethod()) && !r.path.startsWith("/page/")) reply = file(r.path);
            else if (api == null) reply = new Reply(404, "application/json", error(FAIL, "Unknown endpoint " + r.path).toString());
            else {
                Object result;
                synchronized (this) {
                    try {
                        result = api.call(r);
                    } catch (Fail f) {
                        result = error(f.code, f.getMessage());
                    }
                }
                reply = result instanceof Reply ? (Reply) result : new Reply(200, "application/json; charset=utf-8", result.toString());
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "application/json", error(FAIL, String.valueOf(e)).toString());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(random.nextLong()));
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private synchronized Reply file(String path) {
        byte[] data = files.get(path.replaceAll("^/+", ""));
        if (data == null) return new Reply(404, "text/plain", "not found");
        return new Reply(200, path.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    private static void form(String text, Req r) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq > 0) r.p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is left out
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        Pattern name = Pattern.compile("[; ]name=\\s*\"([^\"]*)\"");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(split < 0 ? "" : part.substring(0, split));
            if (!m.find()) continue;
            String value = part.substring(split + 4);
            byte[] bytes = (value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value).getBytes(ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) r.files.put(m.group(1), bytes);
            else r.p.put(m.group(1), new String(bytes, UTF_8));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- JSON and small helpers

    private List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private JsonObject find(String table, String field, Object value) {
        List<JsonObject> found = all(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The rows whose field has the value, compared as text. */
    private List<JsonObject> all(String table, String field, Object value) {
        String v = value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : t(table)) if (v.equals(str(o, field))) found.add(o);
        return found;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("errorCode", 0);
        return o;
    }

    private static JsonObject error(int code, String alert) {
        return obj("errorCode", code, "alert", alert, "description", alert);
    }

    /** Sets fields (name, value, ...) of a row and answers {errorCode: 0}. */
    private static JsonObject set(JsonObject o, Object... kv) throws Fail {
        if (o == null) throw new Fail(NOT_FOUND, "It does not exist");
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return ok();
    }

    /** Copies fields "to=from" (or "same") of one object into another, where present. */
    private static void map(JsonObject to, JsonObject from, String spec) {
        if (from == null) return;
        for (String f : spec.split(" ")) {
            String[] ab = f.split("=");
            JsonElement v = from.get(ab[ab.length - 1]);
            if (v != null) to.add(ab[0], v);
        }
    }

    /** Copies the request's numeric fields and its text fields ("to=from" allowed) that are present. */
    private static void put(JsonObject to, Req r, String numbers, String texts) throws Fail {
        for (String n : numbers.split(" ")) if (!n.isEmpty() && !r.s(n).isEmpty()) to.addProperty(n, r.l(n));
        for (String f : texts.split(" ")) {
            String[] ab = f.split("=");
            if (!f.isEmpty() && r.p.containsKey(ab[ab.length - 1])) to.addProperty(ab[0], r.s(ab[ab.length - 1]));
        }
    }

    private JsonObject page(List<JsonObject> items, Req r) throws Fail {
        int no = Math.max(1, r.i("pageNo", 1)), size = Math.max(1, r.i("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(items.size(), no * size); i++) list.add(items.get(i));
        return ok("list", list, "pageNo", no, "pageSize", size, "pages", (items.size() + size - 1) / size, "total", items.size());
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static long num(JsonObject o, String field) {
        try {
            return Long.parseLong(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray array(JsonObject o, String field) {
        return o.has(field) ? o.getAsJsonArray(field) : new JsonArray();
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder().append(1 + random.nextInt(9));
        while (sb.length() < n) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return DigitUtil.byteArrayToHexString(b);
    }

    private String mac() {
        return hex(6).toUpperCase().replaceAll("(..)(?!$)", "$1:");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
