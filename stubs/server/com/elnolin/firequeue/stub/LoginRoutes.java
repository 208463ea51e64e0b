// Stands in for the sign-in service and the other outside services the app reaches through the
// queue backend and the gateway: account / mobile / QR-code / WeChat-id login with the seeded
// accounts, WeChat's API (access token, user info), SMS codes, register, password change, the
// country list, the SLS log token, and the open-shop module's calls. The licence and payment
// checks stay in force: activation refuses, a scanned licence code is never valid, payment always
// stays unpaid (no licence comes of an order, so the member's code look-up finds one only when a
// test paid it), and the shop-expiry query always answers expired.
package com.elnolin.firequeue.stub;

import com.elnolin.firequeue.stub.QueueBackend.Fail;
import com.elnolin.firequeue.stub.QueueBackend.Handler;
import com.elnolin.firequeue.stub.QueueBackend.Req;
import com.elnolin.firequeue.stub.QueueState.Member;
import com.elnolin.firequeue.stub.QueueState.Order;
import com.elnolin.firequeue.stub.QueueState.Shop;
import com.elnolin.firequeue.stub.QueueState.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsalor.sdk.util.MD5Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import static com.elnolin.firequeue.stub.QueueState.map;

final class LoginRoutes {

    /** Type of the login push: while no shop is logged in the app reacts to any message. */
    static final int PUSH_SCAN_LOGIN = 0;

    private final QueueBackend b;
    private final QueueState s;
    /** Price of one licence code, in cents. */
    private static final long CODE_MONEY = 9900;
    private final Random random = new Random();

    LoginRoutes(QueueBackend backend) {
        this.b = backend;
        this.s = backend.state;
    }

    /** A sign-in path or method: reached without a session. */
    private void open(Map<String, Handler> where, String name, Handler h) {
        where.put(name, h);
        b.open.add(name);
    }

    private static Fail wrongAccount() {
        return new Fail("ERR_CA0059", "账号或密码错误");
    }

    private static Fail refused(String what) {
        return new Fail("ERR_LICENCE_REFUSED", what + "：许可码无效");
    }

    void register() {
        Map<String, Handler> cash = b.cash;
        Map<String, Handler> gw = b.gateway;

        // ---- QR code: the boss app's scan is POST /stub/scan?qrId=..&memberId=..
        open(cash, "login/v1/get_login_qrcode", r -> {
            String codeId = "qr" + UUID.randomUUID().toString().replace("-", "");
            s.qrCodes.put(codeId, null);
            s.lastQrCode = codeId;
            return map("codeId", codeId, "createTime", s.now());
        });
        b.scan = r -> {
            String qrId = r.f("qrId");
            if (qrId == null || !s.qrCodes.containsKey(qrId)) {
                throw new Fail("QRCODE_UNKNOWN", "二维码不存在");
            }
            if (s.member(r.f("memberId")) == null) {
                throw new Fail("MEMBER_UNKNOWN", "会员不存在");
            }
            s.qrCodes.put(qrId, r.f("memberId"));
            b.push(PUSH_SCAN_LOGIN, qrId, QueueBackend.GSON.toJson(map("codeId", qrId, "memberId", r.f("memberId"))));
            return null;
        };
        open(cash, "line_login/v1/get_shop_list_by_qrcode_id", r -> {
            String memberId = s.qrCodes.get(String.valueOf(r.f("code_id")));
            if (memberId == null) {
                throw new Fail("QRCODE_NOT_SCANNED", "二维码尚未扫描");
            }
            return shopUsers(memberId);
        });
        open(cash, "line_login/v1/get_shop_list_by_wx_id", r -> {
            Member m = s.seed.members.stream().filter(x -> x.wxId != null && x.wxId.equals(r.f("wx_id"))).findFirst().orElse(null);
            return m == null ? new ArrayList<>() : shopUsers(m.memberId);
        });
        // ---- WeChat's API: a sign-in code is the id of a seeded member with a WeChat union id
        // (wxId); the access token is "wx-" and that id, the open id the id itself.
        b.wx.put("sns/oauth2/access_token", r -> {
            Member m = s.member(r.f("code"));
            // WeChat's real answer also carries refresh_token and scope; this one gives only
            // access_token, expires_in and openid, or an errcode/errmsg pair.
            return m == null || m.wxId == null ? map("errcode", 40029, "errmsg", "invalid code")
                    : map("access_token", "wx-" + m.memberId, "expires_in", 7200, "openid", m.memberId);
        });
        b.wx.put("sns/userinfo", r -> {
            Member m = s.member(r.f("openid"));
            return m == null || !("wx-" + m.memberId).equals(r.f("access_token")) ? map("errcode", 40001, "errmsg", "invalid credential")
                    : map("openid", m.memberId, "nickname", m.name, "unionid", m.wxId);
        });
        open(cash, "line_login/v2/get_shop_list_by_mobile", r -> {
            Member m = memberByMobile(r.f("country_code"), r.f("mobile"));
            if (m == null || !m.password.equalsIgnoreCase(String.valueOf(r.f("password")))) {
                throw wrongAccount();
            }
            return map("memberId", m.memberId, "memberUserVOList", shopUsers(m.memberId));
        });
        open(cash, "line_login/v1/login_with_entity_id", r -> {
            Member m = s.member(r.f("member_id"));
            if (m == null) {
                throw wrongAccount();
            }
            String entityId = r.f("entity_id");
            for (Shop shop : s.shops.values()) {
                for (User u : shop.users) {
                    if (m.memberId.equals(u.memberId) && (entityId == null || entityId.equals(shop.entityId))) {
                        return queueUser(shop, u, s.newSession());
                    }
                }
            }
            return null;
        });
        open(cash, "line_login/v1/login", r -> {
            for (Shop shop : s.shops.values()) {
                if (shop.code.equals(r.f("code"))) {
                    for (User u : shop.users) {
                        if (u.name.equals(r.f("name")) && u.pwd.equalsIgnoreCase(String.valueOf(r.f("pwd")))) {
                            return queueUser(shop, u, s.newSession());
                        }
                    }
                }
            }
            throw wrongAccount();
        });
        // The shop-expiry check stays in force: every shop is expired.
        cash.put("line_login/v1/query_shop_is_expired", r -> Boolean.TRUE);

        // ---- gateway sign-in service
        open(gw, "listCountry", r -> s.seed.countries);
        open(gw, "sendVerCode", r -> {
            String mobile = r.f("mobile");
            if (mobile == null || mobile.isEmpty()) {
                throw new Fail("ERR_LE0061", "手机号为空");
            }
            boolean known = memberByMobile(r.f("country_code"), mobile) != null;
            if ("1".equals(r.f("type")) && !known) {
                throw new Fail("MOBILE_NOT_REGISTERED", "该手机号尚未注册");
            }
            if (!"1".equals(r.f("type")) && known) {
                throw new Fail("MOBILE_REGISTERED", "该手机号已注册");
            }
            s.smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return map("status", 1, "message", "验证码已发送");
        });
        open(gw, "register", r -> {
            checkCode(r);
            if (memberByMobile(r.f("country_code"), r.f("mobile")) != null) {
                throw new Fail("MOBILE_REGISTERED", "该手机号已注册");
            }
            Member m = new Member();
            m.memberId = "m" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            m.countryCode = r.f("country_code");
            m.mobile = r.f("mobile");
            m.name = m.mobile;
            m.password = r.f("password");
            s.seed.members.add(m);
            return m.memberId;
        });
        open(gw, "modifyPassword", r -> {
            checkCode(r);
            Member m = memberByMobile(r.f("country_code"), r.f("mobile"));
            if (m == null) {
                throw new Fail("MOBILE_NOT_REGISTERED", "该手机号尚未注册");
            }
            m.password = r.f("password");
            return null;
        });
        open(gw, "login", r -> {
            JsonObject p = JsonParser.parseString(String.valueOf(r.f("param_str"))).getAsJsonObject();
            Member m = memberByMobile(p.get("countryCode").getAsString(), p.get("mobile").getAsString());
            if (m == null || !m.password.equalsIgnoreCase(p.get("password").getAsString())) {
                throw wrongAccount();
            }
            Shop shop = null;
            User user = null;
            for (Shop sh : s.shops.values()) {
                for (User u : sh.users) {
                    if (shop == null && m.memberId.equals(u.memberId)) {
                        shop = sh;
                        user = u;
                    }
                }
            }
            String token = s.newSession();
            Map<String, Object> work = shop == null ? map("workStatus", 0)
                    : map("workStatus", 1, "entityId", shop.entityId, "memberUserId", user.userId, "entityType", "0");
            return map("memberInfoVo", map("memberId", m.memberId, "workShopVo", work),
                    "userShopVo", shop == null ? null : map("shop", map("name", shop.name), "brand", map("name", shop.name),
                            "branch", map("branchName", shop.name)),
                    "entityToken", token, "jSessionId", token, "memberToken", token, "serverRoot", b.getBaseUrl());
        });
        // The SLS client's token (its logs are then posted to /sls/logstores/<logstore>/track).
        open(gw, "getTokenByApp", r -> {
            b.keep("slsToken", String.valueOf(r.f("app_key")));
            String expire = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + 3600_000L));
            String securityToken = "sts-" + UUID.randomUUID();
            b.logTokens.add(securityToken);
            return map("SecurityToken", securityToken, "Project", "firequeue", "Endpoint", b.getBaseUrl() + "/sls",
                    "AccessKeyId", "local", "Logstore", "apm", "AccessKeySecret", "local", "Expiration", expire, "StatusCode", "200");
        });

        // ---- open-shop module (gateway method names and boss-api names)
        Map<String, Handler> boss = b.boss;
        open(gw, "entityStatus", r -> map("entityType", "0", "hideChainShop", false));
        boss.put("entity_status", gw.get("entityStatus"));
        open(gw, "getOperationMode", r -> map("operationModes", s.seed.operationModes,
                "defaultOperationMode", s.seed.operationModes.isEmpty() ? null : s.seed.operationModes.get(0)));
        open(gw, "getCurrentTime", r -> s.now());
        open(gw, "activeShop", kept("activeShop", r -> {
            throw refused("开店");
        }));
        boss.put("active_code", gw.get("activeShop"));
        // The member's code is its newest paid, unused one (only the tests' PaidOrders pays an
        // order), or else none.
        open(gw, "queryLicenceCodeByMemberId", kept("licenceLookup", r -> s.orders.stream()
                .filter(o -> o.code != null && o.used == 0 && o.memberId.equals(r.f("member_id")))
                .max(Comparator.comparingLong(o -> o.time)).map(o -> o.code).orElse("")));
        boss.put("query_licence_code_by_member_id", gw.get("queryLicenceCodeByMemberId"));
        // A scanned code is not valid (status 0).
        boss.put("query_licence_code", kept("queryLicenceCode", r -> map("status", 0)));
        boss.put("shop_upgrade", kept("shopUpgrade", r -> {
            throw refused("升级正式店");
        }));
        // The member's bought codes (orders with a code), grouped by month, newest month first.
        boss.put("record_list", r -> {
            Map<String, List<Object>> groups = new TreeMap<>(Comparator.reverseOrder());
            for (Order o : s.orders) {
                if (o.code != null && o.memberId.equals(r.f("member_id"))) {
                    groups.computeIfAbsent(new SimpleDateFormat("yyyy-MM").format(new Date(o.time)), k -> new ArrayList<>())
                            .add(map("title", "支付宝购买", "date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.time)),
                                    "money", o.money, "licenceCode", o.code, "status", o.used));
                }
            }
            List<Object> list = new ArrayList<>();
            groups.forEach((month, records) -> list.add(map("groupName", month, "licenceCodeRecordVos", records)));
            return list;
        });
        boss.put("confirm_order", r -> {
            Map<Integer, String> ways = new HashMap<>();
            ways.put(1, "支付宝");
            return map("orderMoney", CODE_MONEY, "codeMoney", CODE_MONEY, "payWays", ways, "defaultPayWay", 1);
        });
        // Payment always stays unpaid: the order is kept, it never turns paid here and no code comes of it.
        boss.put("alipay_pay", kept("alipayPay", r -> {
            Order o = new Order();
            o.memberId = String.valueOf(r.f("member_id"));
            o.time = s.now();
            o.tradeNo = "T" + o.time;
            o.money = CODE_MONEY;
            s.orders.add(o);
            return map("outTradeNo", o.tradeNo, "payUrl", "out_trade_no=" + o.tradeNo + "&total_fee=" + o.money / 100.0);
        }));
        boss.put("query_alipay_situation", r -> {
            Order o = s.orders.stream().filter(x -> x.tradeNo.equals(r.f("out_trade_no"))).findFirst().orElse(null);
            return o == null || o.code == null ? null : map("code", o.code);
        });
        // The password comes as lower(MD5(lower(MD5(upper(pwd))) + time)): the stored hash salted with the time.
        Handler bind = r -> {
            for (Shop shop : s.shops.values()) {
                for (User u : shop.users) {
                    if (shop.code.equals(r.f("shop_code")) && u.name.equals(r.f("user_name"))
                            && MD5Util.encode(u.pwd.toLowerCase() + r.f("time")).equalsIgnoreCase(String.valueOf(r.f("password")))) {
                        u.memberId = r.f("member_id");
                        return map("id", u.userId, "entityType", "0", "isBrand", 0);
                    }
                }
            }
            throw wrongAccount();
        };
        boss.put("bind_work_shop", bind);
        boss.put("change_bind_work_shop", bind);
        open(gw, "loginShop", r -> {
            for (Shop shop : s.shops.values()) {
                for (User u : shop.users) {
                    if (u.userId.equals(r.f("member_user_id"))) {
                        Member m = s.member(u.memberId);
                        String token = s.newSession();
                        Map<String, Object> shopVo = map("entityType", "0", "hideChainShop", false,
                                "shop", map("id", shop.entityId, "name", shop.name, "code", shop.code, "address", shop.address, "phone1", shop.phone),
                                "user", map("id", u.userId, "name", u.name, "roleName", u.roleName, "isSupper", "店长".equals(u.roleName) ? 1 : 0),
                                "entity", map("id", shop.entityId));
                        return map("userShopVo", shopVo, "memberInfoVo", map("memberId", u.memberId,
                                "countryCode", m == null ? null : m.countryCode, "mobile", m == null ? null : m.mobile, "status", 1,
                                "workShopVo", map("memberId", u.memberId)), "jSessionId", token, "serverRoot", b.getBaseUrl(), "entityToken", token);
                    }
                }
            }
            throw wrongAccount();
        });
        boss.put("feed_back_quest", r -> {
            b.keep("bossFeedback", String.valueOf(r.f("message")));
            return 1;
        });
        boss.put("trigger_popup", r -> new ArrayList<>());
    }

    /** An open-shop call whose request is kept under its name, so what a screen sent can be read back. */
    private Handler kept(String kind, Handler h) {
        return r -> {
            b.keep(kind, QueueBackend.GSON.toJson(r.form));
            return h.handle(r);
        };
    }

    private void checkCode(Req r) throws Fail {
        String code = s.smsCodes.get(String.valueOf(r.f("mobile")));
        if (code == null || !code.equals(r.f("ver_code"))) {
            throw new Fail("ERR_VER_CODE", "验证码错误");
        }
        s.smsCodes.remove(r.f("mobile"));
        if (r.f("password") == null || r.f("password").isEmpty()) {
            throw new Fail("ERR_LE0062", "密码为空");
        }
    }

    private Member memberByMobile(String countryCode, String mobile) {
        return s.seed.members.stream().filter(m -> m.mobile.equals(mobile)
                && (countryCode == null || countryCode.isEmpty() || countryCode.equals(m.countryCode))).findFirst().orElse(null);
    }

    /** QueueUserVO of every shop account bound to the member (no session yet). */
    private List<Map<String, Object>> shopUsers(String memberId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop shop : s.shops.values()) {
            for (User u : shop.users) {
                if (memberId.equals(u.memberId)) {
                    list.add(queueUser(shop, u, null));
                }
            }
        }
        return list;
    }

    private Map<String, Object> queueUser(Shop shop, User u, String token) {
        Member m = s.member(u.memberId);
        return map("entityId", shop.entityId, "userId", u.userId, "userName", u.name, "memberId", u.memberId,
                "memberName", m == null ? u.name : m.name, "roleName", u.roleName, "picFullPath", null, "token", token,
                "mobile", m == null ? null : m.mobile, "sex", m == null ? null : m.sex, "shopName", shop.name,
                "shopPicture", b.fileUrl(shop.picUrl));
    }
}
