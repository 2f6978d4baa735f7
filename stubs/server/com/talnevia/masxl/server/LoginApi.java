package com.talnevia.masxl.server;

import java.util.Map;
import java.util.Set;

/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * Sign-in area: phone check, SMS code (printed on the console as the SMS gateway's stand-in),
 * phone and third-party login, phone binding, profile completion, user info, logout.
 */
final class LoginApi {

    private static final Set<String> PROVIDERS = Set.of("weixin", "qq");

    private final Store store;

    LoginApi(Store store) {
        this.store = store;
    }

    void register(ApiServer server) {
        server.on("/api/login/phone_check", this::phoneCheck);
        server.on("/api/login/send_code", this::sendCode);
        server.on("/api/login/phone_login", this::phoneLogin);
        server.on("/api/login/third_login", this::thirdLogin);
        server.on("/api/login/bind_phone", this::bindPhone);
        server.on("/api/login/complete_info", this::completeInfo);
        server.on("/api/login/logout", this::logout);
        server.on("/api/user/info", Call::user);
    }

    private Object phoneCheck(Call call) {
        return Map.of("is_register", store.userByPhone(phone(call)) == null ? 0 : 1);
    }

    private Object sendCode(Call call) {
        String phone = phone(call);
        String code = String.valueOf(1000 + store.random.nextInt(9000));
        store.smsCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码 " + code);
        return null;
    }

    private Object phoneLogin(Call call) {
        String phone = phone(call);
        spendCode(phone, call.param("captcha"));
        User user = store.userByPhone(phone);
        if (user == null) {
            user = store.newUser();
            user.phone = phone;
        }
        return loginBean(store.newSession(user));
    }

    private Object thirdLogin(Call call) {
        String provider = call.param("provider");
        String openid = call.param("openid");
        if (!PROVIDERS.contains(provider) || openid.isEmpty()) {
            throw new ApiError(100003, "授权信息有误");
        }
        User user = store.userByOpenid(provider, openid);
        if (user == null) {
            user = store.newUser();
            user.openids.put(provider, openid);
        }
        return loginBean(store.newSession(user));
    }

    private Object bindPhone(Call call) {
        User user = call.user();
        String phone = phone(call);
        spendCode(phone, call.param("captcha"));
        User owner = store.userByPhone(phone);
        if (owner != null && owner != user) {
            throw new ApiError(100004, "该手机号已被绑定");
        }
        user.phone = phone;
        return null;
    }

    private Object completeInfo(Call call) {
        Store.Session session = call.session();
        String nickName = call.param("nick_name");
        int gender = call.intParam("gender", -1);
        if (nickName.isEmpty() || (gender != 0 && gender != 1)) {
            throw new ApiError(100005, "请填写昵称和性别");
        }
        User user = store.users.get(session.userId);
        user.nick_name = nickName;
        user.gender = gender;
        user.fix_profile = 0;
        return loginBean(session);
    }

    private Object logout(Call call) {
        if (call.token() != null) {
            store.sessions.remove(call.token());
        }
        return null;
    }

    private static String phone(Call call) {
        String phone = call.param("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(100001, "请输入正确的手机号");
        }
        return phone;
    }

    /** The captcha must be the code last sent to the phone; a used code is spent. */
    private void spendCode(String phone, String captcha) {
        if (captcha.isEmpty() || !captcha.equals(store.smsCodes.get(phone))) {
            throw new ApiError(100002, "验证码错误");
        }
        store.smsCodes.remove(phone);
    }

    private LoginBean loginBean(Store.Session session) {
        User user = store.users.get(session.userId);
        return new LoginBean(session.token, user.fix_profile, new ImInfo(session.imToken, "u" + user.user_id), user);
    }

    /** The app's LoginBean JSON. */
    static final class LoginBean {
        final String token;
        final int fix_profile;
        final ImInfo im_info;
        final User user_info;

        LoginBean(String token, int fixProfile, ImInfo imInfo, User userInfo) {
            this.token = token;
            this.fix_profile = fixProfile;
            this.im_info = imInfo;
            this.user_info = userInfo;
        }
    }

    static final class ImInfo {
        final String im_token;
        final String im_account;

        ImInfo(String imToken, String imAccount) {
            this.im_token = imToken;
            this.im_account = imAccount;
        }
    }
}
