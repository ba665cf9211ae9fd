/*
 * Demo game entry screen that drives every SDK feature from buttons, all through one shared
 * controller. onCreate registers lifecycle tracking, starts SDK init, forwards onCreate and then
 * wires the buttons, and that wiring also sets this activity as the login callback; the other
 * lifecycle overrides forward to the same controller. A successful login goes to loginResult,
 * which signs the auth fields and posts them to the host's oauth/token endpoint through Retrofit.
 * On a ret of 1 it hands the returned token and user to initUserInfo, and a failed request logs
 * the account out. Role, payment and ad parameters are built fresh on each click, with level and
 * amount taken from the two input fields.
 */
package com.lanneza.third.fx.wl;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.hzwx.fx.sdk.FWxSDK;
import com.hzwx.fx.sdk.core.FxGlobalUtil;
import com.hzwx.fx.sdk.core.FxSdkController;
import com.hzwx.fx.sdk.core.UriTipDialog;
import com.hzwx.fx.sdk.core.api.EntityCallback;
import com.hzwx.fx.sdk.core.api.Resp;
import com.hzwx.fx.sdk.core.entity.FxAuthInfo;
import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.FxResult;
import com.hzwx.fx.sdk.core.entity.PayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RequestParams;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.listener.DebugConfig;
import com.hzwx.fx.sdk.core.listener.LoginCallback;
import com.hzwx.fx.sdk.core.utils.AppUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 游戏入口Activity 需继承LoginCallback 方便回调登录结果
 */
public class MainActivity extends AppCompatActivity implements LoginCallback {
    //日志TAG
    public static final String TAG = "fx-wxfx-蔚蓝";
    /**
     * Fetched once when the activity is constructed. Every feature, lifecycle forward and login
     * step in this class goes through this one controller, so its login state is shared between
     * the buttons and the verification callback.
     */
    private final FxSdkController instance = FWxSDK.getInstance();
    /**
     * 入口
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: lifecycle registration and init are issued before the forwarded
        // onCreate, and the buttons are wired last, so the login callback is set only after init
        // has been requested. The SDK info is fetched inside the init callback, so it is read only
        // once init reports completion.
        super.onCreate(savedInstanceState);
        Log.w(TAG, "onCreate: ");
        setContentView(R.layout.wxfx_activity_main);
        //注册声明周期
        instance.registerLifecycle(this);

        //初始化SDK
        instance.init(this, new FxInitConfig(), () -> {
            //获取sdk的当前信息
            instance.getSDkInfo((success, sdkInfo, msg) -> Log.d(TAG, "loadMsg: " + sdkInfo.toString()));
        });
        //执行 sdk 声明周期方法
        instance.onCreate(this, savedInstanceState);
        //初始化页面事件
        initFun();
    }

    /**
     * Does not call super; the controller's exitApp decides whether and how the app closes, so
     * default back handling never finishes this activity directly.
     */
    @Override
    public void onBackPressed() {
        instance.exitApp(this);
    }

    /**
     * 初始化界面等
     */
    private void initFun() {
        Log.i(TAG, "initFun: ");
        //添加登录回调
        instance.setLoginCallback(this);

        // Each environment-switch button works only when the DEBUG_ABLE build flag is on and the
        // matching DebugConfig exists. Otherwise it shows the release label and gets no click
        // listener, so tapping it does nothing.
        Button bDebugOkChange = findViewById(R.id.btn_config_switch);
        DebugConfig config = FxGlobalUtil.instance().getDebugConfig();
        if (BuildConfig.DEBUG_ABLE && config != null) {
            bDebugOkChange.setText(String.format("发行：环境切换(当前：%s)", config.getConfig()));
            bDebugOkChange.setOnClickListener(v -> switchSdkConfig(config));
        } else {
            bDebugOkChange.setText(R.string.sy_demo_btn_release);
        }
        //平台切换配置
        Button bDebugOkChangePlatform = findViewById(R.id.btn_config_switch_platform);
        DebugConfig platformDebugConfig = FxGlobalUtil.instance().getPlatformDebugConfig();
        if (BuildConfig.DEBUG_ABLE && platformDebugConfig != null) {
            bDebugOkChangePlatform.setText(String.format("平台：环境切换(当前：%s)", platformDebugConfig.getConfig()));
            bDebugOkChangePlatform.setOnClickListener(v -> switchSdkConfig(platformDebugConfig));
        } else {
            bDebugOkChangePlatform.setText(R.string.sy_demo_btn_platform_release);
        }

        //发行地址提示
        findViewById(R.id.btn_host_show).setOnClickListener(v -> UriTipDialog.show(this));
        //平台地址提示
        findViewById(R.id.btn_host_show_platform).setOnClickListener(v -> FxGlobalUtil.instance().showPlatformTip(this));
        //游戏退出 或退出登录等
        findViewById(R.id.btn_logout).setOnClickListener(v -> instance.logout(false));
        //登录
        findViewById(R.id.btn_login).setOnClickListener(v -> instance.login(this));
        //查询是否VIP
        findViewById(R.id.btn_vip_check).setOnClickListener(v -> instance.isVIP((isSuccess) -> {
            Toast.makeText(this, String.format("当前账号 %s VIP", isSuccess ? "是" : "不是"), Toast.LENGTH_SHORT).show();
        }));
        //VIP
        findViewById(R.id.btn_vip).setOnClickListener(v -> instance.showVIPCustomerWindow(this));

        //切换账号
        findViewById(R.id.btn_switch_account).setOnClickListener(v -> instance.switchingAccount(this));
        //支付
        findViewById(R.id.btn_pay).setOnClickListener(v -> instance.pay(this, makePayInfo(), (payResult, msg) -> {
            // The pay result and message are only shown and logged; nothing in this demo acts on
            // the outcome.
            Toast.makeText(this, "demo:" + msg, Toast.LENGTH_SHORT).show();
            Log.d(TAG, String.format("payResult: %s(%s)", payResult, msg));
        }));

        //显示悬浮窗按钮
        findViewById(R.id.btn_float_show).setOnClickListener(v -> instance.showFloat(MainActivity.this));
        //游戏退出或结束时隐藏悬浮窗
        findViewById(R.id.btn_float_dismiss).setOnClickListener(v -> instance.dismissFloat());

        //ALL DATA report 方便测试
        findViewById(R.id.btn_report).setOnClickListener(v -> reportLong());
        //上报界面显示
        findViewById(R.id.btn_report_server_page).setOnClickListener(v -> instance.reportedData(Report.SELECT_SERVER_PAGE, makeRoleMessage()));
        // Each single-report button builds a new RoleMessage and, unlike reportLong, sends it
        // without first checking isLogin.
        findViewById(R.id.btn_report_create_role_page).setOnClickListener(v -> instance.reportedData(Report.CREATE_ROLE_PAGE, makeRoleMessage()));
        findViewById(R.id.btn_report_create_role).setOnClickListener(v -> instance.reportedData(Report.CREATE_ROLE, makeRoleMessage()));
        findViewById(R.id.btn_report_enter_game).setOnClickListener(v -> instance.reportedData(Report.ENTER_GAME, makeRoleMessage()));
        findViewById(R.id.btn_report_upgrade_level).setOnClickListener(v -> instance.reportedData(Report.UPGRADE_LEVEL, makeRoleMessage()));


        //激励广告显示
        findViewById(R.id.btn_stimulate_ad).setOnClickListener(v -> instance.showStimulateAd(this, reqParams()));

    }

    private RequestParams reqParams() {
        RequestParams params = new RequestParams();
        // Ad code id comes from the manifest meta-data key; with the null default, a missing key
        // passes null to setAdCodeId. The role and server values below are fixed test data.
        String adCodeId = AppUtil.getMetaData(this, "TT_PANGOLIN_AD_CODE", null);
        Log.d(TAG, "广告ID：" + adCodeId);
        params.setAdCodeId(adCodeId);
        params.setRoleId("1");
        params.setRoleName("test Role");
        params.setServerId("0");
        params.setServerName("test server");
        return params;
    }

    /**
     * 制作角色测试数据
     * 日志上报等
     *
     * @return
     */
    private RoleMessage makeRoleMessage() {
        RoleMessage roleInfo = new RoleMessage();
        roleInfo.setRoleId("1");
        roleInfo.setRoleName("Role Test");
        roleInfo.setServerId(String.valueOf(10086));
        roleInfo.setServerName("中国移动");
        roleInfo.setLevel(10);
        roleInfo.setGuild("斧头帮");
        roleInfo.setMoney(BigDecimal.valueOf(0L));
        roleInfo.setBattlePower(0L);
        roleInfo.setTotalRecharge(BigDecimal.valueOf(0));
        roleInfo.setVipLevel(1);
        // Server creation time is the current clock, so it differs on every call.
        roleInfo.setServerCreatedTime(new Date(System.currentTimeMillis()));
        roleInfo.setTurnLevel(0);
        // Level starts at 10 and is replaced only when the level field holds non-empty text; e.g.
        // typing 35 sends level 35, and a blank field keeps 10. Text that is not a whole number
        // makes parseInt throw NumberFormatException.
        Editable levEditable = ((TextInputLayout) findViewById(R.id.edit_level)).getEditText().getText();
        if (levEditable != null) {
            String levStr = levEditable.toString();
            if (!TextUtils.isEmpty(levStr)) {
                roleInfo.setLevel(Integer.parseInt(levStr));
            }
        }
        return roleInfo;
    }


    /**
     * 依次上报全部角色数据
     */
    private void reportLong() {
        // The batch report runs only while logged in; otherwise it shows a toast and returns
        // early.
        if (!instance.isLogin()) {
            Toast.makeText(this, "还未登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // One RoleMessage is built and reused for all five reports, issued in progression order:
        // server page, role page, role creation, enter game, level up.
        RoleMessage roleInfo = makeRoleMessage();
        instance.reportedData(Report.SELECT_SERVER_PAGE, roleInfo);
        instance.reportedData(Report.CREATE_ROLE_PAGE, roleInfo);
        instance.reportedData(Report.CREATE_ROLE, roleInfo);
        instance.reportedData(Report.ENTER_GAME, roleInfo);
        instance.reportedData(Report.UPGRADE_LEVEL, roleInfo);
    }

    /**
     * 切换环境配置
     */
    private void switchSdkConfig(DebugConfig config) {
        List<DebugConfig.Config> configSet = config.getDebugConfigSet();
        ArrayAdapter<DebugConfig.Config> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                configSet.toArray(new DebugConfig.Config[0]));
        // selectPos stays 0 when no entry's config string equals the current one, so the first
        // entry is preselected in that case. The loop compares the current Config's getConfig()
        // value with each item's and stops at the first match.
        int selectPos = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            DebugConfig.Config item = adapter.getItem(i);
            if (config.getConfig().getConfig().equals(item.getConfig())) {
                selectPos = i;
                break;
            }
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectPos);

        // The dialog holds only the spinner, and its title warns that a restart is needed; the
        // neutral button just closes it without changing anything.
        new AlertDialog.Builder(this)
                .setView(spinner)
                .setTitle("环境切换（切换后需要重新启动）")
                .setPositiveButton("确认切换并退出应用", (dialog, which) -> {
                    // Reads the spinner position at confirm time rather than selectPos, so the
                    // user's latest choice is used. Picking the entry already active only shows a
                    // no-change toast.
                    DebugConfig.Config selectedItem = adapter.getItem(spinner.getSelectedItemPosition());
                    if (selectedItem.getConfig().equals(config.getConfig().getConfig())) {
                        Toast.makeText(this, "配置没有变化", Toast.LENGTH_SHORT).show();
                    } else {
                        // Stores the new config value, then exits the app one second later through
                        // a Handler bound to the calling thread's looper, which leaves time for
                        // the toast to appear.
                        config.setConfig(selectedItem.getConfig());
                        Toast.makeText(this, String.format("修改配置为(%s)，并已清除浏览器缓存， 稍后会退出游戏", selectedItem), Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(() -> AppUtil.exitApp(this), 1000);
                    }
                })
                .setNeutralButton("取消", (dialog, which) -> {

                })
                .create().show();
    }

    /**
     * 制作支付参数
     *
     * @return 创建测试的的支付参数
     */
    private PayParams makePayInfo() {
        PayParams orderInfo = new PayParams();
        // The order number is the current time in milliseconds as text, e.g. 1234567 becomes
        // "1234567", so clicks made in different milliseconds get different numbers.
        orderInfo.setCpTradeNo(String.valueOf(System.currentTimeMillis()));
        orderInfo.setServerID("10086");
        orderInfo.setServerName("中国移动");
        orderInfo.setRoleID("1");
        orderInfo.setAccessToken("fd30163ckpr1echovbg");
        orderInfo.setRoleLevel("111");
        orderInfo.setRoleVipLevel("1");
        orderInfo.setRoleName("Role Test");
        // Amount defaults to 100 and is overridden below when the money field has text.
        orderInfo.setMoney(100);
        orderInfo.setRate(100);// 比例：支付金额与游戏货币比例
        orderInfo.setProductDesc("春节优惠包");
        orderInfo.setProductID("6");
        orderInfo.setProductName("test_月卡_2");
        orderInfo.setProductNumber("1");
        // The notify URL is the SDK host string with pay/demoNotify appended directly, with no
        // separator added.
        orderInfo.setNotifyUrl(FxGlobalUtil.instance().getHost() + "pay/demoNotify");
        Editable moneyEditable = ((TextInputLayout) findViewById(R.id.edit_money)).getEditText().getText();
        if (moneyEditable != null) {
            String moneyStr = moneyEditable.toString();
            if (!TextUtils.isEmpty(moneyStr)) {
                // The typed amount is parsed as a double and truncated toward zero by intValue;
                // e.g. "12.9" sends 12 and "0.5" sends 0. Non-numeric text makes parseDouble throw
                // NumberFormatException.
                orderInfo.setMoney(BigDecimal.valueOf(Double.parseDouble(moneyStr)).intValue()
                );
            }
        }
        return orderInfo;
    }


    /**
     * 登录结果
     *
     * @param result   登录结果码
     * @param authInfo 成功返回的授权信息
     * @param msg      消息
     * @param types    附加标识
     */
    @Override
    public void loginResult(FxResult result, FxAuthInfo authInfo, String msg, boolean types) {
        // Logs every result with the auth info serialized to JSON, then branches. Result values
        // other than the three cases below get only this log.
        Log.d(TAG, String.format("登录结果：[%s](%s) %s ", result, msg, AppUtil.toJson(authInfo)));
        switch (result) {
            case SUCCESS: {
                //authInfo 解析与发送二验 Fx 演示
                String authorize_code = authInfo.getAuthorizeCode();
                String xx_game_id = authInfo.getGameId();
                String xx_game_secret = authInfo.getGameSecret();
                String channel = authInfo.getChannel();
                String ext_info = authInfo.getExtInfo();
                //客户端 IP
                String ip = AppUtil.getLocalIpAddress();
                // Time is whole seconds because integer division drops the milliseconds, e.g.
                // 1234567 ms gives "1234".
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                // The sign is the lowercase MD5 of key=value pairs joined by &, with keys in
                // ascending alphabetical order and the game secret last. The server must rebuild
                // the same string, so renaming, reordering or changing any value yields a
                // different sign. A null field is concatenated as the text null.
                String sign = AppUtil.md5(
                        "authorize_code=" + authorize_code +
                                "&channel=" + channel +
                                "&ext_info=" + ext_info +
                                "&ip=" + ip +
                                "&time=" + time +
                                "&xx_game_id=" + xx_game_id +
                                "&xx_game_secret=" + xx_game_secret).toLowerCase();
                // The debug log lists every signed field except the secret, which is printed as
                // asterisks.
                Log.d(TAG, String.format("sign :\n" +
                                "authorize_code=%s\n" +
                                "channel=%s\n" +
                                "ext_info=%s\n" +
                                "ip=%s\n" +
                                "time=%s\n" +
                                "xx_game_id=%s\n" +
                                "xx_game_secret=***",
                        authorize_code,
                        channel,
                        ext_info,
                        ip,
                        time,
                        xx_game_id
                ));
                Log.d(TAG, "sign-->" + sign);
                // The same host is the Retrofit base URL here and the start of the pay notify URL
                // in makePayInfo.
                String baseUrl = FxGlobalUtil.instance().getHost();
                Log.d(TAG, "AccessToken baseUrl:  " + baseUrl);

                //二次验证参考代码：向发行服务器提交授权信息，成功后调用 initUserInfo() 让SDK知晓当前账号身份
                AccessToken api = AppUtil.makeRetrofit(baseUrl).create(AccessToken.class);
                // enqueue makes the call asynchronous, so loginResult returns before verification
                // finishes and initUserInfo runs later from the callback.
                api.accessVerify(xx_game_id, authorize_code, ip, ext_info, channel, time, sign)
                        .enqueue(new EntityCallback<Resp<AccountTokenMessage>>() {
                            @Override
                            public void onResponse(Call<Resp<AccountTokenMessage>> call, Resp<AccountTokenMessage> response) throws Exception {
                                // A ret of 1 is the only success; any other value throws, with the
                                // full response as JSON in the message.
                                if (1 == response.getRet()) {
                                    AccountTokenMessage content = response.getContent();
                                    Log.d(TAG, "onResponse: Fx二验成功 " + AppUtil.toJson(response)
                                            + "-->" + response.getContent());
                                    // Exceptions from initUserInfo are caught and only printed, so
                                    // they never reach onFailure or trigger the logout there.
                                    try {
                                        //设置登录信息
                                        instance.initUserInfo(MainActivity.this,
                                                content.getAccessToken(),
                                                content.getUserId(),
                                                content.getUserName()
                                        );
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    throw new Exception("发行二次验证异常 :" + AppUtil.toJson(response));
                                }
                            }

                            // Calls super first, then reports the error. runOnUiThread keeps the
                            // toast on the main thread whichever thread invokes this callback. The
                            // logout(false) that follows ends the SDK session, so the player has
                            // to log in again.
                            @Override
                            public void onFailure(Call<Resp<AccountTokenMessage>> call, Throwable err) {
                                super.onFailure(call, err);
                                Log.e(TAG, "onFailure: " + err.getMessage());
                                MainActivity.this.runOnUiThread(() -> Toast.makeText(MainActivity.this, err.getMessage(), Toast.LENGTH_SHORT).show());
                                //CP 若二验失败 请 退出账号 重新引导登录 ！
                                instance.logout(false);
                            }
                        });
            }
            break;
            // Cancel and failure only show a toast; no retry is started.
            case CANCEL:
                Toast.makeText(this, "登录取消", Toast.LENGTH_SHORT).show();
                break;
            case FAILURE:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  请求结果码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This and the lifecycle overrides below call super first, then forward the same arguments
        // plus this activity to the controller, so the controller sees the same events the
        // activity does.
        super.onActivityResult(requestCode, resultCode, data);
        //执行声明周期方法
        instance.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //执行声明周期方法
        instance.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * @param newConfig 新的配置文件会传配置到界面
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        instance.onConfigurationChanged(this, newConfig);
    }

    /**
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //同时执行声明周期方法
        instance.onNewIntent(this, intent);
    }

    /**
     * 二次验证用户身份的请求接口
     */
    public interface AccessToken {
        /**
         * @param xx_game_id      游戏ID
         * @param authorize_code  用户授权码
         * @param ip              调用接口客户端的ip地址
         * @param ext_info        扩展信息，登录回调获取,原样传送
         * @param channel         渠道名称，登录回调获取,原样传送
         * @param time            时间戳(秒)
         * @param sign            签名,签名方式(md5(authorize_code={authorize_code}&channel={channel}&ext_info={ext_info}&ip={ip}&time={time}&xx_game_id={xx_game_id}&xx_game_secret={xx_game_secret}).toLowerCase())
         * @return 验证结果
         */
        @FormUrlEncoded
        @POST("oauth/token")
        Call<Resp<AccountTokenMessage>>
        accessVerify(
                @Field("xx_game_id") String xx_game_id,
                @Field("authorize_code") String authorize_code,
                @Field("ip") String ip,
                @Field("ext_info") String ext_info,
                @Field("channel") String channel,
                @Field("time") String time,
                @Field("sign") String sign);


        /**
         * Same endpoint and form fields as accessVerify, but the response is typed as a raw OkHttp
         * RequestBody instead of being parsed into Resp.
         */
        @FormUrlEncoded
        @POST("oauth/token")
        Call<RequestBody>
        accessVerify2(
                @Field("xx_game_id") String xx_game_id,
                @Field("authorize_code") String authorize_code,
                @Field("ip") String ip,
                @Field("ext_info") String ext_info,
                @Field("channel") String channel,
                @Field("time") String time,
                @Field("sign") String sign);

    }
}
