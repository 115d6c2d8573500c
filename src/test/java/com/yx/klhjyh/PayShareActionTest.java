/*
 * Tests the payment, share and SDK-action paths. It calls payForProduct with a range of order
 * maps, calls the pay, share and SDK-action listeners directly, and checks the forced-close
 * shutdown. Listeners kept in protected fields are fetched with field. Each test starts from a
 * cleared log.
 */
package com.yx.klhjyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mdxiaomi.Payment;
import com.mdxiaomi.Platform;

import java.util.Arrays;
import java.util.HashMap;

import onlysdk.framework.enumtype.PayResultCode;
import onlysdk.framework.enumtype.SDKActionResultCode;
import onlysdk.framework.enumtype.ShareResultCode;
import onlysdk.framework.listener.PayResultListener;
import onlysdk.framework.listener.SDKActionListener;
import onlysdk.framework.listener.ShareResultListener;
import onlysdk.framework.protocol.OnlySDKAgent;
import onlysdk.framework.protocol.OnlySDKIAP;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The engine's part: calls on the IAP plugin held by MyPlatform's agent, and the SDK's results. */
public class PayShareActionTest extends GameTestBase {

	/**
	 * The role part of each logged pay comes from the order's server and role fields;
	 * roleCreateTime, vipLevel and gameBalance are 0 and the party name is fixed.
	 */
	static final String ROLE = "{serverID=3, serverName=S3, gameRoleName=hero, gameRoleID=77, gameUserLevel=9,"
			+ " roleCreateTime=0, vipLevel=0, gameBalance=0, partyName=partyname}";

	MyGame game;
	OnlySDKAgent agent;
	OnlySDKIAP iap;

	@Before
	public void startGame() {
		game = startGame(true);
		agent = game.m_platform.getSDKAgent();
		iap = agent.getIAPPlugin();
		ShadowLog.clear();
	}

	/**
	 * vipLevel is left empty so that the tests can check it still comes out as 0.
	 */
	static HashMap<String, String> order(String itemNum, String price) {
		HashMap<String, String> info = new HashMap<>();
		info.put("serviceID", "3");
		info.put("serviceName", "S3");
		info.put("roleName", "hero");
		info.put("roleID", "77");
		info.put("roleLevel", "9");
		info.put("vipLevel", "");
		info.put("orderNo", "order1");
		info.put("itemName", "gems");
		info.put("itemNum", itemNum);
		info.put("price", price);
		info.put("itemId", "g1");
		return info;
	}

	@Test
	public void payOnUiThreadAnswersUnpaidUntilThePlayerPays() throws InterruptedException {
		// Called off the main thread, the pay reaches the SDK only when the main looper runs, so
		// the SDK log is still empty after join.
		Thread engine = new Thread(() -> iap.payForProduct(order("2", "6.00")));
		engine.start();
		engine.join();
		assertLog("sdk");
		// Running the posted pay logs it: itemNum "2" gives count 2, and price "6.00" gives both
		// amount and price 6.0.
		shadowOf(Looper.getMainLooper()).idle();
		assertLog("sdk", "pay {cpOrderID=order1, goodsName=gems, goodsDesc=gems, count=2, amount=6.0, price=6.0,"
				+ " goodsID=g1, extrasParams=} " + ROLE);

		// From here on the SDK reports payments as paid; these calls come from the main thread, so
		// they reach the SDK without idling.
		Payment.getInstance().setPays(true);
		// Empty itemNum and price fall back to count 1 and 0.0.
		iap.payForProduct(order("", ""));
		HashMap<String, String> missing = order("", "");
		missing.keySet().removeAll(Arrays.asList("itemNum", "price", "vipLevel"));
		// Missing keys give the same pay line as empty values.
		iap.payForProduct(missing);
		// The fractional itemNum "2.5" is not used: count falls back to 1, while price "6.00"
		// still gives 6.0.
		iap.payForProduct(order("2.5", "6.00"));
		assertTrue(log("sdk").get(1).startsWith("pay {cpOrderID=order1, goodsName=gems, goodsDesc=gems, count=1,"
				+ " amount=0.0, price=0.0,"));
		assertEquals(log("sdk").get(1), log("sdk").get(2));
		assertTrue(log("sdk").get(3).startsWith("pay {cpOrderID=order1, goodsName=gems, goodsDesc=gems, count=1,"
				+ " amount=6.0, price=6.0,"));
		// The engine gets 3 for the unpaid pay and 1 for each of the three paid ones; the cancel
		// and the null order together add one more line, 2.
		Platform.getInstance().getPayNotifier().onCancel("order1");
		iap.payForProduct(null);
		assertLog("engine", "onBuyFinished 3  ", "onBuyFinished 1  ", "onBuyFinished 1  ", "onBuyFinished 1  ",
				"onBuyFinished 2  ");
	}

	@Test
	public void pendingPaysGiveFourAndOrderResultsNothing() {
		// kPayAsynSmsSent and kPayRequestSubmitted both report 4 and pass the message on, with a
		// null message shown as empty; the two order results report nothing.
		PayResultListener listener = iap.getPayResultListener();
		listener.onPayResult(PayResultCode.kPayAsynSmsSent, "sms", null);
		listener.onPayResult(PayResultCode.kPayRequestSubmitted, null, null);
		listener.onPayResult(PayResultCode.kPayOrderSuccess, "", null);
		listener.onPayResult(PayResultCode.kPayOrderFail, "", null);
		assertLog("engine", "onBuyFinished 4 sms ", "onBuyFinished 4  ");
	}

	@Test
	public void onlyShareSuccessReachesTheEngine() throws ReflectiveOperationException {
		// The share listener is a protected field of OnlySDKShare, so it is read by reflection.
		ShareResultListener listener = (ShareResultListener) field(agent.getSharePlugin(), "_lisenerShareResult");
		HashMap<String, String> info = new HashMap<>();
		info.put("shareType", "wx");
		listener.onShareResult(ShareResultCode.kShareSuccess, "", info);
		listener.onShareResult(ShareResultCode.kShareFail, "", null);
		listener.onShareResult(ShareResultCode.kShareCancel, "", null);
		// Only success reaches the engine, as true; the shareType in info does not appear in the
		// log line.
		assertLog("engine", "onShareResult true");
	}

	@Test
	public void pushedLogoutGivesLogoutThenLoginedThree() throws ReflectiveOperationException {
		HashMap<String, String> info = new HashMap<>();
		info.put("reason", "kicked");
		((SDKActionListener) field(agent, "_lisenerSDKAct"))
				.onSDKActionResult(SDKActionResultCode.kSDKActionDoPushGameLogOut, "bye", info);
		// The engine first logs out and then gets login code 3 with the message and the info map
		// written as JSON.
		assertLog("engine", "onLogout", "onLogined 3 bye {\"reason\":\"kicked\"}");
	}

	@Test
	public void forcedCloseRecordsEventsFinishesReleasesAndEndsProcess() throws ReflectiveOperationException {
		SDKActionListener listener = (SDKActionListener) field(agent, "_lisenerSDKAct");
		assertExits(() -> listener.onSDKActionResult(SDKActionResultCode.kSDKActionInitResultForceClose, "", null));
		// The order is fixed: five event records, then release, then onKillProcess, all before the
		// exit with status 0.
		assertLog("engine", "RecordEventOneTimeAtFirstPlayOneInstall android_one_insfplay_sdk_force_close",
				"RecordEventMultiTimeOnePlay android_multi_play_sdk_force_close",
				"RecordEventOneTimeOneInstall android_one_ins_sdk_force_close",
				"RecordEventOneTimeOnePlay android_one_play_sdk_force_close",
				"RecordEventOneTimeOnePlayTilEnterScene android_one_oneplay_tilscene_sdk_force_close",
				"release", "onKillProcess");
		assertTrue(game.isFinishing());
	}
}
