/*
 * Bridges the game's OnlySDKUser user-module calls to the SDK singletons User, Sdk, Platform and
 * Extend, passing the inherited _activity to each SDK call. Login, logout, account switching,
 * exit, role-data submission and the float window, center and forum entries each forward to one of
 * these singletons. Results reach the game through the inherited _lisenerUserAct listener, which
 * this class calls only after logout and switchAccount. isSupportFunction tells the game which of
 * these entry points do work; feedback, service, anti-addiction, real-name and guest registration
 * and pause are empty.
 */
package sdkplugin.framework.protocol;

import com.ledo.engine.GameApp;
import com.mdxiaomi.Extend;
import com.mdxiaomi.Platform;
import com.mdxiaomi.Sdk;
import com.mdxiaomi.User;
import com.mdxiaomi.entity.GameRoleInfo;

import java.util.HashMap;

import onlysdk.framework.enumtype.UserActionResultCode;
import onlysdk.framework.enumtype.UserFunctionType;
import onlysdk.framework.protocol.OnlySDKUser;

public final class PluginUser extends OnlySDKUser {
	
    /**
     * Seeds the inherited user ID, user name, session token and channel name with fixed strings,
     * so these fields hold values before any login.
     */
    public PluginUser() {
        _strCurUserID = "kq1j";//ID
        _strCurUserName = "kq1j用户";//Name
        _strSessionID = "kq1j";//token
        _channelName = "kq1j";//渠道名
    }
    
    /**
     * 获取插件版本名称
     * */
    @Override
    public String getPluginVersion() {
        return "2.3.6areal";
    }

    /**
     * 释放用户模块数据
     */
    @Override
    public void releaseData() {
        // Adds nothing to the inherited release; any state it clears is handled by OnlySDKUser.
        super.releaseData();
    }

    /**
     * 登陆接口，点击登陆的事件调用。
     * 
     * @param info
     *            当前没有保留
     */
    @Override
    public void login(final HashMap<String, String> info) {
        // The info map is ignored, and no listener result is sent from here.
        User.getInstance().login(_activity);
    }

    /**
     * 退出登陆接口，点击注销的事件调用。
     * 
     * @param info
     */
    @Override
    public void logout(final HashMap<String, String> info) {
        // The listener gets kLogoutSuccess as soon as the SDK logout call returns, with no SDK
        // result checked.
        User.getInstance().logout(_activity);
        // 直接回调注销成功
        if (_lisenerUserAct != null) {
            // A null listener is skipped, so logout still runs before any listener is registered.
            _lisenerUserAct.onUserActionResult(UserActionResultCode.kLogoutSuccess, "", null);
        }
    }

    /**
     * 切换登陆接口，点击 切换账号 事件调用（切换账号实际是注销操作）
     * 
     * @param info
     *            当前没有保留
     */
    @Override
    public void switchAccount(final HashMap<String, String> info) {

        // 没有切换账号接口，调用注销接口
        User.getInstance().logout(_activity);
        //触发注销成功接口
        if (_lisenerUserAct != null) {
            // switchAccount behaves exactly like logout, so the game sees a logout success and
            // must start a fresh login itself.
            _lisenerUserAct.onUserActionResult(UserActionResultCode.kLogoutSuccess, "", null);
        }
    }
    
    /**
     * 游戏中暂停功能，当游戏需要暂停时调用。
     * 
     * @param info
     *            当前没有保留
     */
    @Override
    public void showPauseScreen(final HashMap<String, String> info) {
    }
    
    /**
     * 当玩家点击退出游戏按钮后调用该接口。 如果 SDK 有退出界面就调用 SDK 的退出，
     * 否则调用GameApp.showExitScreen(null,null);
     *
     * @param info
     */
    @Override
    public void showExitScreen(final HashMap<String, String> info) {
        // The platform decides whose exit UI appears: if it reports an exit dialog, the SDK's exit
        // flow runs; otherwise the engine's own exit screen is shown.
        boolean isShowDialog = Platform.getInstance().isShowExitDialog();
        if (isShowDialog) {
            Sdk.getInstance().exit(_activity);
        } else {
            GameApp.showExitScreen(null, null);
        }
    }



    /**
     * 角色信息提交
     * 
     * @param info
     */
    @Override
    public void submitExtendDataToSDK(final HashMap<String, String> info) {
        // A null map submits nothing.
        if (info != null) {
            GameRoleInfo gamePlayerInfo = new GameRoleInfo();
            //服id
            gamePlayerInfo.setServerID(info.get("zoneID"));
            //服名称
            gamePlayerInfo.setServerName(info.get("zoneName"));
            //角色名称
            gamePlayerInfo.setGameRoleName(info.get("roleName"));
            //角色id
            gamePlayerInfo.setGameRoleID(info.get("roleID"));
            //余额
            gamePlayerInfo.setGameBalance("0");
            //vip等级
            String viplevel = info.get("vipLevel");
            // Missing optional keys get fixed defaults, e.g. no "vipLevel" key sends "0"; keys
            // without defaults, such as zoneID or roleName, are passed on as null when absent.
            // Balance is always "0".
            if (null == viplevel) {
                viplevel = "0";
            }
            gamePlayerInfo.setVipLevel(viplevel);
            //等级
            gamePlayerInfo.setGameUserLevel(info.get("roleLevel"));
            //帮派名称
            String partyname = info.get("partyname");
            // Text fields fall back to a string equal to their own key name, e.g. a missing
            // "partyname" sends "partyname", while ID and power fields fall back to "1".
            if (null == partyname) {
                partyname = "partyname";
            }
            gamePlayerInfo.setPartyName(partyname);
            //角色创建时间
            gamePlayerInfo.setRoleCreateTime(info.get("roleCreateTime"));
            // 帮派id
            String partyid = info.get("partyid");
            if (null == partyid) {
                partyid = "1";
            }
            gamePlayerInfo.setPartyId(partyid);
            // 角色性别
            String sex = info.get("sex");
            if (null == sex) {
                sex = "sex";
            }
            gamePlayerInfo.setGameRoleGender(sex);
            // 帮派角色id
            String partyroleid = info.get("partyroleid");
            if (null == partyroleid) {
                partyroleid = "1";
            }
            gamePlayerInfo.setPartyRoleId(partyroleid);
            // 帮派角色名称
            String partyrolename = info.get("partyrolename");
            if (null == partyrolename) {
                partyrolename = "partyrolename";
            }
            gamePlayerInfo.setPartyRoleName(partyrolename);

            // 职业ID
            String professionid = info.get("professionid");
            if (null == professionid) {
                professionid = "1";
            }
            gamePlayerInfo.setProfessionId(professionid);
            // 职业名称
            String profession = info.get("profession");
            if (null == profession) {
                profession = "profession";
            }
            gamePlayerInfo.setProfession(profession);
            // 战斗力
            String rolepower = info.get("fightpower");
            if (null == rolepower) {
                rolepower = "1";
            }
            gamePlayerInfo.setGameRolePower(rolepower);
            // 好友或关系列表
            String friendlist = info.get("friendlist");
            if (null == friendlist) {
                friendlist = "friendlist";
            }
            gamePlayerInfo.setFriendlist(friendlist);

            // Only "createRole" passes true as the last argument; "loginGame", "upgradeLevel" and
            // "upgradeLevelTo" pass false, and any other or missing gameFlowType builds the object
            // but never sends it.
            if ("createRole".equals(info.get("gameFlowType"))) {
                //以角色创建事件调用
                User.getInstance().setGameRoleInfo(_activity, gamePlayerInfo,true);
            } else if ("loginGame".equals(info.get("gameFlowType"))) {
                //以登录游戏调用
                User.getInstance().setGameRoleInfo(_activity, gamePlayerInfo,false);
            } else if ("upgradeLevel".equals(info.get("gameFlowType"))) {
                //以升级调用
                User.getInstance().setGameRoleInfo(_activity, gamePlayerInfo,false);
            } else if ("upgradeLevelTo".equals(info.get("gameFlowType"))) {
                // Handled the same way as "upgradeLevel".
                User.getInstance().setGameRoleInfo(_activity, gamePlayerInfo,false);
            }
        }
    }
    
    /**
     * 打开SDK的浮标
     * 
     * @param info
     *            当前没有保留
     */
    @Override
    public void openSDKFloatWnd(final HashMap<String, String> info) {
        // 只打开一次，避免游戏多次调用
        if (!_isOpenedFloatWnd) {
            // Function id 103 is the one this method uses for the float window; it is called only
            // if Extend reports it as supported.
            if (Extend.getInstance().isFunctionSupported(103)) {
                Extend.getInstance().callFunction(_activity, 103);
            }
            // The flag is set even when 103 is unsupported, so later calls never check or retry.
            _isOpenedFloatWnd = true;
        }
    }

    /**
     * 进入平台中心
     * 
     * @param info
     */
    @Override
    public void enterPlatformCenter(final HashMap<String, String> info) {
        // Function id 102 is used for the platform center; an unsupported id is a silent no-op.
        if (Extend.getInstance().isFunctionSupported(102)) {
            Extend.getInstance().callFunction(_activity, 102);
        }
    }

    /**
     * 进入社区
     * 
     * @param info
     */
    @Override
    public void enterPlatformForum(final HashMap<String, String> info) {
        // Function id 101 is used for the forum; an unsupported id is a silent no-op.
        if (Extend.getInstance().isFunctionSupported(101)) {
            Extend.getInstance().callFunction(_activity, 101);
        }
    }

    /**
     * 进入平台反馈中心
     * 
     * @param info
     */
    @Override
    public void enterPlatformFeedback(final HashMap<String, String> info) {
    }

    /**
     * 进入客服系统
     * 
     * @param info
     */
    @Override
    public void enterService(final HashMap<String, String> info) {
    }

    /**
     * 防沉迷查询
     * 
     * @param info
     */
    @Override
    public void doAntiAddictionQuery(final HashMap<String, String> info) {
    }

    /**
     * 实名注册接口
     * 
     * @param info
     */
    @Override
    public void doRealNameRegister(final HashMap<String, String> info) {
    }

    /**
     * 游客注册接口
     * 
     * @param info
     */
    @Override
    public void doGuestRegister(final HashMap<String, String> info) {
    }

    /**
     * 判断是否支持某项用户功能
     * 
     * @param funType
     *            参见UserFunctionType
     * @return 返回对应的是否支持
     */

    @Override
    public boolean isSupportFunction(final UserFunctionType funType) {
        // Starts false so any type not listed below reports unsupported.
        boolean bSupport = false;
        // Switching on a null funType throws NullPointerException.
        switch (funType) {
        case kUserFuncTypeLogIn:// 是否支持登陆功能
            bSupport = true;
            break;
        case kUserFuncTypeShowExitScreen:// 是否支持游戏退出界面
            bSupport = true;
            break;
        case kUserFuncTypeFloatWnd:// 是否支持打开SDK浮标
            bSupport = true;
            break;
        case kUserFuncTypeEnterPlatformCenter:// 是否支持进入平台的用户中心
            bSupport = true;
            break;
        case kUserFuncTypeEnterForum:// 是否支持进入论坛或社区
            bSupport = true;
            break;
        // Every other UserFunctionType, including those whose methods are empty here, reports
        // false.
        default:
            break;
        }
        return bSupport;
    }
}
