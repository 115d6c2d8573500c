/*
 * Turns a string map from the game into the SDK's role and order objects and starts payment on the
 * UI thread. payForProduct reads order, item and role keys, parses the count and price with
 * defaults, copies the results into final locals for the Runnable, and hands both objects to
 * Payment.pay. The outcome arrives through the PayNotifier that PluginAgent registers. Keys such
 * as payType, rate, userID, accessToken, payCallbackURL, appName and itemKind are read only for
 * debug logging.
 */
package sdkplugin.framework.protocol;

import android.text.TextUtils;
import android.util.Log;

import com.mdxiaomi.Payment;
import com.mdxiaomi.entity.GameRoleInfo;
import com.mdxiaomi.entity.OrderInfo;

import java.util.HashMap;

import onlysdk.framework.protocol.OnlySDKIAP;

public final class PluginIAP extends OnlySDKIAP {

	//构造函数
	public PluginIAP() {
			//注意！！！此处的字符串为渠道号；
			_channelName="kq1j";
	}
	//返回当前插件的版本
	@Override
	public String getPluginVersion()
	{
		return "2.3.6areal";
	}
	
	@Override
	public void releaseData() 
	{
		super.releaseData();
		
	}
	
	@Override
	public void payForProduct(HashMap<String, String> info) 
	{
		// A null map returns without starting a payment or reporting any result.
		if(info==null)
		{
			return;
		}
		
		String strPayType = info.get("payType");
        String strRate = info.get("rate");
        String strUserID = info.get("userID");
        String strAccessToken = info.get("accessToken");
        String strPayCallBackURL = info.get("payCallbackURL");
		String strAppName = info.get("appName");
		String strItemKind = info.get("itemKind");
		
		//gameRoleInfo
		String str_serviceID = info.get("serviceID");
		String str_serviceNameString = info.get("serviceName");
		String strRoleName = info.get("roleName");
		String strRoleID = info.get("roleID");
		String str_roleLevel  = info.get("roleLevel");
		String vipLevelString = info.get("vipLevel");
		// Balance and party name are fixed values, not read from the map.
		String str_balance = "0";
		String str_partyname = "partyname";
		
		//orderInfo--goodsinfo
		String str_orderNo = info.get("orderNo");
		String str_itemName = info.get("itemName");
		String str_itemNum = info.get("itemNum");
		String str_price = info.get("price");
		String str_itemId = info.get("itemId");

		if(_isDebugMode)
		{
			Log.d(_channelName, "payForProduct");
			Log.d(_channelName, "orderNo: "+ str_orderNo);
			Log.d(_channelName, "itemId: "+ str_itemId);
			Log.d(_channelName, "itemName: "+ str_itemName);
			Log.d(_channelName, "itemNum: "+ str_itemNum);
			Log.d(_channelName, "price: "+ str_price);
			Log.d(_channelName, "serviceID: "+ str_serviceID);
			Log.d(_channelName, "payType: "+ strPayType);
			Log.d(_channelName, "roleName: "+ strRoleName);
			Log.d(_channelName, "roleID: "+ strRoleID);
			Log.d(_channelName, "rate: "+ strRate);
			Log.d(_channelName, "str_roleLevel: "+ str_roleLevel);
			Log.d(_channelName, "userID: "+ strUserID);
			// Only whether the access token is null appears in the log; its value is masked.
			Log.d(_channelName, "accessToken: "+ (strAccessToken == null ? "null" : "***"));
			Log.d(_channelName, "payCallbackURL: "+ strPayCallBackURL);
			Log.d(_channelName, "appName: "+ strAppName);
			Log.d(_channelName, "itemKind: "+ strItemKind);
			Log.d(_channelName, "str_serviceNameString: "+ str_serviceNameString);
			Log.d(_channelName, "vipLevelString: "+ vipLevelString);
			
		}

		// An empty, missing or non-integer itemNum keeps the count at 1. For example, "3" gives a
		// count of 3.
		int itemNum = 1;
		//购买商品数量
		if(!TextUtils.isEmpty(str_itemNum))
		{
			try {
				itemNum =Integer.valueOf(str_itemNum);
			} catch (NumberFormatException e) {
				// itemNum stays 1.
			}
		}
		// An empty or missing price keeps 0.0. For example, "6.00" gives 6.0.
		float price=0.00f;
		
		//商品价格
		if(!TextUtils.isEmpty(str_price))
		{
			// A non-numeric price is not caught here, so Float.valueOf throws
			// NumberFormatException out of payForProduct before the UI task is posted.
			price=Float.valueOf(str_price);
		}
		
		//人物vip等级
		String viplevel="0";
		// An empty or missing vipLevel becomes "0".
		if(!TextUtils.isEmpty(vipLevelString))
		{
			viplevel = vipLevelString;
		}

		String extras_params = "";

		// itemNum, price and viplevel are reassigned above, so the Runnable cannot capture them
		// directly; these final copies carry every value into it.
		final String server_id_final=str_serviceID;
		final String server_name_final=str_serviceNameString;
		final String role_name_final=strRoleName;
		final String role_id_final=strRoleID;
		final String role_level_final=str_roleLevel;
		final String viplevel_final=viplevel;
		final String balance_final=str_balance;
		final String partyname_final=str_partyname;
		
		final String order_no_final=str_orderNo;
		final String item_name_final=str_itemName;
		final int item_num_final=itemNum;
		final float price_final=price;
		final String item_id_final=str_itemId;
		final String extras_params_final=extras_params;
		
		_activity.runOnUiThread(new Runnable(){
        	@Override
        	public void run()
        	{
				GameRoleInfo gameRoleInfo = new GameRoleInfo();
				
				gameRoleInfo.setServerID(server_id_final);
				gameRoleInfo.setServerName(server_name_final);
				gameRoleInfo.setGameRoleName(role_name_final);
				gameRoleInfo.setGameRoleID(role_id_final);
				gameRoleInfo.setGameUserLevel(role_level_final);
				// Role creation time is always sent as "0".
				gameRoleInfo.setRoleCreateTime("0");
				gameRoleInfo.setVipLevel(viplevel_final);
				gameRoleInfo.setGameBalance(balance_final);
				gameRoleInfo.setPartyName(partyname_final);
				
				//*****OrderInfo*****//
				OrderInfo orderInfo = new OrderInfo();//商品订购信息
				orderInfo.setCpOrderID(order_no_final);
				orderInfo.setGoodsName(item_name_final);
				// The item name fills both goods name and description. The parsed price fills both
				// amount and price, so the amount does not scale with the count: 3 items at 6.0
				// still send an amount of 6.0.
				orderInfo.setGoodsDesc(item_name_final);
				orderInfo.setCount(item_num_final);
				orderInfo.setAmount(price_final);
				orderInfo.setPrice(price_final);
				orderInfo.setGoodsID(item_id_final);
				// Extras are always the empty string set above.
				orderInfo.setExtrasParams(extras_params_final);
				
				
		        Payment.getInstance().pay(_activity,orderInfo,gameRoleInfo);
        	}
        });
	}
	
	@Override
	public boolean isSupportFunction() {
		return true;
	}
}
