/*
 * Adapts the host framework's AbstractPlatformInterface calls onto the QuickSDK classes (Sdk,
 * QuickSDK, User, Payment). init shows the SDK privacy dialog unless agreement is already stored,
 * then registers the init, pay and exit notifiers and starts the SDK. The login, logout and
 * account-switch notifiers are installed by the separate set…Callback/Listener methods, so those
 * must run before their events fire. Results return through the stored callbacks: login and
 * account switch build an FxAuthInfo, and payment outcomes go to the listener saved by the latest
 * pay call. The last Activity handed in is kept in mActivity for later calls, isInit gates login,
 * and most SDK calls are posted through WXGameAppUtils.runInUiThread.
 */
package com.lanneza.third.fx.wl;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.hzwx.fx.sdk.core.entity.FxAuthInfo;
import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.FxPayResult;
import com.hzwx.fx.sdk.core.entity.FxResult;
import com.hzwx.fx.sdk.core.entity.FxSdkInfo;
import com.hzwx.fx.sdk.core.entity.FxUserBean;
import com.hzwx.fx.sdk.core.entity.PlatformPayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.listener.FxSplashListener;
import com.hzwx.fx.sdk.core.listener.InitCallback;
import com.hzwx.fx.sdk.core.listener.LoginCallback;
import com.hzwx.fx.sdk.core.listener.LogoutCallback;
import com.hzwx.fx.sdk.core.listener.PayResultListener;
import com.hzwx.fx.sdk.core.listener.SdkInfoCallback;
import com.hzwx.fx.sdk.core.listener.SwitchAccountListener;
import com.hzwx.fx.sdk.core.plugin.AbstractPlatformInterface;
import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class WLPlugins extends AbstractPlatformInterface {

    private static final String TAG = "fx-third-蔚蓝";
    /**
     * Last Activity passed to init, login, initUserInfo, pay or onActivityResult; logout,
     * reportedData and getSDkInfo read it, so they rely on one of those having run first.
     */
    private Activity mActivity;
    private InitCallback initCallback;
    /**
     * Receives results from the login notifier and also from the account-switch path, since both
     * end in loginSucc.
     */
    private LoginCallback accountCallBackLister;
    /**
     * Listener from the most recent pay call; the pay notifier registered during init reports to
     * whichever listener is stored here when the result arrives.
     */
    private PayResultListener wxPayCallback;
    private LogoutCallback mLogoutCallback;
    private SwitchAccountListener mSwitchAccountListener;
    /**
     * Separator joined between the SDK token, uid and channel id to form the token in FxAuthInfo.
     */
    private String linkChar = "__azure__";
    /**
     * Created lazily by getSDkInfo; loginSucc copies its IMEI and OAID into the auth info only
     * when getSDkInfo has already run.
     */
    private FxSdkInfo fxSdkInfo;

    /**
     * SharedPreferences file and key recording that the user agreed to the privacy terms; once
     * true, init skips the privacy dialog on later launches.
     */
    public static final String USER_PROTOCOL_SP_NAME = "Quick-AgreementResult-key-name";
    public static final String USER_PROTOCOL_AGREE_KEY = "quickUserAgreementResult";

    /**
     * Set to true only by the init notifier's success; login does nothing while it is false.
     */
    private boolean isInit = false;
    private boolean isLogin = false;

    /**
     * Request code matched in onRequestPermissionsResult; a result carrying it re-runs notifier
     * setup and SDK init.
     */
    private int REQUESTCODE = 10086;



    @Override
    public void initApplication(Application mApplication) {
        Log.w(TAG, "initApplication: ");
    }

    @Override
    public void showSplashView(Activity mActivity, FxSplashListener mFxSplashListener) {
        Log.w(TAG, "showSplashView: ");
    }

    @Override
    public void init(Activity mActivity, FxInitConfig mFxInitConfig, InitCallback initCallback) {
        Log.w(TAG, "init: ");
        this.initCallback = initCallback;
        this.mActivity = mActivity;
        WXGameAppUtils.runInUiThread(() -> {
            SharedPreferences sp = mActivity.getSharedPreferences(USER_PROTOCOL_SP_NAME, Context.MODE_PRIVATE);
            // The stored flag picks the path: true initializes at once, while false, including a
            // first launch where the default applies, shows the SDK privacy dialog first.
            if (sp.getBoolean(USER_PROTOCOL_AGREE_KEY, false)) {
                Log.w(TAG, "showPrivace false");
                setNotifierAndInit(mActivity, initCallback);
                return;
            }
            Sdk.getInstance().showPrivace(mActivity, new BaseCallBack() {
                @Override
                public void onSuccess(Object... objects) {//点击同意，初始化SDK
                    Log.w(TAG, "showPrivace onSuccess");
                    // Agreement is persisted before initializing so the next launch takes the
                    // early-return path above.
                    sp.edit().putBoolean(USER_PROTOCOL_AGREE_KEY, true).apply();
                    setNotifierAndInit(mActivity, initCallback);
                }
                @Override
                public void onFailed(Object... objects) {//点击退出，关闭游戏
                    Log.w(TAG, "showPrivace onFailed");
                    // Declining finishes the Activity and ends the process, so initCallback is not
                    // called.
                    mActivity.finish();
                    System.exit(0);
                }
            });
        });
    }

    // 统一 setNotifier 和 init 调用
    private void setNotifierAndInit(Activity mActivity, InitCallback initCallback) {
        // These notifiers are registered before Sdk.init is posted at the end, so they are in
        // place when init reports; success is the only place isInit and the FxUserBean init flag
        // become true and the only path to initCallback.initFinish().
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "init Succ");
                FxUserBean.getInstance().setIsInit(true);
                WLPlugins.this.isInit = true;
                initCallback.initFinish();
            }

            @Override
            public void onFailed(String code, String message) {
                // Failure only clears isInit and logs; initCallback is not told, so the caller
                // gets no completion signal.
                WLPlugins.this.isInit = false;
                Log.e(TAG, "init Failed");
            }
        });

        // Maps SDK pay outcomes to FxPayResult SUCCESS, CANCEL or FAILURE on the listener saved by
        // the latest pay call; a result arriving before any pay call is dropped by the null check.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                if (wxPayCallback != null) {
                    wxPayCallback.finish(FxPayResult.SUCCESS, "支付成功");
                }
            }
            @Override
            public void onCancel(String cpOrderId) {
                if (wxPayCallback != null) {
                    wxPayCallback.finish(FxPayResult.CANCEL, "支付取消"+cpOrderId);
                }
            }
            @Override
            public void onFailed(String cpOrderId, String message, String trace) {
                if (wxPayCallback != null) {
                    wxPayCallback.finish(FxPayResult.FAILURE, "支付失败"+message);
                }
            }
        });

        // A successful SDK exit, reached through Sdk.exit in exitApp, kills the current process; a
        // failed exit does nothing.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                int pid = android.os.Process.myPid();
                if (pid != 0) {
                    android.os.Process.killProcess(pid);
                }
            }
            public void onFailed(String code, String message) {
            }
        });

        WXGameAppUtils.runInUiThread(() -> {
            // Product code and key come from manifest meta-data and default to empty strings when
            // absent.
            Sdk.getInstance().init(mActivity, AppUtil.getMetaData(mActivity,"Product_Code",""),AppUtil.getMetaData(mActivity,"Product_Key",""));
        });
    }

    @Override
    public void setLoginCallback(LoginCallback accountCallBackLister) {
        Log.w(TAG, "setLoginCallback: ");
        this.accountCallBackLister = accountCallBackLister;
        WXGameAppUtils.runInUiThread(() -> {
            // The login notifier is replaced on every call; failure and cancel report a null auth
            // info with false as the last argument, while success hands off to loginSucc.
            QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    loginSucc(userInfo);
                }

                @Override
                public void onFailed(String code, String message) {//登陆失败，游戏可以直接弹出失败提示
                    Log.e(TAG, "login onFailed: "+code+message);
                    if (accountCallBackLister != null) {
                        accountCallBackLister.loginResult(FxResult.FAILURE, null, "登录失败", false);
                    }
                }

                @Override
                public void onCancel() {//取消登陆
                    Log.e(TAG, "login onCancel: ");
                    if (accountCallBackLister != null) {
                        accountCallBackLister.loginResult(FxResult.CANCEL, null, "登录取消", false);
                    }
                }
            });
        });
    }

    @Override
    public void login(Activity mActivity) {
        Log.w(TAG, "login ");
        this.mActivity = mActivity;
        WXGameAppUtils.runInUiThread(() -> {
            // A call made before init succeeded is dropped with only a log, and the caller
            // receives no loginResult.
            if (!isInit) {
                Log.e(TAG, "login: 请先初始化");
                return;
            }
            User.getInstance().login(mActivity);
        });
    }

    /**
     * Builds the FxAuthInfo for both a fresh login and an account switch, then reports SUCCESS to
     * the login callback.
     */
    private void loginSucc(UserInfo userInfo){
        Log.w(TAG, "loginSucc: ");
        WXGameAppUtils.runInUiThread(() -> {
            String uid = userInfo.getUID();//用户的唯一标识
            String token = userInfo.getToken();//用户的认证标识
            // The meta-data value names the extras-config entry to look up; a null result falls
            // back to "channel".
            String channelName = AppUtil.getMetaData(mActivity,"quick_channelId_name","channel");
            if(channelName == null){
                channelName = "channel";
            }
            String str = Extend.getInstance().getExtrasConfig(channelName);
            // Channel id prefers the SDK extras config and falls back to the quick_channelId
            // meta-data, then to an empty string.
            if(TextUtils.isEmpty(str)){
                str = AppUtil.getMetaData(mActivity,"quick_channelId","");
            }
            // Example: token "t1", uid "42" and channel "9" give "t1__azure__42__azure__9".
            token = token+linkChar+uid+linkChar+str;
            String user = userInfo.getUserName();//用户名，用于游戏上报用
            FxAuthInfo authInfo = new FxAuthInfo(token, uid, user);
            // 游戏加密秘钥
            authInfo.setAppKey(AppUtil.getMetaData(mActivity, "YW_APPKEY", ""));
            // Extra info and game id both carry the WX_FX_GAME_ID meta-data value.
            authInfo.setExtInfo(AppUtil.getMetaData(mActivity, "WX_FX_GAME_ID", ""));
            authInfo.setChannel(AppUtil.getMetaData(mActivity, "WX_FX_CHANNEL_ID", ""));
            //平台handle ID
            authInfo.setGameId(AppUtil.getMetaData(mActivity, "WX_FX_GAME_ID", ""));
            //平台app秘钥
            authInfo.setGameSecret(AppUtil.getMetaData(mActivity, "WX_FX_GAME_SECRET", ""));
            // Device ids are filled only if getSDkInfo ran earlier; null or empty values are
            // stored as empty strings.
            if(fxSdkInfo != null){
                authInfo.setImei(TextUtils.isEmpty(fxSdkInfo.getImei()) ? "" : fxSdkInfo.getImei());
                authInfo.setOaid(TextUtils.isEmpty(fxSdkInfo.getOaid()) ? "" : fxSdkInfo.getOaid());
            }
            isLogin = true;
            if (accountCallBackLister != null) {
                accountCallBackLister.loginResult(FxResult.SUCCESS, authInfo, "登录成功", false);
            }
        });
    }

    @Override
    public void initUserInfo(Activity mActivity, String roleId, String roleName, String serverId) {
        Log.w(TAG, "initUserInfo: "+roleId);
        // Only records the Activity; role data reaches the SDK through reportedData.
        this.mActivity = mActivity;
    }

    @Override
    public void pay(Activity mActivity, PlatformPayParams platformPayParams, PayResultListener wxPayCallback) {
        Log.w(TAG, "pay: "+AppUtil.toJson(platformPayParams));
        // Both the Activity and the params must be non-null; otherwise nothing is sent and the
        // listener is not stored or called.
        if (mActivity != null && platformPayParams != null) {
            this.mActivity = mActivity;
            // Overwrites any earlier listener, which the pay notifier registered during init then
            // reads.
            this.wxPayCallback = wxPayCallback;
            WXGameAppUtils.runInUiThread(() -> {
                try {
                    //platformPayParams.getTotalFee()支付价格，单位为分 需要转成元
                    String money = String.valueOf(platformPayParams.getTotalFee());
                    // Example: a total fee of 600 fen becomes 6.0 yuan; a non-numeric fee makes
                    // fenToYuan return 0.
                    double yuan = fenToYuan(money);
                    Log.d(TAG, "pay>>>>money ="+yuan);

                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(platformPayParams.getServerId());//服务器id
                    gameRoleInfo.setServerName(platformPayParams.getServerName());//服务器名称
                    gameRoleInfo.setGameRoleName(platformPayParams.getAppRoleName());//角色名称
                    gameRoleInfo.setGameRoleID(platformPayParams.getAppRoleId());//角色id
                    gameRoleInfo.setGameUserLevel(platformPayParams.getAppRoleLevel());//角色等级
                    gameRoleInfo.setVipLevel(platformPayParams.getAppRoleVipLevel());//vip等级
                    // Sends the current Unix time in seconds, not the role's actual creation time.
                    gameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis()/1000));//创建角色的时间
                    gameRoleInfo.setGameBalance("0");//该用户的游戏内余额
                    gameRoleInfo.setPartyName("无");//游戏内公会名称  游戏无该功能时此处可传无

                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setCpOrderID(platformPayParams.getCpTradeNo());//游戏订单号，必须唯一！！！
                    orderInfo.setGoodsName(platformPayParams.getProduct());//商品名称
                    // With the count fixed at 1, the amount and the unit price are both the
                    // converted total.
                    orderInfo.setCount(1);//商品数量
                    orderInfo.setAmount(yuan);//支付总金额
                    orderInfo.setGoodsID(platformPayParams.getProductId());//计费点id
                    orderInfo.setGoodsDesc(platformPayParams.getBody());//商品的描述
                    orderInfo.setPrice(yuan);//商品单价
                    orderInfo.setExtrasParams(platformPayParams.getTp());//游戏扩展区，拼接自己需要的数据！
                    orderInfo.setCallbackUrl(platformPayParams.getNotifyUrl());//支付成功后游戏服务器回调接口
                    Payment.getInstance().pay(mActivity,orderInfo,gameRoleInfo);
                } catch (Exception e) {
                    Log.e(TAG, "pay Exception = " + e.getMessage());
                }
            });
        }else {
            Log.d(TAG, "pay>>>>activity or payMap is null");
        }
    }

    /**
     * Divides by 100 to two decimals, rounding half up: "1999" gives 19.99 and "5" gives 0.05;
     * unparsable input prints the stack trace and returns 0.
     */
    private double fenToYuan(String fen){
        double doubleValue = 0;
        try {
            doubleValue = new BigDecimal(fen).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doubleValue;
    }

    @Override
    public void reportedData(Report report, RoleMessage roleMessage) {
        WXGameAppUtils.runInUiThread(() -> {
            Log.v(TAG, "reportedData: "+report+": "+AppUtil.toJson(roleMessage));
            /*
             * 用户角色登陆游戏区服或者登陆后调用此接口统计上报角色数据
             */
            try {
                // Returns quietly when no Activity has been stored yet or the role is null.
                if (mActivity == null || roleMessage == null) {
                    return;
                }
                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                gameRoleInfo.setServerID(roleMessage.getServerId());//服务器id
                gameRoleInfo.setServerName(roleMessage.getServerName());//服务器名称
                gameRoleInfo.setGameRoleName(roleMessage.getRoleName());//角色名称
                gameRoleInfo.setGameRoleID(roleMessage.getRoleId());//角色id
                gameRoleInfo.setGameBalance("0");//玩家余额
                gameRoleInfo.setVipLevel(String.valueOf(roleMessage.getVipLevel())); //VIP等级
                gameRoleInfo.setGameUserLevel(String.valueOf(roleMessage.getLevel()));//用户等级
                gameRoleInfo.setPartyName(TextUtils.isEmpty(roleMessage.getGuild()) ? "无" : roleMessage.getGuild());//当前所属公会 （若游戏中暂未设置公会制度，可上传为“无帮派”、“无公会”、“无门派”、“无队伍”等以“无”关键字前缀的内容）
                // 游戏角色创建时间（若无法获取请使用游戏调用sdk的时间）
                long currentTime = System.currentTimeMillis() / 1000;
                Log.d(TAG, "创角时间: "+currentTime);
                // A positive create time is divided by 1000 before AppUtil.getValue, with the
                // current seconds as its fallback argument; zero or negative uses the current
                // seconds directly.
                if (roleMessage.getRoleCreateTime() > 0) {
                    gameRoleInfo.setRoleCreateTime(AppUtil.getValue(roleMessage.getRoleCreateTime()/1000,String.valueOf(currentTime)));
                } else {
                    gameRoleInfo.setRoleCreateTime(String.valueOf(currentTime));
                }
                gameRoleInfo.setPartyId("0");//帮派id (若无，则传0)
                gameRoleInfo.setGameRoleGender("无");//角色性别(若无，则传无)
                gameRoleInfo.setGameRolePower(TextUtils.isEmpty(String.valueOf(roleMessage.getBattlePower())) ? "0" : String.valueOf(roleMessage.getBattlePower()));//角色战斗力(若无，则传0)
                gameRoleInfo.setPartyRoleId("0");//用户阵营(若无，则传0)
                gameRoleInfo.setPartyRoleName("无");//用户阵营名称(若无，则传无)
                gameRoleInfo.setProfessionId("0");//职业id(若无，则传0)
                gameRoleInfo.setProfession("无");//职业名称(若无，则传无)
                gameRoleInfo.setFriendlist("无");//好友关系列表(若无，则传无)
                // Only role creation passes true as the last argument; entering the game and
                // level-up pass false, and other Report values send nothing.
                switch (report) {
                    case CREATE_ROLE://创建
                        Log.w(TAG, "setGameRoleInfo: CreateRole-->"+AppUtil.toJson(gameRoleInfo));
                        //创建角色的时候调用true
                        User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, true);
                        break;
                    case ENTER_GAME://角色登录
                        Log.w(TAG, "setGameRoleInfo: ENTER_GAME-->"+AppUtil.toJson(gameRoleInfo));
                        //登录进入游戏的时候调用 false
                        User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
                        break;
                    case UPGRADE_LEVEL://角色升级
                        Log.w(TAG, "setGameRoleInfo: UPGRADE_LEVEL-->"+AppUtil.toJson(gameRoleInfo));
                        //角色升级时调用 false
                        User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Log.e(TAG, "reportedData Exception = " + e.getMessage());
            }
        });

    }

    @Override
    public void setLogoutCallback(LogoutCallback mLogoutCallback) {
        super.setLogoutCallback(mLogoutCallback);
        Log.w(TAG, "setLogoutCallback: ");
        this.mLogoutCallback = mLogoutCallback;
        WXGameAppUtils.runInUiThread(() -> {
            // SDK logout success forwards to the game's logout callback; failure only logs.
            QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
                @Override
                public void onSuccess() {
                    if (mLogoutCallback != null) {
                        mLogoutCallback.logout();
                    }
                }
                @Override
                public void onFailed(String code, String message) {
                    Log.e(TAG, "setLogoutCallback onFailed: "+code+message);
                }
            });
        });
    }

    @Override
    public void logout(boolean mustLogin) {
        Log.w(TAG, "logout: ");
        WXGameAppUtils.runInUiThread(() -> {
            // Uses the Activity last stored in mActivity; the outcome arrives through the logout
            // notifier set in setLogoutCallback.
            User.getInstance().logout(mActivity);
        });
    }

    @Override
    public void exitApp(Activity mActivity) {
        Log.w(TAG, "exitApp: ");
        WXGameAppUtils.runInUiThread(() -> {
            //判断是否需要调用SDK退出的面板，若是，则调用SDK提供的退出面板，其余情况需要游戏自己实现退出的面板
            if (QuickSDK.getInstance().isShowExitDialog()){
                Log.i(TAG, "exitApp: 1");
                Sdk.getInstance().exit(mActivity);
            }else {
                Log.i(TAG, "exitApp: 2");
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("退出");
                builder.setMessage("是否退出游戏?");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    int pid = android.os.Process.myPid();
                    if (pid != 0) {
                        android.os.Process.killProcess(pid);
                    }
                });
                builder.setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.show();
            }
        });
    }

    @Override
    public void setSwitchingAccountListener(SwitchAccountListener mSwitchAccountListener) {
        super.setSwitchingAccountListener(mSwitchAccountListener);
        this.mSwitchAccountListener = mSwitchAccountListener;
        Log.w(TAG, "setSwitchingAccountListener: ");
        WXGameAppUtils.runInUiThread(() -> {
            QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    // A switch first tells the game via switchAccountYes, then runs loginSucc, so
                    // the login callback gets a fresh SUCCESS for the new account; failure and
                    // cancel are not reported.
                    if (mSwitchAccountListener != null) {
                        mSwitchAccountListener.switchAccountYes();
                    }
                    loginSucc(userInfo);
                }

                @Override
                public void onFailed(String code, String message) {

                }

                @Override
                public void onCancel() {

                }
            });
        });
    }

    @Override
    public void switchingAccount(Activity mActivity) {
        super.switchingAccount(mActivity);
        Log.w(TAG, "switchingAccount: ");
    }

    @Override
    public void reportGameBehaviorEvent(Map<String, Object> map) {

    }

    @Override
    public void onCreate(Activity mActivity, Bundle bundle) {
        Log.w(TAG, "onCreate: ");
        // Lifecycle hooks from here on forward to the SDK method of the same name, posted to the
        // UI thread.
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onCreate(mActivity);
        });
    }

    @Override
    public void onStart(Activity mActivity) {
        Log.w(TAG, "onStart: ");
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onStart(mActivity);
        });
    }

    @Override
    public void onResume(Activity mActivity) {
        Log.w(TAG, "onResume: ");
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onResume(mActivity);
        });
    }

    @Override
    public void onPause(Activity mActivity) {
        Log.w(TAG, "onPause: ");
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onPause(mActivity);
        });
    }

    @Override
    public void onStop(Activity mActivity) {
        super.onStop(mActivity);
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onStop(mActivity);
        });
    }

    @Override
    public void onRestart(Activity mActivity) {
        super.onRestart(mActivity);
        Log.w(TAG, "onRestart: ");
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onRestart(mActivity);
        });
    }

    @Override
    public void onNewIntent(Activity mActivity, Intent intent) {
        super.onNewIntent(mActivity, intent);
        Log.w(TAG, "onNewIntent: ");
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onNewIntent(intent);
        });
    }

    @Override
    public void onConfigurationChanged(Activity mActivity, Configuration newConfig) {
        Log.w(TAG, "onConfigurationChanged: ");

        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onConfigurationChanged(newConfig);
        });
    }

    @Override
    public void onWindowFocusChanged(Activity mActivity, boolean hasFocus) {
        super.onWindowFocusChanged(mActivity, hasFocus);
        Log.w(TAG, "onWindowFocusChanged: ");
    }

    @Override
    public void onDestroy(Activity mActivity) {
        Log.w(TAG, "onDestroy: ");
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onDestroy(mActivity);
        });
    }

    @Override
    public void onRequestPermissionsResult(Activity mActivity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
        Log.w(TAG, "onRequestPermissionsResult: ");

        // A result with REQUESTCODE re-registers the notifiers and starts SDK init again with the
        // callback stored by init, whether or not the permissions were granted.
        if (requestCode == REQUESTCODE) {
            Log.i(TAG, "onRequestPermissionsResult: 调用初始化");
            setNotifierAndInit(mActivity,initCallback);
        }
    }

    @Override
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        Log.w(TAG, "onActivityResult: ");
        super.onActivityResult(mActivity, requestCode, resultCode, data);
        // Also refreshes the stored Activity used by later calls.
        this.mActivity = mActivity;
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onActivityResult(mActivity,requestCode,resultCode,data);
        });
    }

    @Override
    public void onSaveInstanceState(Activity mActivity, Bundle outState) {
        Log.w(TAG, "onSaveInstanceState: ");
    }

    @Override
    public void onBackPressed(Activity mActivity) {
        super.onBackPressed(mActivity);
        Log.w(TAG, "onBackPressed: ");
    }

    @Override
    public void getSDkInfo(SdkInfoCallback infoCallback) {
        super.getSDkInfo(infoCallback);
        Log.w(TAG, "getSDkInfo: ");
        // One FxSdkInfo is reused across calls so that loginSucc can read it later.
        if(fxSdkInfo == null){
            fxSdkInfo = new FxSdkInfo();
        }
        // The IMEI is read only below API 29 and with READ_PHONE_STATE granted; every other case
        // stores an empty string, and OAID is not set here.
        if (Build.VERSION.SDK_INT < 29) {
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                //获取设备信息的类
                TelephonyManager telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
                //当前手机标识的类型---电信imei 移动meid 联通meid
                String imei = telephonyManager.getDeviceId();
                Log.w(TAG, "getSDkInfo Imei: "+imei);
                fxSdkInfo.setImei(imei);
            }else{
                fxSdkInfo.setImei("");
            }
        }else {
            fxSdkInfo.setImei("");
        }
        // Reports success even when the IMEI is empty.
        infoCallback.onResult(true, fxSdkInfo, "");
    }

}
